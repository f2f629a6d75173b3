/*
 * Tests EditUserPhoneActivity, which binds a new mobile to the signed-in member. open() logs in as
 * member 20001, builds the page and waits for the image code it requests on start under
 * Constants.DEVICE_ID before typing it in. sendCode() then gets an SMS code for a number and reads
 * it from MemberArea. The tests cover binding a free number, an image-code failure while offline,
 * and taking over a number held by member 20002, checked on the server members and the local User.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.ui.login.LoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditUserPhoneActivityTest extends AppTest {

    private EditUserPhoneActivity activity;

    /** Opens the page signed in as 20001 (mobile 13812345678) and enters the image code. */
    private void open() {
        login("13812345678");
        activity = Robolectric.buildActivity(EditUserPhoneActivity.class).setup().get();
        // The code exists on the server only after the page's own request arrives, so the test
        // waits for it before typing it.
        waitUntil("the image code", () -> area(MemberArea.class).imageCode(Constants.DEVICE_ID) != null);
        ((EditText) activity.findViewById(R.id.et_img_code)).setText(area(MemberArea.class).imageCode(Constants.DEVICE_ID));
    }

    /** Asks for an SMS code for phone; answers the code. */
    private String sendCode(String phone) {
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        clickForToast(activity.findViewById(R.id.btn_getCode), "验证码发送成功，请注意查收");
        return area(MemberArea.class).smsCode(phone);
    }

    @Test
    public void bindsANewPhone() {
        open();
        String code = sendCode("13700004444");
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        clickForToast(activity.findViewById(R.id.btn_submit), "绑定手机号成功");
        assertTrue(activity.isFinishing());
        assertEquals("13700004444", Json.s(area(MemberArea.class).member("20001"), "mobile"));
        assertEquals("13700004444", LitePal.findFirst(User.class).getMobile());
    }

    @Test
    public void aFailedImageCodeIsNamed() {
        login("13812345678");
        // Going offline before the page is built makes its start-up image-code request fail.
        offline();
        Robolectric.buildActivity(EditUserPhoneActivity.class).setup();
        waitUntil("the failure", () -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneOfAnotherAccountIsRefusedUnlessTakenOver() {
        open();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13812345678");
        // The member's own number is refused before any SMS is sent.
        clickForToast(activity.findViewById(R.id.btn_getCode), "该手机号已绑定");
        String code = sendCode("13987654321");
        // Submitting without a code asks for it first.
        clickForToast(activity.findViewById(R.id.btn_submit), "请输入验证码");
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        // The number still belongs to 20002, so the bind is refused and the page stays open.
        clickForToast(activity.findViewById(R.id.btn_submit), "该手机号已被其它账户绑定");
        assertFalse(activity.isFinishing());
        assertEquals("13987654321", Json.s(area(MemberArea.class).member("20002"), "mobile"));

        // The takeover is called directly on the activity rather than through a button; it moves
        // the number to 20001, leaves 20002 with an empty mobile and opens the login page.
        activity.submitBinderMobile();
        waitUntil("the takeover", activity::isFinishing);
        assertEquals("13987654321", Json.s(area(MemberArea.class).member("20001"), "mobile"));
        assertEquals("", Json.s(area(MemberArea.class).member("20002"), "mobile"));
        assertEquals(LoginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
