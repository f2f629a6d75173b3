/*
 * Checks the member's own-posts screen against the test server. After logging in and saving
 * community 1001 locally, it checks that the first listing request carries the member id and that
 * the row shows its month and day. It then switches category tabs in the header list, searches a
 * keyword, opens a post, and clears the keyword again. The same posts adapter serves every step,
 * so each wait checks its item count or the closing progress dialog after the request that step
 * sent.
 */
package com.privaria.hshlife.ui.my.post;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.ui.community.CommunityFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My posts: the signed-in member's own posts by category and keyword, through the server. */
@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest extends AppTest {

    @Test
    public void myPostsAreListedByCategoryAndKeyword() {
        String me = login("13812345678").getUid();
        Community community = new Community();
        community.setCommunityId("1001");
        // The community row is stored before the activity is built, so it already exists when
        // setup runs.
        community.save();
        MyPostActivity activity = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView header = activity.findViewById(R.id.header);
        RecyclerView posts = activity.findViewById(R.id.recycleview);
        // The first load sends no category or keyword; only the member id is asserted here.
        waitUntil("my posts", () -> posts.getAdapter().getItemCount() == 1);
        assertEquals(me, lastRequest("pm.ppt.forumPost.queryMyForumPostList").str("memberId"));
        assertEquals("5月", text(row(posts, 0), R.id.month_tv));
        assertEquals("12", text(row(posts, 0), R.id.day_tv));
        assertEquals("p1", CommunityFragmentTest.post(posts, 0).getForumPostId());

        row(header, 2).performClick();
        // This category has no posts of the member's, so the count stays 0 and cannot signal the
        // end; the wait is on the progress dialog closing instead.
        waitUntil("吃喝玩乐, where only others posted", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Header row 2 sends categoryId "3", so the tab index and the category id differ by one.
        assertEquals("3", lastRequest("pm.ppt.forumPost.queryMyForumPostList").str("categoryId"));
        assertEquals(0, posts.getAdapter().getItemCount());
        row(header, 1).performClick();
        waitUntil("二手闲置", () -> posts.getAdapter().getItemCount() == 1);

        EditText search = activity.findViewById(R.id.search_value);
        search.setText("自行车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count is 1 both before and after this search, so the wait proves little by itself;
        // the Keyword assertion and post p2 at the click below show that the search really ran.
        waitUntil("the keyword's post", () -> posts.getAdapter().getItemCount() == 1);
        assertEquals("自行车", lastRequest("pm.ppt.forumPost.queryMyForumPostList").str("Keyword"));
        row(posts, 0).performClick();
        assertEquals("p2", shadowOf(activity).getNextStartedActivity().getStringExtra("forumPostId"));
        row(header, 0).performClick();
        // The keyword is still set, so this category combined with it yields no rows.
        waitUntil("邻里互助 with the keyword", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, posts.getAdapter().getItemCount());

        // Searching with an empty box clears the keyword before the category is chosen again.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(header, 0).performClick();
        waitUntil("邻里互助's post, in the row that showed a picture", () -> posts.getAdapter().getItemCount() == 1);
        // The row that showed p2's picture is reused for a post without one, so its image must be
        // cleared rather than left from before.
        assertNull(((ImageView) row(posts, 0).findViewById(R.id.img)).getDrawable());
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
