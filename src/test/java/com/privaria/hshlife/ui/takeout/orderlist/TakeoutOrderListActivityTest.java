package com.privaria.hshlife.ui.takeout.orderlist;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeoutOrderListActivityTest extends AppTest {

    private RecyclerView list;

    /** Two orders of the member: the older one in the given audit state, the newer one unpaid; the list shows newest first. */
    private JsonObject[] open(String olderAudit) {
        String uid = login("13812345678").getUid();
        JsonObject older = area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid));
        JsonObject newer = area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid));
        older.addProperty("audit", olderAudit);
        older.addProperty("balancePay", 36);
        TakeoutOrderListActivity a = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        list = a.findViewById(R.id.recycler);
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 2);
        return new JsonObject[]{older, newer};
    }

    private String state(int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.orderState)).getText().toString();
    }

    @Test
    public void cancelsUnpaidAndConfirmsAccepted() {
        JsonObject[] o = open("2");
        assertEquals("待付款", state(0));
        assertEquals("已接单", state(1));
        row(list, 0).findViewById(R.id.btn_right).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("row cancelled", () -> "订单取消".equals(state(0)));
        assertEquals("4", Json.s(o[1], "audit"));

        row(list, 1).findViewById(R.id.btn_right).performClick();
        waitUntil("received", () -> "已完成".equals(state(1)));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("3", Json.s(o[0], "audit"));
    }

    @Test
    public void remindsOnceThenRefundsPaid() {
        JsonObject[] o = open("1");
        assertEquals("已下单", state(1));
        row(list, 1).findViewById(R.id.btn_right).performClick();
        waitUntil("reminded", () -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Json.s(o[0], "cdStatus"));
        row(list, 1).findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests().stream().filter(r -> r.path.endsWith("theOrder/1508")).count());
        ShadowDialog.getLatestDialog().dismiss();

        row(list, 1).findViewById(R.id.btn_left).performClick();
        waitUntil("row refunded", () -> "已退款".equals(state(1)));
        assertEquals("6", Json.s(o[0], "audit"));
        assertEquals("164.50", Json.s(area(MemberArea.class).member(Json.s(o[0], "userId")), "money"));
    }
}
