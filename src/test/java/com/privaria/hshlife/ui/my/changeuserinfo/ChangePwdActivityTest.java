/*
 * Checks ChangePwdActivity for the member who is id 20001 on the stub server. submit() fills the
 * old, new and confirmation fields, taps submit and expects a toast. A good change closes the page
 * and stores the MD5 of the new password; each bad input keeps the page open and the stored hash
 * unchanged.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest extends AppTest {

    private ChangePwdActivity activity;

    private void submit(String oldPwd, String newPwd, String confirm, String toast) {
        ((EditText) activity.findViewById(R.id.old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.new_pwd)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.confirm_pwd)).setText(confirm);
        clickForToast(activity.findViewById(R.id.btn_submit), toast);
    }

    @Test
    public void changesThePassword() {
        login("13812345678");
        activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        submit("123456", "654321", "654321", "密码修改成功");
        assertTrue(activity.isFinishing());
        assertEquals(MemberArea.md5("654321"), Json.s(area(MemberArea.class).member("20001"), "password"));
    }

    @Test
    public void wrongInputGivesTheMessages() {
        login("13812345678");
        activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        submit("", "654321", "654321", "请输入原密码");
        // Checks come in order: old password present, new one at least six characters (6543 has
        // four), confirmation equal, then the old password checked by the server.
        submit("123456", "6543", "6543", "请输入至少6位新密码");
        submit("123456", "654321", "654322", "两次输入的新密码不一致");
        submit("111111", "654321", "654321", "原密码错误");
        assertFalse(activity.isFinishing());
        assertEquals(MemberArea.md5("123456"), Json.s(area(MemberArea.class).member("20001"), "password"));
    }
}
