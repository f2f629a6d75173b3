/*
 * Checks the notice list and the notice detail without any login. The list is built from a
 * communityId extra and fills ten rows. An explicit load-more call brings the rest, and the test
 * checks the page number sent. The newest notice's title and content must head the list. Tapping
 * it starts the detail screen, which shows the same text. That detail load also raises the stub's
 * view count by one and shows the new count. A second test checks that an unknown notice id shows
 * the server's message and leaves the count empty.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.CommunityArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notices: the community's notices page by page, newest first; one opens with its text and view count. */
@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeActivityTest extends AppTest {

    @Test
    public void noticesListPageByPageAndOneOpens() {
        Intent start = new Intent().putExtra("communityId", "1001");
        CommunityNoticeActivity list = Robolectric.buildActivity(CommunityNoticeActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // The first page holds ten notices.
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // onLoadMore is called directly with the activity's refresh layout instead of a scroll
        // gesture.
        list.onLoadMore((SmartRefreshLayout) list.findViewById(R.id.refreshLayout));
        // Twelve rows in all means the second page added two, and they were appended rather than
        // replacing the first page.
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals("2", lastRequest("pm.ppt.propertyNotice.queryPropertyNoticeList").str("currentPage"));

        // The test expects this notice at row 0 because the list is newest first.
        JsonObject newest = area(CommunityArea.class).notice("n100112");
        View first = row(rows, 0);
        assertEquals(Json.s(newest, "noticeTitle"), ((TextView) first.findViewById(R.id.notice_title)).getText().toString());
        assertEquals(Json.s(newest, "content"), ((TextView) first.findViewById(R.id.notice_content)).getText().toString());
        first.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CommunityNoticeDetailActivity.class.getName(), open.getComponent().getClassName());

        // The count is read before the detail opens so the increment can be measured.
        int views = Json.i(newest, "num");
        CommunityNoticeDetailActivity detail = Robolectric.buildActivity(CommunityNoticeDetailActivity.class, open).setup().get();
        TextView num = detail.findViewById(R.id.noticeNum);
        waitUntil("the notice", () -> num.getText().length() > 0);
        // Opening the detail adds exactly one to the stub's count, and the label shows the raised
        // number, e.g. 5 becomes 6.
        assertEquals(views + 1, Json.i(newest, "num"));
        assertEquals("浏览量：" + (views + 1), num.getText().toString());
        assertEquals(Json.s(newest, "noticeTitle"), ((TextView) detail.findViewById(R.id.noticeTitle)).getText().toString());
        assertEquals(Json.s(newest, "content"), ((TextView) detail.findViewById(R.id.node_content)).getText().toString());
    }

    @Test
    public void unknownNoticeShowsTheServersMessage() {
        Intent open = new Intent().putExtra("propertyNoticeId", "gone");
        CommunityNoticeDetailActivity detail = Robolectric.buildActivity(CommunityNoticeDetailActivity.class, open).setup().get();
        // The server's message is shown as a toast; the test waits for it because the answer
        // arrives asynchronously.
        waitUntil("the answer", () -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The count label stays empty, so a failed load fills none of the fields.
        assertEquals("", ((TextView) detail.findViewById(R.id.noticeNum)).getText().toString());
    }
}
