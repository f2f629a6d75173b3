package com.privaria.hshlife.ui.takeout.category;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.TakeOutHomeCategoryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        waitUntil("the tabs", () -> activity.mTabLayout.getTabCount() == 3);
        assertEquals(1, activity.mContentViewPager.getCurrentItem());
        HomeCategoryFragment page = (HomeCategoryFragment) ((FragmentPagerAdapter) activity.mContentViewPager.getAdapter()).getItem(1);
        waitUntil("the shops", () -> page.mRecycler.getAdapter() != null && page.mRecycler.getAdapter().getItemCount() == 1);
        assertEquals("c2", lastRequest("street/cafeteriaList").params.get("categoryId"));
        TakeOutHomeCategoryList.CafeteriaListBean shop = ((TakeOutCategoryListAdapter) page.mRecycler.getAdapter()).getItem(0);
        assertEquals("老北京炸酱面馆", shop.getShopTitle());

        settle(page.mRecycler);
        row(page.mRecycler, 0).findViewById(R.id.root_view).performClick();
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("cafeteriaId"));
    }
}
