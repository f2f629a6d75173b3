/*
 * Robolectric tests of a group's shop list, opened with "title" and "groupId" extras and loaded in
 * pages through the grpActInfoList request. The first test loads group g1's two shops, asks for
 * page 2 and gets an empty page, which ends loading more, then opens a shop. The second test
 * checks that a load-more failed while offline asks for page 2 again once back online.
 */
package com.privaria.hshlife.ui.takeout.moreshop;

import android.content.Intent;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A group's shops: the first page, loading more until an empty page, opening a shop. */
@RunWith(RobolectricTestRunner.class)
public class MoreShopActivityTest extends AppTest {

    @Test
    public void groupShopsLoadUntilAnEmptyPage() {
        login("13812345678");
        MoreShopActivity activity = Robolectric.buildActivity(MoreShopActivity.class, new Intent()
                .putExtra("title", "品质好店").putExtra("groupId", "g1")).setup().get();
        MoreShopAdapter adapter = (MoreShopAdapter) activity.mRecycler.getAdapter();
        waitUntil("the shops", () -> adapter.getItemCount() == 2);
        assertEquals("甜蜜时光蛋糕坊", adapter.getItem(0).getShopTitle());
        // The first shop comes back already collected by this member.
        assertEquals("1", adapter.getItem(0).getIsCollected());

        activity.mSrl.autoLoadMore();
        // Page 2 is requested and comes back empty, so the count stays at 2.
        waitUntil("page 2", () -> "2".equals(lastRequest("grpActInfoList").params.get("pageNum")) && !activity.mSrl.isLoading());
        assertEquals(2, adapter.getItemCount());
        // After the empty page, autoLoadMore returns false: no further load can be started.
        assertFalse(activity.mSrl.autoLoadMore());

        settle(activity.mRecycler);
        // The second row opens shop 301.
        row(activity.mRecycler, 1).findViewById(R.id.root_view).performClick();
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("cafeteriaId"));
    }

    @Test
    public void failedLoadMoreAsksTheSamePageAgain() {
        login("13812345678");
        MoreShopActivity activity = Robolectric.buildActivity(MoreShopActivity.class, new Intent()
                .putExtra("title", "品质好店").putExtra("groupId", "g1")).setup().get();
        waitUntil("the shops", () -> activity.mRecycler.getAdapter().getItemCount() == 2);

        offline();
        activity.mSrl.autoLoadMore();
        waitUntil("the failure", () -> !activity.mSrl.isLoading());
        online();
        activity.mSrl.autoLoadMore();
        waitUntil("page 2", () -> !activity.mSrl.isLoading());
        // The failed attempt does not move the page on: the retry still asks for page 2.
        assertEquals("2", lastRequest("grpActInfoList").params.get("pageNum"));
    }
}
