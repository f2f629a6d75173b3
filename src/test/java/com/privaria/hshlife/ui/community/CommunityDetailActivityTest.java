/*
 * Opens CommunityDetailActivity for a post id and checks what it shows and what it sends to the
 * server. In the first test, a member whose praise count on p2 starts at 0 sees the author, the
 * time and two pictures. A praise raises the count to 1, and a reply appears both in the list and
 * on the server. In the second test, a member who has praised p1 takes the praise back. That test
 * then opens an unknown id, checks that the server's message is shown, and checks that a tap on
 * praise sends no request.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.CommunityDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Json;
import stubserver.areas.ForumArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's detail: its text, pictures and replies, a praise and a reply, through the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest extends AppTest {

    @Test
    public void aPostShowsItsPicturesAndTakesAPraiseAndAReply() {
        String me = login("13812345678").getUid();
        CommunityDetailActivity activity = open("p2");
        assertEquals("雄州小王", text(activity, R.id.user_nickname));
        assertEquals("2024-05-15 10:05", text(activity, R.id.user_time));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.wrap_linear)).getChildCount());
        // With several pictures, the single-image view stays hidden; p1 below has no pictures and
        // hides the picture row instead.
        assertEquals(View.GONE, activity.findViewById(R.id.node_image).getVisibility());
        assertEquals("0", text(activity, R.id.praise_value));

        tap(activity, R.id.praiseLay);
        waitUntil("the praise", () -> "1".equals(text(activity, R.id.praise_value)));
        // The server's praise list for p2 now holds exactly this member's uid.
        assertEquals(Arrays.asList(me), CommunityFragmentTest.praises("p2"));

        tap(activity, R.id.commentLay);
        // The tap on commentLay opens the comment dialog that reply fills in and submits.
        CommunityFragmentTest.reply("还在吗");
        RecyclerView replies = activity.findViewById(R.id.recycler_view);
        waitUntil("the reply", () -> replies.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new reply row carries the replier's nickname and text, and the server stored it
        // under the member's uid.
        CommunityDetailModel.QueryPostInfoBean.ReplyListBean r = (CommunityDetailModel.QueryPostInfoBean.ReplyListBean) ((BaseQuickAdapter) replies.getAdapter()).getData().get(0);
        assertEquals("雄州小王", r.getMemberName());
        assertEquals("还在吗", r.getReplyContent());
        assertEquals(me, Json.s(Json.objects(area(ForumArea.class).post("p2"), "replies").get(0), "memberId"));
    }

    @Test
    public void aPraisedPostIsUnpraisedAndAnUnknownPostShowsTheServersMessageAndTakesNoPraise() {
        login("13987654321");
        CommunityDetailActivity activity = open("p1");
        assertEquals("1", text(activity, R.id.praise_value));
        assertEquals(View.GONE, activity.findViewById(R.id.wrap_linear).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Here the praise view itself is tapped rather than praiseLay; the count drops to 0 and
        // the server drops the praise.
        tap(activity, R.id.praise);
        waitUntil("the praise taken back", () -> "0".equals(text(activity, R.id.praise_value)));
        assertTrue(lastRequest("pm.ppt.PostPraise.delPostPraise") != null && CommunityFragmentTest.praises("p1").isEmpty());

        CommunityDetailActivity unknown = Robolectric.buildActivity(CommunityDetailActivity.class, new Intent().putExtra("forumPostId", "p404")).setup().get();
        // The toast shows the server's own message for the unknown id.
        waitUntil("the refusal", () -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(unknown, R.id.praiseLay);
        // No add-praise request follows, so a tap on a post the server refused sends nothing.
        assertEquals(null, lastRequest("pm.ppt.PostPraise.addPostPraise"));
    }

    private static CommunityDetailActivity open(String forumPostId) {
        CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent().putExtra("forumPostId", forumPostId)).setup().get();
        // A non-empty content text is taken as the sign that the post has arrived.
        waitUntil("the post", () -> text(activity, R.id.node_content).length() > 0);
        return activity;
    }

    /**
     * Reads the shown text of a TextView by id; an id that is absent or not a TextView makes this
     * throw.
     */
    private static String text(CommunityDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
