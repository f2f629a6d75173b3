/*
 * Tests QuickLoginFragment, the SMS-code login inside LoginMainActivity, and provides the helpers
 * that LoginMainActivityTest reuses. openLogin builds the activity and waits until its image-code
 * request has reached the server and a code exists for that request's deviceNo. imageCode then
 * reads that code back, so a test can type it into et_img_code. The tests walk the get-code and
 * login buttons through each validation toast, a full login and the offline case.
 */
package com.privaria.hshlife.ui.login;

import android.content.Intent;
import android.view.View;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.User;
import com.sdwfqin.quicklib.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginFragmentTest extends AppTest {

    /** Opens the login page and waits for its image code. */
    static LoginMainActivity openLogin() {
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // The && guards imageCode(), which reads from lastRequest; that is null until the request
        // arrives.
        waitUntil("the image code", () -> lastRequest("register/1119") != null && imageCode() != null);
        return activity;
    }

    static QuickLoginFragment quick(LoginMainActivity activity) {
        // The fragment is looked up by its container id, fl_quick_login.
        return (QuickLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_quick_login);
    }

    /** The digits of the image code the server made for this device. */
    static String imageCode() {
        // Returns null when the server holds no code for that device.
        return area(MemberArea.class).imageCode(lastRequest("register/1119").str("deviceNo"));
    }

    @Test
    public void smsLoginStoresTheMemberAndClosesTheLogin() {
        LoginMainActivity activity = openLogin();
        QuickLoginFragment fragment = quick(activity);
        fragment.etPhone.setText("13700001111");
        fragment.et_img_code.setText(imageCode());
        clickForToast(fragment.getCode, "验证码发送成功，请注意查收");
        String sms = area(MemberArea.class).smsCode("13700001111");
        fragment.etCode.setText(sms);
        View login = fragment.getView().findViewById(R.id.btn_login);
        // Login is refused until the agreement box is checked, even with a valid SMS code.
        clickForToast(login, "请同意《hshlife用户协议》");
        fragment.agreement.setChecked(true);
        login.performClick();
        waitUntil("the login to close", activity::isFinishing);

        // The SMS code travels as ranCode in the register/1113 request.
        assertEquals(sms, lastRequest("register/1113").str("ranCode"));
        User user = LitePal.findFirst(User.class);
        assertEquals("13700001111", user.getMobile());
        // The locally stored uid is the server member's id.
        assertEquals(area(MemberArea.class).byMobile("13700001111").get("id").getAsString(), user.getUid());
        // A used SMS code is removed, so it cannot log in a second time.
        assertNull("the code is used up", area(MemberArea.class).smsCode("13700001111"));
    }

    @Test
    public void wrongOrMissingInputGivesTheMessages() {
        LoginMainActivity activity = openLogin();
        QuickLoginFragment fragment = quick(activity);
        // Get-code checks go in order: empty phone, a malformed one such as 12345, missing image
        // code, then a wrong one; appending 9 makes the typed code differ from the real one.
        clickForToast(fragment.getCode, "请输入手机号");
        fragment.etPhone.setText("12345");
        clickForToast(fragment.getCode, "请输入正确的手机号");
        fragment.etPhone.setText("13700001111");
        clickForToast(fragment.getCode, "请输入图形验证码");
        fragment.et_img_code.setText(imageCode() + "9");
        clickForToast(fragment.getCode, "图形验证码错误");
        // None of the refused tries issued an SMS code.
        assertNull(area(MemberArea.class).smsCode("13700001111"));

        View login = fragment.getView().findViewById(R.id.btn_login);
        fragment.agreement.setChecked(true);
        fragment.et_img_code.setText(imageCode());
        // With the agreement and image code set, login still checks that an SMS code is present,
        // and then rejects 000000, which was never issued.
        clickForToast(login, "请输入验证码");
        fragment.etCode.setText("000000");
        clickForToast(login, "验证码错误");
        assertTrue(LitePal.findAll(User.class).isEmpty());
        assertFalse(activity.isFinishing());

        fragment.getView().findViewById(R.id.tv_agreement).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The agreement link opens WebViewActivity with the agreement page address in EXTRA_URL.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://203.0.113.1:8088/zhidongwaimaiv2.0/wapUser/toUserAgreement1", page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void withNoNetworkTheCodesSaySo() {
        LoginMainActivity activity = openLogin();
        QuickLoginFragment fragment = quick(activity);
        fragment.etPhone.setText("13700001111");
        fragment.et_img_code.setText(imageCode());
        // Inputs are filled in before going offline, so both buttons fail only on the network;
        // iv_code asks for a new image code and fails the same way.
        offline();
        clickForToast(fragment.getCode, "网络连接失败，请检查网络后重试");
        clickForToast(fragment.iv_code, "网络连接失败，请检查网络后重试");
        assertFalse(activity.isFinishing());
    }
}
