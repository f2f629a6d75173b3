/*
 * Logs in, waits for CollectionActivity to show the one collected shop, then drives load-more
 * through an offline failure and an online retry before opening the shop.
 */
package com.privaria.hshlife.ui.my.collection;

import android.content.Intent;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The member's collected shops, paged from 0, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends AppTest {

    @Test
    public void listsCollectedShopsAndOpensOne() {
        login("13812345678");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitUntil("the collection", () -> activity.mRecycler.getAdapter().getItemCount() == 1);
        assertEquals("甜蜜时光蛋糕坊", ((CollectionAdapter) activity.mRecycler.getAdapter()).getItem(0).getTitle());

        offline();
        activity.mSrl.autoLoadMore();
        // A failed page still ends the loading state, and that end is what the test waits for.
        waitUntil("the failed next page", () -> !activity.mSrl.isLoading());
        online();
        activity.mSrl.autoLoadMore();
        waitUntil("the next page", () -> !activity.mSrl.isLoading());
        // The first page is 0, so the retry asking for page 1 shows that the failed load did not
        // move the page counter on.
        assertEquals("1", lastRequest("userInfo/1213").params.get("currentPage"));
        assertEquals(1, activity.mRecycler.getAdapter().getItemCount());
        // The online page added nothing, and autoLoadMore now returns false, so no further load
        // starts.
        assertFalse(activity.mSrl.autoLoadMore());

        settle(activity.mRecycler);
        row(activity.mRecycler, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The shop is opened with its id in the cafeteriaId extra.
        assertEquals("303", next.getStringExtra("cafeteriaId"));
    }
}
