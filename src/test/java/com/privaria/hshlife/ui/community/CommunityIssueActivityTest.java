/*
 * Exercises the post-publishing screen under Robolectric against the stub server that AppTest
 * supplies. The first test goes the user's way: it logs in, opens the forum tab, starts the issue
 * screen from its right-hand button and answers the picker with one cached picture. It then fills
 * text and a category and publishes. It checks the stored post and the uploaded bytes, then hands
 * the result back so the forum list shows the post. The second test checks that missing text, then
 * a missing category, each stop the send. open() waits for the categories so callers can tap them
 * at once.
 */
package com.privaria.hshlife.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Json;
import stubserver.Png;
import stubserver.areas.ForumArea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post from the forum tab: category, text and a picture, uploaded and sent, then shown in the list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityIssueActivityTest extends AppTest {

    @Test
    public void aPostWithAPictureIsUploadedSentAndShownInTheList() throws Exception {
        // The uid of this login is what the server must later record as the post's memberId.
        String me = login("13812345678").getUid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityFragment forum = CommunityFragmentTest.openForum(main);
        forum.getView().findViewById(R.id.right).performClick();
        // This intent is kept because the forum only reacts to the issue screen's result when it
        // comes back under the same start intent, as done near the end.
        Intent start = shadowOf(main).getNextStartedActivity();
        CommunityIssueActivity activity = open(start);

        // Known bytes are written to a real file so the path returned through the picker extra can
        // be read and later compared byte for byte with what the server stored.
        byte[] png = Png.placeholder("forum", 8, 8);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(picture.toPath(), png);
        // Permissions are granted before the tile is tapped, because the next step expects that
        // tap to have started an activity whose result it answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup tiles = activity.findViewById(R.id.img_flexbox);
        // The first tile's image starts the picker; answering it with RESULT_OK and one path must
        // leave two children in the flexbox, as asserted below.
        tiles.getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        assertEquals(2, tiles.getChildCount());
        ((EditText) activity.findViewById(R.id.post_value)).setText("周末一起去白洋淀钓鱼吗？");
        // The assertions below expect the first category row to give categoryId "1" and to supply
        // the post's title.
        row(activity.findViewById(R.id.label_flexbox), 0).performClick();

        tap(activity, R.id.issue);
        // Publishing is asynchronous; the screen finishing is the only sign the test uses that the
        // server accepted the post.
        waitUntil("the post", () -> activity.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The stub is expected to hold the new post at index 0 of its list.
        JsonObject p = area(ForumArea.class).posts().get(0);
        assertEquals(me, Json.s(p, "memberId"));
        assertEquals("1", Json.s(p, "categoryId"));
        assertEquals("邻里互助", Json.s(p, "title"));
        assertEquals("周末一起去白洋淀钓鱼吗？", Json.s(p, "content"));
        String url = Json.arr(p, "pictures").get(0).getAsString();
        // The stub keys stored files by path, so the URL is cut from "/upload/" on; a URL ending
        // in /upload/a.png gives the key /upload/a.png.
        assertArrayEquals(png, server().files().get(url.substring(url.indexOf("/upload/"))).bytes);

        // Only the result code is passed on, with no data, which is enough for the forum to reload
        // its list.
        shadowOf(main).receiveResult(start, shadowOf(activity).getResultCode(), null);
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        // Both conditions are needed: a non-empty list alone could still be the list from before
        // publishing, so row 0 must also carry the new post's id.
        waitUntil("the new post in the list", () -> posts.getAdapter().getItemCount() > 0
                && Json.s(p, "forumPostId").equals(CommunityFragmentTest.post(posts, 0).getForumPostId()));
        // The image view shows because this post carries a picture.
        assertEquals(View.VISIBLE, row(posts, 0).findViewById(R.id.node_image).getVisibility());
    }

    @Test
    public void emptyTextAndNoCategoryAreRefused() {
        login("13812345678");
        // The screen is built straight from an intent carrying a community id and type, skipping
        // the forum tab.
        CommunityIssueActivity activity = open(new Intent().putExtra("communityId", "1001").putExtra("type", 1));
        tap(activity, R.id.issue);
        // With both text and category missing, the text message comes first, so the screen checks
        // text before category.
        assertEquals("请填写帖子内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.post_value)).setText("有人吗");
        tap(activity, R.id.issue);
        assertEquals("请选择帖子标签", ShadowToast.getTextOfLatestToast());
        // A null last request proves neither refusal reached the server.
        assertNull(lastRequest("pm.ppt.forumPost.addForumPost"));
    }

    private static CommunityIssueActivity open(Intent intent) {
        CommunityIssueActivity activity = Robolectric.buildActivity(CommunityIssueActivity.class, intent).setup().get();
        RecyclerView labels = activity.findViewById(R.id.label_flexbox);
        // Exactly four categories are expected; if the stub's category count changes, every caller
        // of open waits until it times out.
        waitUntil("the categories", () -> labels.getAdapter().getItemCount() == 4);
        return activity;
    }
}
