/*
 * Tests the settings screen for the seed member. open logs in and waits for the nickname from the
 * server. One test picks an image, crops it and uploads it as the avatar, checking the stored
 * bytes. Another opens the nickname and real-name pages and logs out, which must clear the local
 * User. The last checks that the nickname page still opens when the info request failed.
 */
package com.privaria.hshlife.ui.my.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.ui.my.changeuserinfo.ChangeUserNameActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Json;
import stubserver.Png;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test except the offline one starts with open, so every screen it checks has already loaded
 * the member's info.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest extends AppTest {

    private MySettingActivity open() {
        login("13812345678");
        MySettingActivity activity = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // The nickname is only known once the info request answers, so open waits for it before
        // returning.
        waitUntil("the user info", () -> "雄州小王".equals(text(activity, R.id.nick_name_value)));
        assertEquals("13812345678", text(activity, R.id.phone_value));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadsAPickedAndCroppedAvatar() throws IOException {
        MySettingActivity activity = open();
        // The storage and camera permissions are granted before the click, so picking goes
        // straight to the chooser intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.my_img_lay).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 64×48 PNG written to the cache stands as the picked image.
        Uri picked = Uri.fromFile(write(new File(activity.getCacheDir(), "picked.png"), Png.placeholder("picked", 64, 48)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        // The crop intent must take the picked Uri as input.
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = Png.placeholder("cropped", 32, 32);
        // The cropped bytes are written where the crop intent asked for output, as a crop result
        // would leave them.
        write(new File(out.getPath()), cropped);
        // Clearing toasts stops an earlier one from ending the wait too soon.
        ShadowToast.reset();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitUntil("the upload", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String avatar = Json.s(area(MemberArea.class).member("20001"), "avatar");
        // The stored path starts with the member id, 20001.
        assertTrue(avatar, avatar.startsWith("/images/avatar/20001_"));
        // The server holds exactly the cropped bytes, not the picked image.
        assertArrayEquals(cropped, server().files().get(avatar).bytes);
    }

    @Test
    public void opensTheEditPagesAndLogsOut() {
        MySettingActivity activity = open();
        activity.findViewById(R.id.my_nick_lay).performClick();
        assertEquals("雄州小王", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        // Letting the looper run between clicks clears the work the first click posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.real_name_lay).performClick();
        Intent realName = shadowOf(activity).getNextStartedActivity();
        MyRealNameActivity page = Robolectric.buildActivity(MyRealNameActivity.class, realName).setup().get();
        ArrayList<View> title = new ArrayList<>();
        // The real-name page titles its top bar 实名认证, found once.
        page.mTopbar.findViewsWithText(title, "实名认证", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.exit_info).performClick();
        assertTrue(activity.isFinishing());
        // Logging out finishes the screen and leaves no User row stored.
        assertNull(LitePal.findFirst(User.class));
    }

    @Test
    public void theNicknamePageOpensWhenTheInfoFailed() {
        login("13812345678");
        offline();
        MySettingActivity activity = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // With the server offline the info request fails and shows the network toast.
        waitUntil("the failure", () -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.my_nick_lay).performClick();
        // Even without the info, the nickname row opens ChangeUserNameActivity.
        assertEquals(ChangeUserNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static File write(File file, byte[] bytes) throws IOException {
        // mkdirs is needed for output paths whose folder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
