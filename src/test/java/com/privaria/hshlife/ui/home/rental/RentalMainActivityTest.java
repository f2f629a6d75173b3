/*
 * Checks browsing houses to rent or buy. Ten copies of one house are added to the stub first, so
 * the full list needs a second page. The main screen shows only the top houses, and its more
 * button opens the full list. There the test loads a second page, then refreshes back to the
 * first. It then opens one house's detail and checks its fields, labels, dial link and picture
 * banner. A second test opens an entrusted house, which shows its agent instead of the owner, and
 * an unknown id, which the server refuses. The static helpers are shared with other tests.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.Rental;
import com.privaria.hshlife.ui.home.rental.adapter.RentalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Json;
import stubserver.areas.RentalArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: the houses on top, the whole list paged, and one house's detail. */
@RunWith(RobolectricTestRunner.class)
public class RentalMainActivityTest extends AppTest {

    @Test
    public void topHousesThenAllHousesPagedThenOneHouse() {
        // The detail compares the stored member with the owner, so a member is logged in.
        login("13900000001");
        RentalArea rental = area(RentalArea.class);
        // Each copy gets an id x0 to x9 and a createTime that grows with i, so x9 is the newest
        // copy; deepCopy keeps edits off the original house.
        for (int i = 0; i < 10; i++) {
            JsonObject h = rental.house("30003").deepCopy();
            h.addProperty("id", "x" + i);
            h.addProperty("createTime", "2023-12-0" + i + " 08:00:00");
            rental.houses().add(h);
        }
        RentalMainActivity main = Robolectric.buildActivity(RentalMainActivity.class).setup().get();
        // Only one house is on top.
        assertEquals("[30001]", ids(main));
        main.findViewById(R.id.more_horse).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();

        RentalListActivity list = Robolectric.buildActivity(RentalListActivity.class, next).setup().get();
        // The first page of ten holds the three original houses first, then the copies newest
        // first; x2 to x0 are left for page 2.
        assertEquals("[30001, 30003, 30002, x9, x8, x7, x6, x5, x4, x3]", ids(list));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The stub now holds 13 houses, so page 2 adds the last three: 10 + 3 = 13.
        waitUntil("page 2", () -> adapter(list).getItemCount() == 13);
        assertEquals("2", lastRequest("pm.ppt.house.houseList").str("currentPage"));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh replaces the list with page 1, bringing it back to ten rows rather than adding
        // to it.
        waitUntil("page 1 again", () -> adapter(list).getItemCount() == 10);

        // Row 0 is house 30001, whose detail is checked below.
        row(list.findViewById(R.id.recycleview), 0).performClick();
        RentalHouseDetailActivity detail = Robolectric.buildActivity(RentalHouseDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil("the house", () -> text(detail, R.id.house_title).equals("雄州花园南向两居室 精装拎包入住"));
        // The fields are joined with spaces so a single assertion names any field that differs.
        assertEquals("出租 1500元/月 2室1厅 89平米 6/18 13987654321 李女士", text(detail, R.id.rental_way) + " "
                + text(detail, R.id.house_money) + " " + text(detail, R.id.hall_room) + " " + text(detail, R.id.rising_sun)
                + " " + text(detail, R.id.floor) + " " + text(detail, R.id.user_phone) + " " + text(detail, R.id.user_name));
        ViewGroup labels = detail.findViewById(R.id.label_flexbox);
        assertEquals(4, labels.getChildCount());
        assertEquals("空调", ((TextView) labels.getChildAt(0).findViewById(R.id.label)).getText().toString());
        // The phone text is linked as a tel: URL, so tapping it can dial.
        assertEquals("tel:13987654321", ((TextView) detail.findViewById(R.id.user_phone)).getUrls()[0].getURL());
        ViewGroup banner = detail.findViewById(R.id.banner);
        // The banner's first child is a ViewPager with one page per picture; this house has two.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The stub's read counter for the opened house is checked after the detail has loaded.
        assertEquals(37, Json.i(rental.house("30001"), "readNum"));
    }

    @Test
    public void anEntrustedHouseShowsItsAgentAndAnUnknownHouseIsRefused() {
        login("13987654321");
        RentalHouseDetailActivity d = detail("30002");
        // An entrusted house shows the agent's name, and the owner's layout is hidden.
        waitUntil("the house", () -> text(d, R.id.entrust_name).equals("张经理"));
        assertEquals(android.view.View.GONE, d.findViewById(R.id.user_lay).getVisibility());
        assertEquals("出售 120万元 0312-5812888", text(d, R.id.rental_way) + " " + text(d, R.id.house_money) + " " + text(d, R.id.entrust_phone));
        // A second detail screen with an unknown id must get the server's refusal as a toast.
        detail("nope");
        waitUntil("the refusal", () -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    static RentalHouseDetailActivity detail(String houseId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentalHouseDetailActivity.class).putExtra("houseId", houseId);
        return Robolectric.buildActivity(RentalHouseDetailActivity.class, start).setup().get();
    }

    static RecyclerView.Adapter adapter(android.app.Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycleview)).getAdapter();
    }

    /** Waits for the list's first answer and gives the houses' ids. */
    static String ids(android.app.Activity a) {
        RecyclerView view = a.findViewById(R.id.recycleview);
        // The adapter can be null until the first answer arrives, so it is checked before counting
        // rows.
        waitUntil("the houses", () -> view.getAdapter() != null && view.getAdapter().getItemCount() > 0);
        List<String> ids = new ArrayList<>();
        for (Rental.HouseListBean h : ((RentalAdapter) view.getAdapter()).getData()) {
            ids.add(h.getId());
        }
        return ids.toString();
    }

    public static String text(android.app.Activity a, int id) {
        // Looking up through the decor view lets the view-based overload serve both activities and
        // other roots.
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
