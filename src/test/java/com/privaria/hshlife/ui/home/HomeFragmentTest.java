/*
 * Checks how the home page loads and what its rows open. The first test empties the stub's
 * community list so the init call fails and the refresh button appears. It then restores the list
 * and taps the button, and the full page must load. Each kind of row must then start its screen or
 * show a toast. The second test stores a location first and expects the init call to use it and to
 * pick the nearest community. The click helper runs the main looper so a click's started activity
 * can be read right away.
 */
package com.privaria.hshlife.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.ui.community.CommunityNoticeActivity;
import com.privaria.hshlife.ui.home.paycost.PayCostMainActivity;
import com.privaria.hshlife.ui.home.runerrands.RunErrandsMainActivity;
import com.privaria.hshlife.ui.login.LoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.areas.CommunityArea;
import stubserver.areas.TakeoutArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: a failed load shows the refresh button, which retries; the sections fill and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    @Test
    public void failedLoadRetriesThenMenuAndAdsOpenTheirScreens() {
        // The stub hands out its live list, so clearing it makes the next init fail; the copy is
        // kept so the same entries can be put back.
        List<JsonObject> communities = area(CommunityArea.class).communities();
        List<JsonObject> saved = new ArrayList<>(communities);
        communities.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fab = activity.findViewById(R.id.fab_shuaxin);
        waitUntil("the failed load", () -> fab.getVisibility() == View.VISIBLE);
        // With no stored location the init call sends this default longitude, the same point used
        // below to count the delivering shops.
        assertEquals("116.0241536", lastRequest("pm.ppt.init.communityInit").str("longitude"));
        // A failed load stores no community.
        assertEquals(null, LitePal.findFirst(Community.class));

        // The communities must be back before the refresh button is tapped, or the retry fails
        // again.
        communities.addAll(saved);
        fab.performClick();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The wait needs both the button hidden and more than eight rows, so a half-filled list
        // does not pass.
        waitUntil("the home page", () -> fab.getVisibility() == View.GONE && recycler.getAdapter().getItemCount() > 8);
        assertEquals("1001", LitePal.findFirst(Community.class).getCommunityId());
        // The service phone constant is set from the init answer as a side effect of loading.
        assertEquals("400-031-2580", Constants.SERIVCE_PHONE);
        assertEquals("雄州花园", ((TextView) row(recycler, 0).findViewById(R.id.area)).getText().toString());
        // Row 6 is the notice board, showing the first notice's title.
        assertEquals("冬季供暖试水通知", ((TextView) row(recycler, 6).findViewById(R.id.tv1)).getText().toString());
        // top bar, 5 menu entries, notices, 3 ads, hint, then the shops that deliver here
        assertEquals(11 + area(TakeoutArea.class).shopsDeliveringTo(116.0241536, 39.12056).size(), recycler.getAdapter().getItemCount());

        // No member is logged in here, so menu row 1 and ad row 7 lead to the login screen instead
        // of their targets.
        assertEquals(LoginMainActivity.class.getName(), click(activity, recycler, 1).getComponent().getClassName());
        assertEquals(PayCostMainActivity.class.getName(), click(activity, recycler, 2).getComponent().getClassName());
        // Row 3 starts nothing and only shows a toast; click returns null when no activity was
        // started.
        assertEquals(null, click(activity, recycler, 3));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        Intent notices = click(activity, recycler, 6);
        assertEquals(CommunityNoticeActivity.class.getName(), notices.getComponent().getClassName());
        // The notice list receives the loaded community's id as an extra.
        assertEquals("1001", notices.getStringExtra("communityId"));
        assertEquals(LoginMainActivity.class.getName(), click(activity, recycler, 7).getComponent().getClassName());
        assertEquals(RunErrandsMainActivity.class.getName(), click(activity, recycler, 9).getComponent().getClassName());
    }

    @Test
    public void withoutAChoiceTheStoredLocationPicksTheNearestCommunity() {
        // The saved location replaces the default point, so the init request and the community
        // chosen both follow it.
        LocationData here = new LocationData();
        here.setLongitude(116.0115);
        here.setLatitude(39.133);
        here.save();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home page", () -> LitePal.findFirst(Community.class) != null);
        // Without a stored choice, the community nearest the saved point (1003) is picked over the
        // default 1001.
        assertEquals("1003", LitePal.findFirst(Community.class).getCommunityId());
        assertEquals("116.0115", lastRequest("pm.ppt.init.communityInit").str("longitude"));
        assertEquals("白洋淀家园", ((TextView) row(activity.findViewById(R.id.recycler), 0).findViewById(R.id.area)).getText().toString());
    }

    private static Intent click(MainActivity activity, RecyclerView recycler, int position) {
        row(recycler, position).performClick();
        // Click handling may be posted to the main looper, so it is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
