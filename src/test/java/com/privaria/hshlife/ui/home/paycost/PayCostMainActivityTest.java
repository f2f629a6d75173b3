/*
 * Checks paying property fees from the balance. The main screen lists what is owed, and tapping a
 * row opens the common pay screen for that fee. Paying from the balance lowers the member's money,
 * logs the payment and marks the fee paid. The pay screen's result is then handed back to the main
 * screen. That opens the result screen, reloads the owed list without the paid fee and leads on to
 * the paid record. The second test covers an app payment left unfinished and a balance too short,
 * neither of which may change anything. owed and pay are shared helpers for both flows.
 */
package com.privaria.hshlife.ui.home.paycost;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.entity.PaymentModel;
import com.privaria.hshlife.ui.home.paycost.adapter.PayCostAdapter;
import com.privaria.hshlife.ui.my.paycost.MyPayCostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Json;
import stubserver.areas.FeeArea;
import stubserver.areas.MemberArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Paying a fee: what is owed, paid from the balance, the result and the paid record. */
@RunWith(RobolectricTestRunner.class)
public class PayCostMainActivityTest extends AppTest {

    @Test
    public void anOwedFeeIsPaidFromTheBalanceAndItsRecordShown() {
        String memberId = login("13812345678").getUid();
        PayCostMainActivity main = Robolectric.buildActivity(PayCostMainActivity.class).setup().get();
        // The owed fees are listed in this order, so row 0 is f1003.
        assertEquals("[f1003, f1001]", owed(main, 2));

        CommonPayActivity pay = pay(main, 0);
        // The pay screen shows the amount of the fee whose row was tapped.
        assertEquals("￥58.8", text(pay, R.id.money));
        tap(pay, R.id.pay);
        waitUntil("the payment", pay::isFinishing);
        // Worked numbers: the balance starts at 128.50, as the second test shows, and 128.50 −
        // 58.80 = 69.70.
        assertEquals("69.70", Json.s(area(MemberArea.class).member(memberId), "money"));
        // The newest money-log entry is at index 0, and its title is the fee's name with a prefix.
        assertEquals("缴费-2024年3月水费 12吨×4.90元", Json.s(area(MemberArea.class).moneyLog(memberId).get(0), "title"));
        // The paid fee's record is at index 2 of the stub's payments; its status and payMent
        // fields are joined with a space and compared in one assertion.
        assertEquals("1 2", Json.s(area(FeeArea.class).payments().get(2), "status") + " " + Json.s(area(FeeArea.class).payments().get(2), "payMent"));

        // The pay screen was started for result by the main screen; it is taken here, and its
        // result is replayed to the main screen.
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(sent.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Receiving the pay result makes the main screen start the result screen, which is then
        // built from that intent.
        PayCostResultActivity result = Robolectric.buildActivity(PayCostResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("缴费成功\n2024年3月水费 12吨×4.90元 ￥58.8", text(result, R.id.result_info));
        // After the payment the list reloads and holds only the other fee.
        assertEquals("[f1001]", owed(main, 1));

        tap(result, R.id.release_detail);
        MyPayCostDetailActivity record = Robolectric.buildActivity(MyPayCostDetailActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("58.8元 余额 雄州花园 3号楼2单元1502", text(record, R.id.money) + " " + text(record, R.id.paytype) + " "
                + text(record, R.id.unit) + " " + text(record, R.id.room));
    }

    @Test
    public void anUnpaidAppPaymentOrAShortBalanceLeavesTheFeeOwed() {
        String memberId = login("13812345678").getUid();
        PayCostMainActivity main = Robolectric.buildActivity(PayCostMainActivity.class).setup().get();
        // Waiting for both rows makes sure the list is loaded before row 1 is tapped.
        owed(main, 2);
        CommonPayActivity pay = pay(main, 1);
        ((RadioButton) pay.findViewById(R.id.pay_alipay)).setChecked(true);
        tap(pay, R.id.pay);
        // The unfinished app payment is refused on the device, so no pay request reaches the
        // server.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest("pm.ppt.propertyPayment.pay"));
        ((RadioButton) pay.findViewById(R.id.pay_balance)).setChecked(true);
        tap(pay, R.id.pay);
        // The server refuses the balance payment for f1001, and the answer arrives asynchronously
        // as a toast.
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the pay screen stays open, and neither the balance nor the fee's
        // status has changed.
        assertFalse(pay.isFinishing());
        assertEquals("128.50", Json.s(area(MemberArea.class).member(memberId), "money"));
        assertEquals("0", Json.s(area(FeeArea.class).payments().get(0), "status"));
    }

    /** Waits for count owed rows and gives their ids. */
    static String owed(PayCostMainActivity main, int count) {
        // The ids are read from the adapter's data in order, so the string also shows ordering,
        // such as "[f1003, f1001]".
        RecyclerView list = main.findViewById(R.id.recycleview);
        waitUntil("the owed fees", () -> list.getAdapter().getItemCount() == count);
        List<String> ids = new ArrayList<>();
        for (PaymentModel.PaymentListBean p : ((PayCostAdapter) list.getAdapter()).getData()) {
            ids.add(p.getId());
        }
        return ids.toString();
    }

    /** Taps the owed row and opens the payment screen it asks for. */
    static CommonPayActivity pay(PayCostMainActivity main, int position) {
        row(main.findViewById(R.id.recycleview), position).performClick();
        // peek leaves the intent queued, so a test can still take it with
        // getNextStartedActivityForResult and answer it later.
        Intent next = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CommonPayActivity.class, next).setup().get();
    }
}
