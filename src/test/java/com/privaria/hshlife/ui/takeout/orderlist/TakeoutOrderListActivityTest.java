/*
 * Exercises the takeout order list against the server's order records, which the tests edit
 * directly to set audit states, creation times and balances. Each test places orders for one
 * logged-in member, builds the list screen and waits for the adapter count before it reads any
 * row. Rows are newest first, so the last order placed is row 0. Actions go through each row's
 * left and right buttons, and results are checked both in the row's state text and in the server
 * record. Two tests advance the main looper by minutes to drive the payment countdown.
 */
package com.privaria.hshlife.ui.takeout.orderlist;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeoutOrderListActivityTest extends AppTest {

    /**
     * Recycler of the screen built last. It is set by open and by the tests that build the screen
     * themselves, and state reads its rows.
     */
    private RecyclerView list;

    /** Two orders of the member: the older one in the given audit state, the newer one unpaid; the list shows newest first. */
    private JsonObject[] open(String olderAudit) {
        // The array returned is {older, newer} in placement order, the reverse of row order: o[0]
        // is row 1 and o[1] is row 0.
        String uid = login("13812345678").getUid();
        JsonObject older = area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid));
        JsonObject newer = area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid));
        // These edits reach the server record before the screen loads, so the first fetch already
        // shows them.
        older.addProperty("audit", olderAudit);
        older.addProperty("balancePay", 36);
        TakeoutOrderListActivity a = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        list = a.findViewById(R.id.recycler);
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 2);
        return new JsonObject[]{older, newer};
    }

    /** The order was created this many seconds less than 30 minutes ago, so that many seconds are left to pay it. */
    private static void secondsLeft(JsonObject order, int seconds) {
        // Example: seconds 120 gives a creation time 28 minutes ago, two minutes before the
        // 30-minute limit, while -60 gives 31 minutes ago, already past it. The 1000L keeps that
        // product in long arithmetic.
        Date created = new Date(System.currentTimeMillis() - 30 * 60 * 1000 + seconds * 1000L);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(created));
    }

    private String state(int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.orderState)).getText().toString();
    }

    @Test
    public void cancelsUnpaidAndConfirmsAccepted() {
        // With audit "2" the older order reads "已接单", and the newer unpaid one reads "待付款".
        JsonObject[] o = open("2");
        assertEquals("待付款", state(0));
        assertEquals("已接单", state(1));
        // The right button on the unpaid row opens a confirmation dialog, and the cancel goes out
        // only after "确定" is clicked.
        row(list, 0).findViewById(R.id.btn_right).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("row cancelled", () -> "订单取消".equals(state(0)));
        // Row 0 is the newer order, so its record o[1] is the one expected at audit "4".
        assertEquals("4", Json.s(o[1], "audit"));

        // On the accepted order the right button confirms receipt with no dialog, which moves the
        // record to audit "3" and the row to "已完成".
        row(list, 1).findViewById(R.id.btn_right).performClick();
        waitUntil("received", () -> "已完成".equals(state(1)));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Json.s(o[0], "audit"));
    }

    @Test
    public void remindsOnceThenRefundsPaid() {
        // Audit "1" makes the older order read "已下单", and its right button sends a reminder.
        JsonObject[] o = open("1");
        assertEquals("已下单", state(1));
        row(list, 1).findViewById(R.id.btn_right).performClick();
        waitUntil("reminded", () -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reminder sets cdStatus to "1" on the record.
        assertEquals("1", Json.s(o[0], "cdStatus"));
        row(list, 1).findViewById(R.id.btn_right).performClick();
        // Idling runs all work from the second press, so the request count that follows is final.
        shadowOf(Looper.getMainLooper()).idle();
        // Only one reminder request reaches theOrder/1508, although the button was pressed twice.
        assertEquals(1, requests().stream().filter(r -> r.path.endsWith("theOrder/1508")).count());
        // The second press shows a dialog instead, and it is dismissed before the refund step.
        ShadowDialog.getLatestDialog().dismiss();

        // The left button refunds the paid order. The record moves to audit "6", the row to "已退款",
        // and the 36 of balancePay returns to the member's money, which then reads 164.50.
        row(list, 1).findViewById(R.id.btn_left).performClick();
        waitUntil("row refunded", () -> "已退款".equals(state(1)));
        assertEquals("6", Json.s(o[0], "audit"));
        assertEquals("164.50", Json.s(area(MemberArea.class).member(Json.s(o[0], "userId")), "money"));
    }

    @Test
    public void aFailedCancelLeavesTheOrderUnpaid() {
        JsonObject[] o = open("2");
        // The record turns to audit "1" after the list has loaded, so the row still offers cancel
        // while the server refuses it.
        o[1].addProperty("audit", "1");
        row(list, 0).findViewById(R.id.btn_right).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the server's answer", () -> "只能取消未支付的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", state(0));
    }

    @Test
    public void anExpiredUnpaidOrderCanNoLongerBePaid() {
        String uid = login("13812345678").getUid();
        // Two unpaid orders: the first placed is a minute past the limit, and the second has two
        // minutes left. Newest first puts the expired one at row 1.
        secondsLeft(area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid)), -60);
        secondsLeft(area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid)), 120);
        TakeoutOrderListActivity a = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        list = a.findViewById(R.id.recycler);
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("订单取消", state(1));
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.btn_left).getVisibility());
        assertEquals("待付款", state(0));
        // Three minutes cover the 120 seconds left, so the countdown turns row 0 to cancelled,
        // hides its left button and relabels its right button "再来一单".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals("订单取消", state(0));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.btn_left).getVisibility());
        assertEquals("再来一单", ((TextView) row(list, 0).findViewById(R.id.btn_right)).getText().toString());
    }

    @Test
    public void theCountdownStaysWithItsOrderWhenTheRowIsReused() {
        String uid = login("13812345678").getUid();
        // Nine orders at audit "1" come first and one unpaid order comes last, so the unpaid order
        // is row 0 of ten.
        for (int i = 0; i < 9; i++) {
            area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid)).addProperty("audit", "1");
        }
        secondsLeft(area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid)), 120);
        TakeoutOrderListActivity a = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        list = a.findViewById(R.id.recycler);
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("待付款", state(0));
        View unpaid = row(list, 0);
        // Walks the positions until row hands back the very view that showed the unpaid order.
        // Reaching position 9 without that fails the test, because the check needs a reused view.
        for (int pos = 1; row(list, pos) != unpaid; pos++) {
            assertNotEquals("the unpaid order's row is not reused", 9, pos);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // The reused view now shows an audit "1" order. After three minutes it must still read
        // "已下单", which shows that no countdown from its first binding wrote into it.
        assertEquals("已下单", ((TextView) unpaid.findViewById(R.id.orderState)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        String uid = login("13812345678").getUid();
        // Eleven orders give a first page of ten and a single order on page 2.
        for (int i = 0; i < 11; i++) {
            area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid)).addProperty("audit", "1");
        }
        TakeoutOrderListActivity a = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        list = a.findViewById(R.id.recycler);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        // With the network off the load-more fails. The retry online must ask for page 2 again, so
        // the count reaches 11 instead of skipping past it.
        offline();
        a.mSrl.autoLoadMore();
        waitUntil("the failure", () -> !a.mSrl.isLoading());
        online();
        a.mSrl.autoLoadMore();
        waitUntil("page 2", () -> !a.mSrl.isLoading());
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
