/*
 * Pays for a placed takeout order on the payment screen, with the member's balance written to the
 * server record before the screen opens. open places the order, starts the screen with the order
 * id and waits until the still-to-pay price is filled. Tests then press the submit or cancel
 * button and check the toast, the labels and the server's order and member records. Third-party
 * payment success is a static switch that one test turns on and must turn off again.
 */
package com.privaria.hshlife.ui.takeout.orderpay;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.common.ThirdPartyPay;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;
import com.privaria.hshlife.ui.takeout.orderlist.TakeoutOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeoutOrderPayActivityTest extends AppTest {

    /**
     * Server record of the order placed by the last open call. Tests read its audit and userId
     * from it.
     */
    private JsonObject order;

    private TakeoutOrderPayActivity open(String money) {
        String uid = login("13812345678").getUid();
        // The balance is written as text on the member record, so each test starts from a known
        // amount.
        area(MemberArea.class).member(uid).addProperty("money", money);
        order = area(TakeoutOrderArea.class).order(TakeoutOrders.place(uid));
        TakeoutOrderPayActivity a = Robolectric.buildActivity(TakeoutOrderPayActivity.class,
                new Intent().putExtra("orderId", Json.s(order, "id"))).setup().get();
        waitUntil("order to pay", () -> !text(a, R.id.still_price_tv).isEmpty());
        return a;
    }

    private static String text(TakeoutOrderPayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paysWithBalance() {
        TakeoutOrderPayActivity a = open("128.50");
        // The order total 36.0 and the balance 128.5 are shown, and paying from the balance leaves
        // 128.50 - 36 = 92.50.
        assertEquals("￥36.0", text(a, R.id.still_price_tv));
        assertEquals("￥128.5", text(a, R.id.zd_price_tv));
        a.findViewById(R.id.submit_btn_1).performClick();
        waitUntil("paid", () -> a.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Json.s(order, "audit"));
        assertEquals("92.50", Json.s(area(MemberArea.class).member(Json.s(order, "userId")), "money"));
        assertEquals(TakeoutOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceAndUnpaidWeChatThenPaidWeChat() {
        TakeoutOrderPayActivity a = open("10.00");
        // The WeChat row is checked by default.
        assertEquals("✔", text(a, R.id.wx_check_tv));
        a.findViewById(R.id.submit_btn_1).performClick();
        // A balance of 10 covers part of the 36 and WeChat reports unpaid, so 26.0 remains, 10.0
        // shows as paid, the balance reads 0.00 and the order stays at audit "0".
        waitUntil("still to pay", () -> "￥26.0".equals(text(a, R.id.still_price_tv)));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("￥10.0", text(a, R.id.already_pay_tv));
        assertEquals("0", Json.s(order, "audit"));
        assertEquals("0.00", Json.s(area(MemberArea.class).member(Json.s(order, "userId")), "money"));

        a.findViewById(R.id.alipay_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch is reset in finally, so a failing wait cannot leave later tests paying
        // successfully.
        ThirdPartyPay.setPaid(true);
        try {
            a.findViewById(R.id.submit_btn_1).performClick();
            waitUntil("paid", a::isFinishing);
        } finally {
            ThirdPartyPay.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Json.s(order, "audit"));
        // After the Alipay row is chosen, the userPay/1404 request carries one entry of type "2"
        // for the remaining 26.0.
        assertEquals("[{\"type\":\"2\",\"price\":26.0}]", lastRequest("userPay/1404").jsonObject().get("payInfo").toString());
    }

    @Test
    public void aRefusedCancelKeepsTheScreen() {
        TakeoutOrderPayActivity a = open("128.50");
        // The record is marked paid after the screen has loaded, so the cancel request is refused
        // and the screen must stay open.
        order.addProperty("audit", "1");
        clickForToast(a.findViewById(R.id.right_button), "只能取消未支付的订单");
        assertEquals(false, a.isFinishing());
    }
}
