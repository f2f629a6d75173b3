/*
 * Tests withdrawing from the wallet. open goes through the wallet screen as the seed member with a
 * 128.50 balance and waits for the bank list. The tests pick a bank from the dialog list and fill
 * amount, card number, holder name and ID number. They check the order in which blank fields are
 * named, the refusal of an amount over the balance, and the balance, money log and withdraw order
 * left afterwards. A further test stalls the server and checks that the screen gives up with the
 * network toast.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;
import stubserver.areas.WalletArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing: a bank from the server's list, an amount, the card holder; the balance and the record follow. */
@RunWith(RobolectricTestRunner.class)
public class WalletGetMoneyActivityTest extends AppTest {

    @Test
    public void aWithdrawalTakesTheAmountFromTheBalance() {
        WalletGetMoneyActivity activity = open();
        assertEquals("￥128.5", text(activity, R.id.balance));
        // Dialog row 2 is 中国银行, which is sent as bankNo "3".
        pickBank(activity, 2);
        assertEquals("中国银行", text(activity, R.id.bank));
        fill(activity, "100", "6217000011112222", "王晓东", "130638199001010011");

        tap(activity, R.id.commit);
        waitUntil("the withdrawal", activity::isFinishing);
        // 128.50 − 100 = 28.50 left.
        assertEquals("28.50", Json.s(area(MemberArea.class).member("20001"), "money"));
        assertEquals("3", lastRequest("pm.ppt.wallet.withdrawCash").str("bankNo"));
        // The money log records the bank in its title with type 2, and the withdraw order records
        // 100.00.
        assertEquals("提现-中国银行 2 100.00", Json.s(area(MemberArea.class).moneyLog("20001").get(0), "title") + " "
                + Json.s(area(MemberArea.class).moneyLog("20001").get(0), "type") + " " + Json.s(area(WalletArea.class).orders().get(0), "amount"));
    }

    @Test
    public void emptyFieldsAreNamedAndAnAmountOverTheBalanceIsRefused() {
        WalletGetMoneyActivity activity = open();
        // Fields are checked in this order: amount, bank, card number, holder name, ID number.
        assertEquals("请输入提现金额", toastAfterCommit(activity));
        fill(activity, "200", "", "", "");
        assertEquals("请选择提现银行", toastAfterCommit(activity));
        pickBank(activity, 0);
        assertEquals("请输入银行卡号", toastAfterCommit(activity));
        fill(activity, "200", "6217000011112222", "", "");
        assertEquals("请输入持卡人姓名", toastAfterCommit(activity));
        fill(activity, "200", "6217000011112222", "王晓东", "");
        assertEquals("请输入持卡人身份证号", toastAfterCommit(activity));
        fill(activity, "200", "6217000011112222", "王晓东", "130638199001010011");

        tap(activity, R.id.commit);
        // 200 exceeds the 128.50 balance, so the server refuses.
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("128.50", Json.s(area(MemberArea.class).member("20001"), "money"));
        // A refusal changes neither the balance nor the orders.
        assertEquals(0, area(WalletArea.class).orders().size());
    }

    @Test
    public void aServerThatStopsAnsweringIsGivenUpWithinSeconds() {
        WalletGetMoneyActivity activity = open();
        pickBank(activity, 2);
        fill(activity, "100", "6217000011112222", "王晓东", "130638199001010011");
        CountDownLatch answer = new CountDownLatch(1);
        // The withdraw handler waits on the latch, so the server never answers until it is
        // released.
        server().gateway().register("pm.ppt.wallet.withdrawCash", stalled(answer));
        try {
            clickForToast(activity.findViewById(R.id.commit), "网络连接失败，请检查网络后重试");
        } finally {
            // Releasing the latch in finally frees the held handler even when the toast check
            // fails.
            answer.countDown();
        }
        // A failed request leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    /** The wallet's 提现 as the seed member (balance 128.50), once the bank list is in. */
    private static WalletGetMoneyActivity open() {
        login("13812345678");
        WalletMainActivity wallet = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        // The wallet shows 128.5 without a trailing zero.
        waitUntil("the balance", () -> "128.5".equals(text(wallet, R.id.money)));
        tap(wallet, R.id.get_money);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        WalletGetMoneyActivity activity = Robolectric.buildActivity(WalletGetMoneyActivity.class, next).setup().get();
        // The bank list is in once its progress dialog closes.
        waitUntil("the banks", () -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void pickBank(WalletGetMoneyActivity activity, int row) {
        tap(activity, R.id.bank);
        // The bank list is the RecyclerView inside the latest dialog.
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        row(banks, row).performClick();
    }

    private static void fill(WalletGetMoneyActivity activity, String amount, String card, String holder, String idCard) {
        ((EditText) activity.findViewById(R.id.get_money)).setText(amount);
        ((EditText) activity.findViewById(R.id.bank_no)).setText(card);
        ((EditText) activity.findViewById(R.id.bank_name)).setText(holder);
        ((EditText) activity.findViewById(R.id.bank_card_no)).setText(idCard);
    }

    private static String toastAfterCommit(WalletGetMoneyActivity activity) {
        // Only the latest toast is read, so each check needs the commit to raise a new one.
        tap(activity, R.id.commit);
        return ShadowToast.getTextOfLatestToast();
    }
}
