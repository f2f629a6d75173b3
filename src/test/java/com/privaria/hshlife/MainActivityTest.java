/*
 * Drives MainActivity under Robolectric from a fresh start through its three tabs and the mine
 * list, and checks which screen each tap starts. The test first waits for the startup data, a
 * stored Community row and the service-city map, before it touches the tabs. While logged out, the
 * forum tab and the settings entry start the login. After a login, the same taps open their own
 * screens. clickMine clicks a list row and returns the intent it started, so each assertion reads
 * only what its own click started.
 */
package com.privaria.hshlife;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.BaseApp;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.ui.community.CommunityFragment;
import com.privaria.hshlife.ui.home.HomeFragment;
import com.privaria.hshlife.ui.login.LoginMainActivity;
import com.privaria.hshlife.ui.my.realestate.MyREAdressActivity;
import com.privaria.hshlife.ui.my.setting.MySettingActivity;
import com.privaria.hshlife.ui.periphery.PeripheryMainActivity;
import com.privaria.hshlife.ui.periphery.activity.MyPeripheryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: BaseApp and MainActivity, its tabs and the "mine" list (login first where needed). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchAndMineEntriesStartTheirScreens() {
        // Checks that Robolectric built the app's own application class rather than a plain
        // Application, unlike ReplacementServerClientTest, which configures one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold before going on, because the service-city list check below
        // reads AppHolder state that is only filled after startup.
        waitUntil("the home page and the service cities", () -> LitePal.findFirst(Community.class) != null
                && "370100".equals(AppHolder.getInstance().serviceCityMap.get("济南")));
        assertTrue(AppHolder.getInstance().serviceCityList.contains("保定"));
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Positions 0 and 1 of the fragment list are the home and forum fragments, and the later
        // visibility checks use only these two.
        assertTrue(fragments.get(0) instanceof HomeFragment && fragments.get(1) instanceof CommunityFragment);
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        ListView mine = activity.findViewById(R.id.mine_list);
        assertEquals(3, tabs.getTabCount());
        assertTrue(fragments.get(0).isVisible() && !fragments.get(1).isVisible());

        // The forum needs a login: without one its tab opens the login and the home page stays.
        tabs.getTabAt(1).select();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only the activity started by its own tap.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragments.get(0).isVisible() && !fragments.get(1).isVisible());
        tabs.getTabAt(2).select();
        // The third tab hides both fragments and shows the mine list in their place.
        assertTrue(!fragments.get(0).isVisible() && !fragments.get(1).isVisible());
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("个人设置", mine.getAdapter().getItem(0));

        // Without a login the settings entry opens the login, the community list and services open directly.
        assertEquals(LoginMainActivity.class.getName(), clickMine(activity, 0).getComponent().getClassName());
        // Rows 8 and 10 start their screens without a login; positions follow the adapter's item
        // order, with row 0 being the settings entry checked above.
        assertEquals(MyREAdressActivity.class.getName(), clickMine(activity, 8).getComponent().getClassName());
        assertEquals(PeripheryMainActivity.class.getName(), clickMine(activity, 10).getComponent().getClassName());
        // After this login, row 0 opens the settings screen instead of the login, and row 7 is
        // checked only in this logged-in state.
        login("13800000005");
        assertEquals(MySettingActivity.class.getName(), clickMine(activity, 0).getComponent().getClassName());
        assertEquals(MyPeripheryListActivity.class.getName(), clickMine(activity, 7).getComponent().getClassName());
        tabs.getTabAt(1).select();
        assertTrue(!fragments.get(0).isVisible() && fragments.get(1).isVisible());
        // Once the forum fragment is shown, the mine list is hidden again.
        assertEquals(View.GONE, mine.getVisibility());
        tabs.getTabAt(0).select();
        assertTrue(fragments.get(0).isVisible() && !fragments.get(1).isVisible());
    }

    /**
     * Clicks the row at the given position, passing no view and the position as the row id, and
     * returns the intent that was started, or null if none was.
     */
    private static Intent clickMine(MainActivity activity, int position) {
        ListView mine = activity.findViewById(R.id.mine_list);
        mine.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }
}
