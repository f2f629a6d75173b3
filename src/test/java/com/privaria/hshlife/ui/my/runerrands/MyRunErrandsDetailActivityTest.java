/*
 * Pays errand order 1 through the shared payment screen. The detail screen starts
 * CommonPayActivity; paying from the balance updates the member's money and the order state on the
 * server. The pay intent is then returned to the detail screen, which reloads. The second test
 * pays as a member with a short balance and tries the WeChat path, and checks that the order stays
 * unpaid.
 */
package com.privaria.hshlife.ui.my.runerrands;

import android.app.Activity;
import android.content.Intent;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.ui.home.runerrands.RunErrandsMainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.ErrandArea;
import stubserver.areas.MemberArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** One errand order, paid from the balance through CommonPayActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyRunErrandsDetailActivityTest extends AppTest {

    @Test
    public void anOrderToPayIsPaidFromTheBalance() {
        login("13812345678");
        RunErrandsMainActivityTest.providePlayService();
        MyRunErrandsDetailActivity detail = Robolectric.buildActivity(MyRunErrandsDetailActivity.class,
                new Intent().putExtra("helpOrderId", "1")).setup().get();
        waitUntil("the order", () -> "待支付".equals(text(detail, R.id.order_status)));
        // Order 1 costs 12.0 and is waiting for payment.
        assertEquals("￥12.0", text(detail, R.id.orderPrice));

        tap(detail, R.id.go_pay);
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, payIntent).setup().get();
        tap(pay, R.id.pay);
        waitUntil("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12.0", lastRequest("pm.ppt.helpOrder.pay").str("money"));
        // 128.50 − 12.0 = 116.50 left in member 20001's balance.
        assertEquals("116.50", Json.s(area(MemberArea.class).member("20001"), "money"));
        // A paid order moves from state "1" to "2".
        assertEquals("2", Json.s(Json.find(area(ErrandArea.class).orders(), "id", "1"), "orderState"));

        // Returning RESULT_OK with the pay intent makes the detail screen reload; the new state
        // 待接单 hides the pay button.
        shadowOf(detail).receiveResult(payIntent, Activity.RESULT_OK, null);
        waitUntil("the reload", () -> "待接单".equals(text(detail, R.id.order_status)));
        assertFalse(detail.findViewById(R.id.go_pay).isShown());
    }

    @Test
    public void aShortBalanceOrAnUnpaidPaymentAppLeavesTheOrderToPay() {
        // Order 1 is given to the newly logged-in member, so that member's balance is the one
        // checked.
        Json.find(area(ErrandArea.class).orders(), "id", "1").addProperty("memberId", login("13800000105").getUid());
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, new Intent().putExtra("payType", "helpOrder")
                .putExtra("helpOrderId", "1").putExtra("money", "12.0")).setup().get();
        tap(pay, R.id.pay);
        // 12.0 exceeds this member's balance, so the server refuses.
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        tap(pay, R.id.pay_wechat);
        tap(pay, R.id.pay);
        // With WeChat chosen and no payment completed, the screen stays open and the order stays
        // in state "1".
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("1", Json.s(Json.find(area(ErrandArea.class).orders(), "id", "1"), "orderState"));
    }
}
