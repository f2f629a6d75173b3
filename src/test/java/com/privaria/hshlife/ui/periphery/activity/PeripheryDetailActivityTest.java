/*
 * Follows a product from its detail page to an order. Product 501 opens the balance order screen,
 * 502 opens the booking screen paid with WeChat, and an unknown id opens nothing. orderFrom logs
 * in, sets the 5.0 service charge and returns the intent the order button started. Each test hands
 * that intent to a built screen, which is kept in the screen field. The payment flag is reset in a
 * finally block and the screen is destroyed in close, so neither carries over to the next test.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.common.ThirdPartyPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.PeripheryArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeripheryDetailActivityTest extends AppTest {

    /**
     * Null until a test builds an order screen; the wildcard type also lets it hold the booking
     * screen, which extends the balance order screen.
     */
    private ActivityController<? extends PeripherySubmitOrderActivity> screen;

    /** The order screen leaves EventBus, so the next test's screen gets the product sticky event. */
    @After
    public void close() {
        // anUnknownProductOpensNothing never builds an order screen, hence the null check.
        if (screen != null) {
            screen.destroy();
        }
    }

    /** Opens the product's detail page and taps its order button: answers the order screen it opens. */
    private Intent orderFrom(String productId, String name) {
        login("13812345678");
        // This is a static other screens can set; fixing it here keeps the totals below at price
        // plus 5.0.
        Constants.PERIPHER_SERIVCE_PRICE = 5.0;
        PeripheryDetailActivity d = Robolectric.buildActivity(PeripheryDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        // The name arrives with the product's detail, so once it shows, the order button has a
        // product to act on.
        waitUntil("product", () -> name.equals(((TextView) d.findViewById(R.id.name)).getText().toString()));
        tap(d, R.id.yuyue);
        return shadowOf(d).getNextStartedActivity();
    }

    @Test
    public void buysWithBalance() {
        Intent open = orderFrom("501", "日常保洁(2小时)");
        assertEquals(PeripherySubmitOrderActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(PeripherySubmitOrderActivity.class, open).setup();
        PeripherySubmitOrderActivity a = screen.get();
        tap(a, R.id.plus);
        // One plus makes two items: 2 × 80 + 5.0 = 165.0, more than the 128.50 balance.
        assertEquals("合计：￥165.0", ((TextView) a.findViewById(R.id.total)).getText().toString());
        tap(a, R.id.submit);
        // The refused attempt stores no order, so the first stored order read below is the one
        // that succeeds.
        waitUntil("balance refused", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.minus);
        tap(a, R.id.submit);
        waitUntil("ordered", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = area(PeripheryArea.class).orders().get(0);
        // One item at 80 plus the 5.0 charge.
        assertEquals("85.0", Json.s(order, "totalCost"));
        assertEquals("1", Json.s(order, "orderState"));
        // 128.50 − 85.00 = 43.50.
        assertEquals("43.50", Json.s(area(MemberArea.class).member("20001"), "money"));
        // After a successful order, the member's order list is started.
        assertEquals(MyPeripheryListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownProductOpensNothing() {
        login("13812345678");
        PeripheryDetailActivity d = Robolectric.buildActivity(PeripheryDetailActivity.class,
                new Intent().putExtra("productId", "599")).setup().get();
        waitUntil("the refusal", () -> "服务不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(d, R.id.yuyue);
        tap(d, R.id.pingjia);
        // With no product loaded, neither button starts an activity.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void booksAndPaysWithWeChat() {
        Intent open = orderFrom("502", "深度开荒保洁");
        assertEquals(PeripheryYuYueActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(PeripheryYuYueActivity.class, open).setup();
        PeripheryYuYueActivity a = (PeripheryYuYueActivity) screen.get();
        tap(a, R.id.submit);
        // The contact name is the first field checked on submit.
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.receiver_name)).setText("王晓东");
        ((EditText) a.findViewById(R.id.receiver_address)).setText("雄县雄州路1号");
        // Two dialogs are confirmed in turn, and the main looper is idled after each so the next
        // dialog, and then the chosen text, are in place.
        tap(a, R.id.appointment_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String time = ((TextView) a.findViewById(R.id.appointment_time)).getText().toString();
        // Accepting the defaults ends the chosen time at 09:00, whatever the day.
        assertTrue(time, time.endsWith(" 09:00"));
        a.findViewById(R.id.pay_wechat).performClick();
        tap(a, R.id.submit);
        // With the flag off, no order is stored.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, area(PeripheryArea.class).orders().size());
        ThirdPartyPay.setPaid(true);
        // The flag is static, so finally resets it even if the wait fails.
        try {
            tap(a, R.id.submit);
            waitUntil("booked", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ThirdPartyPay.setPaid(false);
        }
        assertEquals(1, area(PeripheryArea.class).orders().size());
        JsonObject order = area(PeripheryArea.class).orders().get(0);
        // The stored appointment is exactly the text the screen showed.
        assertEquals(time, Json.s(order, "appointmentTime"));
        assertEquals("1", Json.s(order, "payMent"));
        // 11.0 minus the 5.0 charge leaves 6.0 for the product.
        assertEquals("11.0", Json.s(order, "totalCost"));
        // Paying with WeChat, payMent "1", leaves the balance at 128.50.
        assertEquals("128.50", Json.s(area(MemberArea.class).member("20001"), "money"));
    }
}
