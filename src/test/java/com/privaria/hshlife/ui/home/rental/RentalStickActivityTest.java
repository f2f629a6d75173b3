/*
 * Drives the stick screen end to end against the stub server. choosePlan opens RentalStickActivity
 * for a house, waits for its three plans, picks one and follows the started intent into
 * CommonPayActivity. Each test then pays that screen either from the member's balance or through
 * the app payment path. Results are checked on the server's member and house records and on the
 * last pay request's payMent field, where the balance path sends "2" and the Alipay path sends
 * "0".
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.common.CommonPayActivity;
import com.privaria.hshlife.common.ThirdPartyPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.RentalArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Putting a house on top: a plan, paid from the balance, then the history. */
@RunWith(RobolectricTestRunner.class)
public class RentalStickActivityTest extends AppTest {

    @Test
    public void aPlanIsPaidFromTheBalanceAndShowsInTheHistory() {
        String memberId = login("13987654321").getUid();
        CommonPayActivity pay = choosePlan("30004", 1);
        tap(pay, R.id.pay);
        // The pay screen finishing is the sign that payment is done, so the toast and server state
        // are only read after it.
        waitUntil("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 26.00 is what is left after the 30.00 plan shown in the history; the other test, paying
        // by app, finds the same member still at 56.00.
        assertEquals("26.00", Json.s(area(MemberArea.class).member(memberId), "money"));
        assertTrue(RentalArea.onTop(area(RentalArea.class).house("30004")));
        assertEquals("2", lastRequest("pm.ppt.houseTopRole.pay").str("payMent"));

        RentalDetailListActivity history = Robolectric.buildActivity(RentalDetailListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycleview);
        // The history loads asynchronously, so the test waits for both rows before reading title,
        // days and price from row 0.
        waitUntil("the history", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("雄州花园储藏间出租 7天 30.00元", text(row(list, 0), R.id.rental_title) + " "
                + text(row(list, 0), R.id.rental_day) + " " + text(row(list, 0), R.id.rental_price));
    }

    @Test
    public void anAppPaymentLeavesTheBalanceAndAddsToTheDaysOnTop() {
        String memberId = login("13987654321").getUid();
        CommonPayActivity pay = choosePlan("30001", 2);
        ((RadioButton) pay.findViewById(R.id.pay_alipay)).setChecked(true);
        // The static paid flag makes the third-party payment report success; finally resets it so
        // a failing wait cannot carry it into later tests.
        ThirdPartyPay.setPaid(true);
        try {
            tap(pay, R.id.pay);
            waitUntil("the app payment", pay::isFinishing);
        } finally {
            ThirdPartyPay.setPaid(false);
        }
        assertEquals("0", lastRequest("pm.ppt.houseTopRole.pay").str("payMent"));
        assertEquals("56.00", Json.s(area(MemberArea.class).member(memberId), "money"));
        // Milliseconds left until topUntil, divided by 86,400,000 ms per day; a value slightly
        // under or over 35 still rounds to 35, so the few ms between the server's write and this
        // read do not matter.
        double days = (Json.d(area(RentalArea.class).house("30001"), "topUntil") - System.currentTimeMillis()) / 86400000.0;
        assertEquals(35, Math.round(days));
    }

    /** Opens the stick screen for the house, picks the plan at position and goes on to pay. */
    static CommonPayActivity choosePlan(String houseId, int position) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentalStickActivity.class).putExtra("houseId", houseId);
        RentalStickActivity stick = Robolectric.buildActivity(RentalStickActivity.class, start).setup().get();
        RecyclerView plans = stick.findViewById(R.id.recycleview);
        // Position is a zero-based row index, and all three plans must be loaded before a row can
        // be clicked.
        waitUntil("the plans", () -> plans.getAdapter().getItemCount() == 3);
        row(plans, position).performClick();
        tap(stick, R.id.pay);
        // The pay screen must be handed the same house id; it is then built from exactly that
        // intent.
        Intent next = shadowOf(stick).getNextStartedActivity();
        assertEquals(houseId, next.getStringExtra("houseId"));
        return Robolectric.buildActivity(CommonPayActivity.class, next).setup().get();
    }
}
