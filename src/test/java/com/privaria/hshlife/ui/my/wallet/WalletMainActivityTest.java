/*
 * Drives the wallet screens against the server's member and wallet areas. A logged-in member
 * starts with a balance of 128.5. A paid recharge of 50 must raise it to 178.50 and add one record
 * row. An empty amount or an unpaid payment must leave the balance as it was. Whether the payment
 * succeeds is a static flag on ThirdPartyPay, so the test that sets it resets it in a finally
 * block.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.common.ThirdPartyPay;
import com.privaria.hshlife.ui.my.wallet.adapter.WalletDetailListAdapter;
import com.privaria.hshlife.ui.my.wallet.model.WalletListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.WalletArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: the balance, a recharge through the payment stand-in, and the record. */
@RunWith(RobolectricTestRunner.class)
public class WalletMainActivityTest extends AppTest {

    @Test
    public void aPaidRechargeRaisesTheBalanceAndShowsInTheRecord() {
        login("13812345678");
        ActivityController<WalletMainActivity> wallet = Robolectric.buildActivity(WalletMainActivity.class).setup();
        // The balance arrives from the server after setup, so the test waits for the text instead
        // of reading it at once.
        waitUntil("the balance", () -> "128.5".equals(text(wallet.get(), R.id.money)));

        tap(wallet.get(), R.id.recharge);
        // This only checks where the recharge button leads; recharge() then builds its own
        // recharge screen.
        assertEquals(WalletRechargeActivity.class.getName(), shadowOf(wallet.get()).getNextStartedActivity().getComponent().getClassName());
        ThirdPartyPay.setPaid(true);
        // The flag is static, so it is reset in finally; otherwise a failed wait would leave later
        // tests paid without asking.
        try {
            WalletRechargeActivity recharge = recharge("50");
            waitUntil("the recharge", recharge::isFinishing);
        } finally {
            ThirdPartyPay.setPaid(false);
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // 128.50 + 50 = 178.50, stored on the server with two decimals while the screen shows
        // 178.5.
        assertEquals("178.50", Json.s(area(MemberArea.class).member("20001"), "money"));

        // Cycling the lifecycle makes the same wallet screen show the new balance when it resumes,
        // without building a new one.
        wallet.pause().stop().restart().resume();
        waitUntil("the new balance", () -> "178.5".equals(text(wallet.get(), R.id.money)));
        assertEquals("明细", text(wallet.get(), R.id.right));
        wallet.get().findViewById(R.id.right).performClick();
        Intent next = shadowOf(wallet.get()).getNextStartedActivity();
        WalletDetailListActivity detail = Robolectric.buildActivity(WalletDetailListActivity.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler);
        waitUntil("the record", () -> list.getAdapter().getItemCount() == 1);
        WalletListModel.ListBean row = ((WalletDetailListAdapter) list.getAdapter()).getData().get(0);
        // Title, type and amount are joined by spaces, so one string compares all three fields of
        // the single record.
        assertEquals("充值 1 50.00", row.getTitle() + " " + row.getType() + " " + row.getAmount());
    }

    @Test
    public void noAmountOrAnUnpaidRechargeLeavesTheBalance() {
        login("13812345678");
        // The empty amount is refused with a toast at once, so no wait is needed before reading
        // it.
        recharge("");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        WalletRechargeActivity recharge = recharge("30");
        waitUntil("the answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // The unpaid attempt still stores one order, with payStatus "0", while the balance stays
        // at 128.50.
        assertEquals(1, area(WalletArea.class).orders().size());
        assertEquals("0", Json.s(area(WalletArea.class).orders().get(0), "payStatus"));
        assertEquals("128.50", Json.s(area(MemberArea.class).member("20001"), "money"));
    }

    /** Opens the recharge screen, enters the amount and commits (WeChat, the default). */
    private static WalletRechargeActivity recharge(String amount) {
        // Each call builds a fresh recharge screen, so the two calls in the second test share no
        // field contents.
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.recharge_money)).setText(amount);
        tap(recharge, R.id.commit);
        return recharge;
    }
}
