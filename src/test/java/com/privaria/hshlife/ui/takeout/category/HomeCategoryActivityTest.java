/*
 * Robolectric tests of the category screen, which opens with tabs built from the stub's categories
 * and turns to the one named in the extras. Each tab's HomeCategoryFragment lists its category's
 * shops from the street/cafeteriaList request, in pages of ten. The second test enlarges the
 * noodle category to need two pages, then checks that a failed load-more is retried for the same
 * page.
 */
package com.privaria.hshlife.ui.takeout.category;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.TakeOutHomeCategoryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;
import stubserver.areas.TakeoutArea;
import stubserver.areas.TakeoutShopArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A category's tabs open on the asked one, whose page lists that category's shops. */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryActivityTest extends AppTest {

    @Test
    public void opensOnTheAskedCategoryWithItsShops() {
        login("13812345678");
        HomeCategoryActivity activity = Robolectric.buildActivity(HomeCategoryActivity.class, new Intent()
                .putExtra("belong", "1").putExtra("categoryId", "c2").putExtra("categoryName", "面食")).setup().get();
        // The stub has three categories; c2 is the second, so the pager opens at index 1.
        waitUntil("the tabs", () -> activity.mTabLayout.getTabCount() == 3);
        assertEquals(1, activity.mContentViewPager.getCurrentItem());
        HomeCategoryFragment page = (HomeCategoryFragment) ((FragmentPagerAdapter) activity.mContentViewPager.getAdapter()).getItem(1);
        waitUntil("the shops", () -> page.mRecycler.getAdapter() != null && page.mRecycler.getAdapter().getItemCount() == 1);
        // The page's request carries its own category id, not the first tab's.
        assertEquals("c2", lastRequest("street/cafeteriaList").params.get("categoryId"));
        TakeOutHomeCategoryList.CafeteriaListBean shop = ((TakeOutCategoryListAdapter) page.mRecycler.getAdapter()).getItem(0);
        assertEquals("老北京炸酱面馆", shop.getShopTitle());

        settle(page.mRecycler);
        // Tapping the shop row starts the shop screen with the shop id 301 as "cafeteriaId".
        row(page.mRecycler, 0).findViewById(R.id.root_view).performClick();
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("cafeteriaId"));
    }

    @Test
    public void failedLoadMoreAsksTheSamePageAgain() throws ReflectiveOperationException {
        login("13812345678");
        // TakeoutShopArea keeps its category data in a private "home" field, so reflection is used
        // to reach the c2 category's shopIds.
        java.lang.reflect.Field home = TakeoutShopArea.class.getDeclaredField("home");
        home.setAccessible(true);
        JsonArray noodleShops = Json.find(Json.objects((JsonObject) home.get(area(TakeoutShopArea.class)), "categories"), "id", "c2")
                .getAsJsonArray("shopIds");
        for (int i = 1; i <= 10; i++) { // 11 noodle shops: two pages
            // Each copy of shop 301 gets its own id, 401 to 410, and goes into both the shop list
            // and c2's shopIds, so the category query returns it.
            JsonObject shop = area(TakeoutArea.class).shop("301").deepCopy();
            shop.addProperty("id", String.valueOf(400 + i));
            area(TakeoutArea.class).shops().add(shop);
            noodleShops.add(String.valueOf(400 + i));
        }
        HomeCategoryActivity activity = Robolectric.buildActivity(HomeCategoryActivity.class, new Intent()
                .putExtra("belong", "1").putExtra("categoryId", "c2").putExtra("categoryName", "面食")).setup().get();
        waitUntil("the tabs", () -> activity.mTabLayout.getTabCount() == 3);
        HomeCategoryFragment page = (HomeCategoryFragment) ((FragmentPagerAdapter) activity.mContentViewPager.getAdapter()).getItem(1);
        // The first page holds 10 of the 11 shops.
        waitUntil("the first page", () -> page.mRecycler.getAdapter() != null && page.mRecycler.getAdapter().getItemCount() == 10);

        // Offline, the load-more request fails. If the page number still moved on, the retry would
        // ask for empty page 3 and the count would stay 10. Asking page 2 again gives 10 + 1 = 11.
        offline();
        page.mSrl.autoLoadMore();
        waitUntil("the failure", () -> !page.mSrl.isLoading());
        online();
        page.mSrl.autoLoadMore();
        waitUntil("the second page", () -> !page.mSrl.isLoading());
        assertEquals(11, page.mRecycler.getAdapter().getItemCount());
    }
}
