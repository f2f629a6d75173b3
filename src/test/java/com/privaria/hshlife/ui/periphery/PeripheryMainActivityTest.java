/*
 * Opens the nearby-services home page through the launcher's "mine" tab, then checks what the page
 * asks the server and what it shows. It should show six services, a best-selling tab, the category
 * entrance pager, and a category list with its own sorting and paging. openFromMine is shared by
 * these tests. It waits for the community that the home page stores in LitePal, because the
 * services request is expected to carry that community's id. Some tests first register their own
 * gateway answer, to feed ten categories or rows with unusual grades, before the screen that asks
 * for it is built.
 */
package com.privaria.hshlife.ui.periphery;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.entity.PeripheryModel;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.privaria.hshlife.ui.periphery.activity.PeripheryListActivity;
import com.privaria.hshlife.widget.adapter.TabPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeripheryMainActivityTest extends AppTest {

    /**
     * The best-selling tab holds CateCafeteriaListBean items and a category list holds
     * ProductListBean items; both carry a product id, so one helper reads the first id of either
     * list.
     */
    private static String firstId(RecyclerView list) {
        Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        return item instanceof PeripheryModel.CateCafeteriaListBean ? ((PeripheryModel.CateCafeteriaListBean) item).getProductId()
                : ((PeripheryModel.ProductListBean) item).getProductId();
    }

    /** Opens 周边服务 from the "mine" list of the launcher screen, once the home page has stored its community. */
    static PeripheryMainActivity openFromMine(MainActivity main) {
        // The services request must carry the stored community's id, so nothing is tapped until
        // the home page has saved one.
        waitUntil("the home page's community", () -> LitePal.findFirst(Community.class) != null);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        ((ListView) main.findViewById(R.id.mine_list)).performItemClick(null, 10, 10);
        // The intent started by the mine-list click is passed to a newly built
        // PeripheryMainActivity, so its extras reach the screen.
        PeripheryMainActivity a = Robolectric.buildActivity(PeripheryMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView goods = a.findViewById(R.id.recycler);
        // The adapter may still be null before the first answer, hence the null check before
        // counting the six default services.
        waitUntil("services", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        return a;
    }

    @Test
    public void showsServicesSortsAndOpensACategory() {
        PeripheryMainActivity a = openFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        // 1001 is the community the home page stored at launch.
        assertEquals("1001", lastRequest("pm.ppt.init.aroundService").str("communityId"));
        // The service charge is checked after the page loads, because the order totals in other
        // tests add it.
        assertEquals(5.0, Constants.PERIPHER_SERIVCE_PRICE, 0.001);
        ViewPager entrance = a.findViewById(R.id.main_home_entrance_vp);
        // With the default categories, all of them fit on one entrance page.
        assertEquals(1, entrance.getAdapter().getCount());

        // rb_b opens the second tab, whose list is requested with sortType "1" and puts product
        // 501 first.
        tap(a, R.id.rb_b);
        ViewPager tabs = a.findViewById(R.id.contentViewPager);
        RecyclerView sorted = ((TabPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recycler);
        waitUntil("best selling first", () -> sorted.getAdapter().getItemCount() == 6 && "501".equals(firstId(sorted)));
        assertEquals("1", lastRequest("pm.ppt.product.listSort").str("sortType"));

        // Each entrance page is a RecyclerView; row 1 of the first page is the second category.
        RecyclerView page = (RecyclerView) entrance.getChildAt(0);
        assertEquals("家电维修", ((TextView) row(page, 1).findViewById(R.id.title)).getText().toString());
        row(page, 1).findViewById(R.id.conLay).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PeripheryListActivity.class.getName(), open.getComponent().getClassName());
        PeripheryListActivity list = Robolectric.buildActivity(PeripheryListActivity.class, open).setup().get();
        RecyclerView products = list.findViewById(R.id.recycleview);
        // The default answer puts two products in this category.
        waitUntil("category", () -> products.getAdapter().getItemCount() == 2);
        // fuel_gas changes the order so that product 504 leads.
        tap(list, R.id.fuel_gas);
        waitUntil("cheapest first", () -> "504".equals(firstId(products)));

        // after a load-more another sort starts again at its first page
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoLoadMore reports that a load has started; waiting until loading clears lets page 2
        // arrive before the sort changes.
        assertTrue(refresh.autoLoadMore());
        waitUntil("page 2", () -> !refresh.isLoading());
        tap(list, R.id.property);
        waitUntil("best selling first", () -> "503".equals(firstId(products)));
        // After a second page was loaded, the new sort asks again for page "1", and another
        // load-more can still start.
        assertEquals("1", lastRequest("pm.ppt.product.list").str("currentPage"));
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void decimalEmptyAndMissingGradesShowTheirWholeStars() {
        PeripheryMainActivity a = openFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The best-selling answer is replaced before the tab is opened, so the tab lists the three
        // graded() rows.
        server().gateway().register("pm.ppt.product.listSort", r -> Json.obj("cateCafeteriaList", graded()));
        tap(a, R.id.rb_b);
        ViewPager tabs = a.findViewById(R.id.contentViewPager);
        RecyclerView sorted = ((TabPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recycler);
        waitUntil("the graded services", () -> sorted.getAdapter().getItemCount() == 3);
        // Only whole stars fill: "4.5" gives 4, and both the empty and the missing gradeAVG give
        // 0.
        assertEquals(Arrays.asList(4, 0, 0), Arrays.asList(stars(row(sorted, 0)), stars(row(sorted, 1)), stars(row(sorted, 2))));

        server().gateway().register("pm.ppt.product.list", r -> Json.obj("productList", graded()));
        // Built directly with category extras instead of through the entrance, since only how the
        // rows render is checked here.
        PeripheryListActivity list = Robolectric.buildActivity(PeripheryListActivity.class,
                new Intent().putExtra("categoryId", "2").putExtra("categoryName", "家电维修")).setup().get();
        RecyclerView products = list.findViewById(R.id.recycleview);
        waitUntil("the graded category", () -> products.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(4, 0, 0), Arrays.asList(stars(row(products, 0)), stars(row(products, 1)), stars(row(products, 2))));
    }

    @Test
    public void aSecondEntrancePageShowsAndOpensItsOwnCategories() {
        // Ten categories are more than one entrance page holds.
        JsonArray categories = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            categories.add(Json.obj("id", String.valueOf(i), "name", "分类" + i));
        }
        // Registered before MainActivity is built, so the services page opened below gets this
        // answer.
        server().gateway().register("pm.ppt.init.aroundService", r -> Json.obj("serviceCharge", 5.0,
                "productCategoryList", categories, "cateCafeteriaList", new JsonArray()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home page's community", () -> LitePal.findFirst(Community.class) != null);
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        ((ListView) main.findViewById(R.id.mine_list)).performItemClick(null, 10, 10);
        PeripheryMainActivity a = Robolectric.buildActivity(PeripheryMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager entrance = a.findViewById(R.id.main_home_entrance_vp);
        // The ten categories split into pages of eight and two; the second page's count of two
        // below shows this split.
        waitUntil("two entrance pages", () -> entrance.getAdapter() != null && entrance.getAdapter().getCount() == 2);
        // The second page is read as child 1 only after settle has run on the pager.
        settle(entrance);
        RecyclerView second = (RecyclerView) entrance.getChildAt(1);
        assertEquals(2, second.getAdapter().getItemCount());
        assertEquals("分类10", ((TextView) row(second, 1).findViewById(R.id.title)).getText().toString());
        row(second, 1).findViewById(R.id.conLay).performClick();
        // Row 1 of the second page is the tenth category: 8 rows on the first page plus the 2nd
        // row here gives id "10".
        assertEquals("10", shadowOf(a).getNextStartedActivity().getStringExtra("categoryId"));
    }

    /** A decimal, an empty and a missing average grade. */
    private static JsonArray graded() {
        // All three rows have an id and a name; they differ only in how gradeAVG is given.
        JsonArray rows = new JsonArray();
        rows.add(Json.obj("productId", "503", "productName", "空调清洗", "gradeAVG", "4.5"));
        rows.add(Json.obj("productId", "504", "productName", "洗衣机维修上门检测", "gradeAVG", ""));
        rows.add(Json.obj("productId", "505", "productName", "普通门锁开锁"));
        return rows;
    }

    /** The filled stars of a row's grade: those without the empty star image. */
    private static int stars(View row) {
        // Holds one child per star, each with an img view; a star counts as filled when its
        // drawable came from star_s.
        ViewGroup star = row.findViewById(R.id.star);
        int filled = 0;
        for (int i = 0; i < star.getChildCount(); i++) {
            filled += shadowOf(((ImageView) star.getChildAt(i).findViewById(R.id.img)).getDrawable()).getCreatedFromResId() == R.mipmap.star_s ? 1 : 0;
        }
        return filled;
    }

    @Test
    public void communityChosenOnTheHomePageIsTheOneOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home page's community", () -> LitePal.findFirst(Community.class) != null);
        // The area control on the first home row opens the community picker.
        row(main.findViewById(R.id.recycler), 0).findViewById(R.id.area).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Three communities are listed; row 2, the third one, is community 1003.
        waitUntil("the communities", () -> rows.getAdapter().getItemCount() == 3);
        row(rows, 2).performClick();
        // The picker's result intent is handed to MainActivity with request code 101, the way a
        // finished picker returns it.
        shadowOf(main).receiveResult(pick, 101, shadowOf(list).getResultIntent());
        waitUntil("the new community", () -> "1003".equals(LitePal.findFirst(Community.class).getCommunityId()));

        // Opening the services page after the change checks that 1003, not 1001, is sent.
        openFromMine(main);
        assertEquals("1003", lastRequest("pm.ppt.init.aroundService").str("communityId"));
    }
}
