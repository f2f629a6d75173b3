/*
 * Walks MyPayCostActivity from the heating tab shown on start to the water tab, and into one
 * record's detail. Each tab sends queryPropertyPaymentList with its own payType, and rows are read
 * through the shared text helper.
 */
package com.privaria.hshlife.ui.my.paycost;

import android.support.v7.widget.RecyclerView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Fee records: one tab per fee type, and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyPayCostActivityTest extends AppTest {

    @Test
    public void eachTabListsItsFeesAndARecordOpens() {
        login("13812345678");
        MyPayCostActivity a = Robolectric.buildActivity(MyPayCostActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycleview);
        // The heating list shows on start and holds one record.
        waitUntil("the heating fees", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("2156.0 已缴费", text(row(list, 0), R.id.price) + " " + text(row(list, 0), R.id.pay_cost_status));

        a.refreshLayout.autoLoadMore();
        // A further page is loaded on the heating tab before switching, so the next check shows
        // that paging restarts for the new tab.
        waitUntil("the heating fees' next page", () -> !a.refreshLayout.isLoading());
        a.findViewById(R.id.water).performClick();
        // The water tab is recognised by its request's payType of 2, and that request asks for
        // page 1.
        waitUntil("the water fees", () -> "2".equals(lastRequest("pm.ppt.propertyPayment.queryPropertyPaymentList").str("payType")));
        assertEquals("1", lastRequest("pm.ppt.propertyPayment.queryPropertyPaymentList").str("currentPageStr"));
        // Waits on the row's price, since the request having been sent does not mean the list has
        // refreshed.
        waitUntil("the water fee", () -> text(row(list, 0), R.id.price).equals("58.8"));
        assertEquals("雄州花园3号楼2单元1502 2024年3月水费 12吨×4.90元", text(row(list, 0), R.id.user_nickname) + " "
                + text(row(list, 0), R.id.user_des));

        row(list, 0).performClick();
        // The detail is built from the intent that the row click started, so it shows the same
        // record's type, amount and account.
        MyPayCostDetailActivity detail = Robolectric.buildActivity(MyPayCostDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("水费 58.8元 100103021502", text(detail, R.id.title) + " " + text(detail, R.id.money) + " " + text(detail, R.id.account_name));
    }
}
