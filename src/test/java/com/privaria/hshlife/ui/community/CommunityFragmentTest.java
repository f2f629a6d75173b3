/*
 * Drives the forum tab of MainActivity against the test server. Each test logs in, opens the tab
 * with openForum, and reads the categories in the header list and the posts in node_recycler. The
 * post helper reads posts back as beans from the BaseQuickAdapter, and ForumArea gives the
 * server's record of praises and replies, so each action is checked on both sides. reply, find and
 * praises are shared with CommunityDetailActivityTest, which uses the same dialog and praise list
 * from the detail screen. The tests cover paging, an empty reply, a praise the server refuses, a
 * community change, a refused post list and a community without categories.
 */
package com.privaria.hshlife.ui.community;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.entity.CommunityModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.quicklib.module.seeimage.SeeImageActivity;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.ApiError;
import stubserver.Json;
import stubserver.areas.ForumArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum tab of MainActivity: categories, the chosen category's posts, praise and reply, through the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest extends AppTest {

    @Test
    public void theHomePagesCommunityLoadsCategoriesAndPostsWhichTakePraiseAndReplies() {
        String me = login("13812345678").getUid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityFragment forum = openForum(main);
        RecyclerView header = forum.getView().findViewById(R.id.header);
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        // The category request carries the id of the Community row stored at startup, so the forum
        // follows the home page's community.
        assertEquals(LitePal.findFirst(Community.class).getCommunityId(), lastRequest("pm.ppt.forumCategory.queryForumCategoryList").str("communityId"));
        assertEquals("邻里互助", ((TextView) row(header, 0).findViewById(R.id.title)).getText().toString());
        // Four categories come back, and the posts of row 0, starting with p1, are shown first.
        assertEquals(4, header.getAdapter().getItemCount());
        assertEquals("p1", post(posts, 0).getForumPostId());

        // Choosing row 1 sends category 2 and replaces the list with its single post, p2.
        row(header, 1).performClick();
        waitUntil("the posts of 二手闲置", () -> posts.getAdapter().getItemCount() == 1 && "p2".equals(post(posts, 0).getForumPostId()));
        assertEquals("2", lastRequest("pm.ppt.forumPost.queryForumPostList").str("categoryId"));
        ViewGroup pictures = row(posts, 0).findViewById(R.id.wrap_linear);
        assertEquals(2, pictures.getChildCount());
        // Tapping the second picture starts the image viewer at index 1, the picture's position in
        // the row.
        pictures.getChildAt(1).findViewById(R.id.img).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra(SeeImageActivity.EXTRA_INDEX, -1));

        row(posts, 0).findViewById(R.id.praiseLay).performClick();
        // The bean's isPraise turns to 1, the shown count follows, and the server lists this
        // member; a second tap takes the praise back on both sides.
        waitUntil("the praise", () -> "1".equals(post(posts, 0).getIsPraise()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(posts, 0).findViewById(R.id.praise_value)).getText().toString());
        assertEquals(Arrays.asList(me), praises("p2"));
        row(posts, 0).findViewById(R.id.praiseLay).performClick();
        waitUntil("the praise taken back", () -> "0".equals(post(posts, 0).getIsPraise()));
        assertTrue(praises("p2").isEmpty());

        row(posts, 0).findViewById(R.id.commentLay).performClick();
        reply("多少钱？");
        // The bean's reply count rises to 1 only after the reply goes through.
        waitUntil("the reply", () -> post(posts, 0).getReplyNum() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = Json.objects(area(ForumArea.class).post("p2"), "replies").get(0);
        assertEquals(me, Json.s(r, "memberId"));
        assertEquals("多少钱？", Json.s(r, "content"));

        // A tap on the row itself starts the detail screen with the post id in forumPostId.
        row(posts, 0).performClick();
        assertEquals("p2", shadowOf(main).getNextStartedActivity().getStringExtra("forumPostId"));
    }

    @Test
    public void refreshStartsAtPageOneAndLoadMoreAddsPagesUntilNoneIsLeft() {
        login("13812345678");
        // Twelve extra posts in category 1 make 13 together with p1. With pages of 10, page 2 gets
        // the remaining 3 and page 3 gets none.
        for (int i = 0; i < 12; i++) {
            area(ForumArea.class).posts().add(Json.obj("forumPostId", "old" + i, "categoryId", "1", "memberId", "20002",
                    "content", "旧帖" + i, "createTime", "2024-01-01 08:00:00"));
        }
        CommunityFragment forum = openForum(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        SmartRefreshLayout refresh = forum.getView().findViewById(R.id.refreshLayout);
        assertEquals(10, posts.getAdapter().getItemCount());

        refresh.autoLoadMore();
        // Page 2 appends the last 3 posts, ending with old11 at position 12.
        waitUntil("page 2", () -> posts.getAdapter().getItemCount() == 13);
        assertEquals("2", lastRequest("pm.ppt.forumPost.queryForumPostList").str("currentPage"));
        assertEquals("old11", post(posts, 12).getForumPostId());
        refresh.autoLoadMore();
        // Page 3 is empty: loading ends, the request asked for page 3, and the list stays at 13.
        waitUntil("page 3", () -> !refresh.isLoading());
        assertEquals("3", lastRequest("pm.ppt.forumPost.queryForumPostList").str("currentPage"));
        assertEquals(13, posts.getAdapter().getItemCount());

        refresh.autoRefresh();
        // A refresh replaces the list with page 1, so it shrinks back to 10.
        waitUntil("page 1 again", () -> posts.getAdapter().getItemCount() == 10);
        assertEquals("1", lastRequest("pm.ppt.forumPost.queryForumPostList").str("currentPage"));

        // another category after a load-more starts at its first page
        refresh.autoLoadMore();
        waitUntil("page 2 again", () -> posts.getAdapter().getItemCount() == 13);
        // Switching category after a load-more asks for page 1 of the new category rather than the
        // next page number.
        row(forum.getView().findViewById(R.id.header), 1).performClick();
        waitUntil("the posts of 二手闲置", () -> posts.getAdapter().getItemCount() == 1 && "p2".equals(post(posts, 0).getForumPostId()));
        assertEquals("1", lastRequest("pm.ppt.forumPost.queryForumPostList").str("currentPage"));
    }

    @Test
    public void anEmptyReplyIsRefusedAStalePraiseShowsTheServersMessageAndANewCommunityReloads() {
        login("13987654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityFragment forum = openForum(main);
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        assertEquals("1", post(posts, 0).getIsPraise());

        row(posts, 0).findViewById(R.id.commentLay).performClick();
        // An empty text is refused inside the app: a toast appears, the dialog stays open, and no
        // reply request is sent.
        reply("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, lastRequest("pm.ppt.postReply.addPostReply"));
        ShadowDialog.getLatestDialog().dismiss();

        // Removing the praise on the server while the bean still says 1 makes the next tap a
        // take-back that the server refuses, so the shown state stays praised.
        area(ForumArea.class).post("p1").getAsJsonArray("praiseMemberIds").remove(0);
        row(posts, 0).findViewById(R.id.praiseLay).performClick();
        waitUntil("the refusal", () -> "还没有点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", post(posts, 0).getIsPraise());

        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(0).select();
        // The event carrying 1003 is sent while the home tab is shown; selecting the forum again
        // then loads that community's categories and its single post.
        EventBusUtil.sendEvent(new Event<>(1, "1003"));
        tabs.getTabAt(1).select();
        waitUntil("the new community's categories", () -> "1003".equals(lastRequest("pm.ppt.forumCategory.queryForumCategoryList").str("communityId")));
        waitUntil("its posts", () -> posts.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRefusedPostListEndsTheRefresh() {
        login("13812345678");
        CommunityFragment forum = openForum(Robolectric.buildActivity(MainActivity.class).setup().get());
        SmartRefreshLayout refresh = forum.getView().findViewById(R.id.refreshLayout);
        // From here on, the post list method throws ApiError.bad, and the refresh must still end
        // rather than keep spinning.
        server().gateway().register("pm.ppt.forumPost.queryForumPostList", r -> {
            throw ApiError.bad("服务器维护中");
        });
        // autoRefresh returns true when it actually starts a refresh.
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh ended", () -> !refresh.isRefreshing());
    }

    @Test
    public void aCommunityWithoutCategoriesShowsAnEmptyForum() throws Exception {
        login("13812345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityFragment forum = openForum(main);
        RecyclerView header = forum.getView().findViewById(R.id.header);
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        // The category method now answers with an empty list, so after the community change both
        // the header and the post list must be empty.
        server().gateway().register("pm.ppt.forumCategory.queryForumCategoryList", r -> Json.obj("forumCategoryList", new JsonArray()));
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(0).select();
        EventBusUtil.sendEvent(new Event<>(1, "1003"));
        tabs.getTabAt(1).select();
        waitUntil("the new community's categories", () -> "1003".equals(lastRequest("pm.ppt.forumCategory.queryForumCategoryList").str("communityId")));
        answersHandled();
        assertEquals(0, header.getAdapter().getItemCount());
        assertEquals(0, posts.getAdapter().getItemCount());
    }

    /** Waits for the home page's community, opens the forum tab and waits for its first posts. */
    static CommunityFragment openForum(MainActivity main) {
        waitUntil("the home page's community", () -> LitePal.findFirst(Community.class) != null);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // Position 1 in the fragment list is the forum fragment, as MainActivityTest checks.
        CommunityFragment forum = (CommunityFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView posts = forum.getView().findViewById(R.id.node_recycler);
        // Each caller therefore starts with the first category's first page already shown.
        waitUntil("the posts", () -> posts.getAdapter().getItemCount() > 0);
        return forum;
    }

    /**
     * Casts the adapter's item at position to the post bean; the list must use a BaseQuickAdapter
     * of post beans and the position must be within its data, or this throws.
     */
    public static CommunityModel.ForumPostListBean post(RecyclerView list, int position) {
        return (CommunityModel.ForumPostListBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /** Types the text into the open comment dialog and presses 提交. */
    static void reply(String text) {
        // Uses the latest dialog Robolectric recorded, so the comment dialog must be the last one
        // opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first EditText found in the dialog receives the text.
        find(dialog, EditText.class).setText(text);
        clickText(dialog, "提交");
    }

    /** The first view of the type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first: the root is checked before its children, and the children in
        // index order. A view that is neither of the type nor a ViewGroup gives null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> praises(String postId) {
        // Reads the post's praiseMemberIds array from the server's record as a raw List of member
        // id strings.
        return Json.GSON.fromJson(area(ForumArea.class).post(postId).get("praiseMemberIds"), List.class);
    }
}
