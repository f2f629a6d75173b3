/*
 * Exercises LoginMainActivity's password login, registration, third-party sign-in buttons and
 * close button against the stub server. open() reuses QuickLoginFragmentTest's helpers so the page
 * starts only once its image code exists. enter() writes the phone into the quick-login fragment
 * and the password into the activity, and click() expects a toast. Success is seen as the activity
 * finishing plus the User row stored through LitePal; failures are seen as the page staying open.
 */
package com.privaria.hshlife.ui.login;

import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.User;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest extends AppTest {

    private LoginMainActivity activity;
    private QuickLoginFragment quick;

    private void open() {
        activity = QuickLoginFragmentTest.openLogin();
        quick = QuickLoginFragmentTest.quick(activity);
    }

    private void enter(String phone, String password) {
        quick.etPhone.setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
    }

    private void click(int id, String toast) {
        clickForToast(activity.findViewById(id), toast);
    }

    @Test
    public void registerWithTheSmsCodeSignsInTheNewMember() {
        open();
        enter("13700002222", "abc123");
        quick.et_img_code.setText(QuickLoginFragmentTest.imageCode());
        // An SMS code is sent only once the image code is right; the code the server issued is
        // then read back from MemberArea.
        clickForToast(quick.getView().findViewById(R.id.button), "验证码发送成功，请注意查收");
        quick.etCode.setText(area(MemberArea.class).smsCode("13700002222"));
        click(R.id.tv_register, "注册成功");

        assertTrue(activity.isFinishing());
        // The server keeps the MD5 of the password, not the text itself.
        assertEquals(MemberArea.md5("abc123"), Json.s(area(MemberArea.class).byMobile("13700002222"), "password"));
        assertEquals("13700002222", LitePal.findFirst(User.class).getMobile());
    }

    @Test
    public void passwordLogin() {
        open();
        enter("13812345678", "12345");
        // Five characters fail the six-character minimum; then come a wrong password and then an
        // unregistered number.
        click(R.id.btn_login, "请输入至少6位密码");
        enter("13812345678", "654321");
        click(R.id.btn_login, "密码错误");
        enter("13800000000", "123456");
        click(R.id.btn_login, "该手机号未注册");
        assertFalse(activity.isFinishing());
        enter("13812345678", "123456");
        // A successful login closes the page asynchronously, so this click is followed by a wait
        // instead of a toast check.
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("the login to close", activity::isFinishing);
        assertEquals("20001", LitePal.findFirst(User.class).getUid());
        assertEquals("雄州小王", LitePal.findFirst(User.class).getNickname());
    }

    @Test
    public void aServerThatStopsAnsweringIsGivenUpWithinSeconds() {
        open();
        CountDownLatch answer = new CountDownLatch(1);
        // register/1104 is held until the latch opens, so only the app giving up can end the
        // request with the network failure toast.
        server().takeout().register("register/1104", stalled(answer));
        enter("13812345678", "123456");
        try {
            click(R.id.btn_login, "网络连接失败，请检查网络后重试");
        } finally {
            // Releases the held answer even if the toast check fails, so the stalled handler is
            // not left waiting.
            answer.countDown();
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerErrorsThirdPartySignInAndClose() {
        open();
        enter("13812345678", "abc123");
        click(R.id.tv_register, "请输入验证码");
        quick.etCode.setText("123456");
        // The code 123456 was never issued: the registered number is refused first, and a new
        // number then fails on the code.
        click(R.id.tv_register, "该手机号已注册");
        enter("13700003333", "abc123");
        click(R.id.tv_register, "验证码错误");
        assertTrue(area(MemberArea.class).byMobile("13700003333") == null);

        // Each third-party button fails with the same toast here.
        for (int id : new int[]{R.id.ll_login_qq, R.id.ll_login_weibo, R.id.ll_login_wechat}) {
            click(id, "授权登录失败");
        }
        assertTrue(LitePal.findAll(User.class).isEmpty());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
