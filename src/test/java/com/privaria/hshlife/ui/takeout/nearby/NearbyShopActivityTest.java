/*
 * Robolectric tests of the nearby shop list, loaded in pages of ten by the
 * homeCategory/nearbyShopList request. The first test checks the order of the stub's three shops
 * and collects the top one. It then refreshes to see the collected flag come back from the stub,
 * and opens a shop. The second test adds ten shops so the list spans two pages, then checks that a
 * load-more that failed while offline fetches page 2 on retry.
 */
package com.privaria.hshlife.ui.takeout.nearby;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.areas.TakeoutArea;
import stubserver.areas.TakeoutShopArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Nearby shops, nearest first: refresh, the end of the list, collecting and opening a shop. */
@RunWith(RobolectricTestRunner.class)
public class NearbyShopActivityTest extends AppTest {

    @Test
    public void nearestShopsFirstCollectAndOpen() {
        login("13812345678");
        NearbyShopActivity activity = Robolectric.buildActivity(NearbyShopActivity.class).setup().get();
        NearbyShopAdapter adapter = (NearbyShopAdapter) activity.mRecycler.getAdapter();
        waitUntil("the shops", () -> adapter.getItemCount() == 3);
        // Nearest first, the stub's shops come back as 301, 303, 302.
        assertEquals(Arrays.asList("301", "303", "302"), Arrays.asList(adapter.getItem(0).getShopId(),
                adapter.getItem(1).getShopId(), adapter.getItem(2).getShopId()));
        // Three shops fill less than one page, so load-more cannot start.
        assertFalse(activity.mSrl.autoLoadMore());
        settle(activity.mRecycler);

        // Collecting row 0 (301) sets its flag in the adapter and appends 301 to the member's
        // collections after 303, which was already there.
        row(activity.mRecycler, 0).findViewById(R.id.collection).performClick();
        waitUntil("the collection", () -> "1".equals(adapter.getItem(0).getIsCollected()));
        assertEquals(Arrays.asList("303", "301"), area(TakeoutShopArea.class).collections("20001"));
        activity.mSrl.autoRefresh();
        waitUntil("the refresh", () -> !activity.mSrl.isRefreshing());
        // After the refresh the flag is still "1", so it comes from the server and not only from
        // the local change.
        assertEquals("1", adapter.getItem(0).getIsCollected());

        settle(activity.mRecycler);
        row(activity.mRecycler, 2).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // The third row, 302, starts ShopActivity with its id as "cafeteriaId".
        assertEquals("302", next.getStringExtra("cafeteriaId"));
    }

    @Test
    public void failedLoadMoreAsksTheSamePageAgain() {
        login("13812345678");
        for (int i = 1; i <= 10; i++) { // 13 shops nearby: two pages
            // Each copy of 301 keeps its location and gets a new id, 401 to 410.
            JsonObject shop = area(TakeoutArea.class).shop("301").deepCopy();
            shop.addProperty("id", String.valueOf(400 + i));
            area(TakeoutArea.class).shops().add(shop);
        }
        NearbyShopActivity activity = Robolectric.buildActivity(NearbyShopActivity.class).setup().get();
        waitUntil("the first page", () -> activity.mRecycler.getAdapter().getItemCount() == 10);

        offline();
        activity.mSrl.autoLoadMore();
        waitUntil("the failure", () -> !activity.mSrl.isLoading());
        online();
        activity.mSrl.autoLoadMore();
        waitUntil("the second page", () -> !activity.mSrl.isLoading());
        assertEquals("2", lastRequest("homeCategory/nearbyShopList").params.get("pageNum"));
        // The retry asks for page 2 and adds the 3 remaining shops: 10 + 3 = 13.
        assertEquals(13, activity.mRecycler.getAdapter().getItemCount());
    }
}
