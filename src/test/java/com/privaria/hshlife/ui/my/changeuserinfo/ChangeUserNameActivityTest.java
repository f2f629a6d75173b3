/*
 * Opens ChangeUserNameActivity with the current nickname passed as the name extra, checks that it
 * is shown, then submits a blank nickname and a new one. A whitespace-only name is refused and the
 * page stays open; a real one closes the page and is saved both on the stub server's member 20001
 * and in the local LitePal User row.
 */
package com.privaria.hshlife.ui.my.changeuserinfo;

import android.content.Intent;
import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeUserNameActivityTest extends AppTest {

    @Test
    public void changesTheNickname() {
        login("13812345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeUserNameActivity.class).putExtra("name", "雄州小王");
        ChangeUserNameActivity activity = Robolectric.buildActivity(ChangeUserNameActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.user_name);
        assertEquals("雄州小王", name.getText().toString());

        // Two spaces count as empty, so the check ignores surrounding whitespace.
        name.setText("  ");
        clickForToast(activity.findViewById(R.id.btn_submit), "请输入昵称");
        assertFalse(activity.isFinishing());
        name.setText("老王");
        clickForToast(activity.findViewById(R.id.btn_submit), "昵称修改成功");
        assertTrue(activity.isFinishing());
        assertEquals("老王", Json.s(area(MemberArea.class).member("20001"), "nickname"));
        assertEquals("老王", LitePal.findFirst(User.class).getNickname());
    }
}
