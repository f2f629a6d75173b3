/*
 * Checks the round trip of choosing a community. The home page loads for the member's current
 * community, and its first row opens the community list. Picking a row returns code 101 with the
 * chosen id. That result is then handed back to MainActivity, which must reload the home page,
 * replace the stored community and update the member on the server.
 */
package com.privaria.hshlife.ui.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.db.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a community: the list comes from the server, the choice goes back to the home page, which reloads for it and stores it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityListActivityTest extends AppTest {

    @Test
    public void chosenCommunityReloadsTheHomePage() {
        User user = login("13800000015");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler);
        // A Community row stored through LitePal is the sign that the home page's first load
        // finished.
        waitUntil("the home page", () -> LitePal.findFirst(Community.class) != null);
        // The stub starts this member in community 1001, so a later change to 1003 is visible.
        assertEquals("1001", Json.s(area(MemberArea.class).member(user.getUid()), "communityId"));
        row(home, 0).findViewById(R.id.area).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityListActivity.class.getName(), pick.getComponent().getClassName());

        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // The stub serves three communities; the one picked below is the last of them.
        waitUntil("the communities", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("白洋淀家园", ((TextView) row(rows, 2).findViewById(R.id.area_name)).getText().toString());
        row(rows, 2).performClick();
        // MainActivity has to treat result code 101, carrying a communityId extra, as a community
        // choice.
        assertEquals(101, shadowOf(list).getResultCode());
        assertEquals("1003", shadowOf(list).getResultIntent().getStringExtra("communityId"));

        // The code and intent are replayed under the original pick intent, as Android would
        // deliver them.
        shadowOf(main).receiveResult(pick, 101, shadowOf(list).getResultIntent());
        waitUntil("the new community", () -> "1003".equals(LitePal.findFirst(Community.class).getCommunityId()));
        // The choice replaces the stored community rather than adding a second row.
        assertEquals(1, LitePal.findAll(Community.class).size());
        // The reload sends the new id to the init call, and the member record on the server is
        // switched too.
        assertEquals("1003", lastRequest("pm.ppt.init.communityInit").str("communityId"));
        assertEquals("1003", Json.s(area(MemberArea.class).member(user.getUid()), "communityId"));
        waitUntil("the home page shows it", () -> "白洋淀家园".equals(((TextView) row(home, 0).findViewById(R.id.area)).getText().toString()));
        // the notice board holds the chosen community's 3 notices, two to a page
        assertEquals(2, ((ViewGroup) row(home, 6).findViewById(R.id.upview)).getChildCount());
    }
}
