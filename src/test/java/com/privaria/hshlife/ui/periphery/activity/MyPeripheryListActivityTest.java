/*
 * Buys two orders through the API for a member whose balance is raised to 500.00. One order is
 * marked used by setting orderState "2" on the server's order object. The test then follows the
 * orders through the screens. The unused order lists under the first tab and the used one under
 * the evaluation tab. The unused order is refunded and then appears under the refund tab with one
 * progress step.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.periphery.PeripheryOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPeripheryListActivityTest extends AppTest {

    @Test
    public void listsByStateRefundsAndShowsProgress() {
        String uid = login("13812345678").getUid();
        // Raised so that both purchases, 85 and 95 with the charge, go through; 128.50 would cover
        // the first and leave 43.50, too little for the second.
        area(MemberArea.class).member(uid).addProperty("money", "500.00");
        JsonObject used = PeripheryOrders.buy(uid, "501", 80);
        JsonObject unused = PeripheryOrders.buy(uid, "503", 90);
        // buy returns the order object kept in the server's area, so this change is what the
        // screens read.
        used.addProperty("orderState", "2");
        MyPeripheryListActivity a = Robolectric.buildActivity(MyPeripheryListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        // Page 0 holds unused orders, so only the 503 order appears there.
        RecyclerView toUse = PeripheryOrders.page(pager, 0);
        waitUntil("unused orders", () -> toUse.getAdapter().getItemCount() == 1);
        assertEquals("空调清洗", ((TextView) row(toUse, 0).findViewById(R.id.title)).getText().toString());
        tap(a, R.id.to_be_evaluated);
        RecyclerView toEvaluate = PeripheryOrders.page(pager, 1);
        waitUntil("used orders", () -> toEvaluate.getAdapter().getItemCount() == 1);
        assertEquals("去评价", ((TextView) row(toEvaluate, 0).findViewById(R.id.see_detail)).getText().toString());

        row(toUse, 0).performClick();
        PeripheryOrderActivity o = Robolectric.buildActivity(PeripheryOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitUntil("service code", () -> Json.s(unused, "hexiaoPassword").equals(((TextView) o.findViewById(R.id.pwd)).getText().toString()));
        // 90 for the product plus the 5.0 charge gives 95.0.
        assertEquals("95.0", ((TextView) o.findViewById(R.id.allPrice)).getText().toString());
        // Metres are divided by 1000 and rounded to two places: 15.609 becomes 15.61.
        assertEquals("15.61KM", ((TextView) o.findViewById(R.id.distance)).getText().toString()); // 15,609 m away

        row(toUse, 0).findViewById(R.id.refund).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        PeripheryRefundActivity r = Robolectric.buildActivity(PeripheryRefundActivity.class, open).setup().get();
        tap(r, R.id.submit);
        // Submitting with no reason chosen returns the server's missing-parameter message as a
        // toast.
        waitUntil("reason asked", () -> "缺少参数: refundRemark".equals(ShadowToast.getTextOfLatestToast()));
        ((RadioButton) r.findViewById(R.id.c)).setChecked(true);
        tap(r, R.id.submit);
        // Checking option c supplies refundRemark, so the second submit succeeds and closes the
        // screen.
        waitUntil("refund asked", () -> r.isFinishing());
        assertEquals("预约不上", Json.s(unused, "refundRemark"));
        // The order now carries the reason and refundStatus "1", and the refund tab below lists
        // it.
        assertEquals("1", Json.s(unused, "refundStatus"));

        tap(a, R.id.refund);
        RecyclerView refunds = PeripheryOrders.page(pager, 2);
        waitUntil("refund orders", () -> refunds.getAdapter().getItemCount() == 1);
        row(refunds, 0).findViewById(R.id.see_detail).performClick();
        PeripheryRefundScheduleActivity s = Robolectric.buildActivity(PeripheryRefundScheduleActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView steps = s.findViewById(R.id.recycler);
        // A refund that has not been handled yet shows a single progress step.
        assertEquals(1, steps.getAdapter().getItemCount());
        assertEquals("退款中", ((TextView) row(steps, 0).findViewById(R.id.title)).getText().toString());
    }
}
