/*
 * Drives TakeOutMainActivity against the stub server's homeInit data. The first test waits for two
 * shop groups and checks the location text, the ad list and the first group. It then toggles
 * collection on two shops of the first group and checks both the bean flag and TakeoutShopArea's
 * collections for member 20001. The second test recreates the activity and expects exactly one
 * TakeOutMainFragment afterwards. The third answers the location picker with a new place and
 * expects homeInit to be sent again with that place.
 */
package com.privaria.hshlife.ui.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.entity.HomeTakeOutBean;
import com.privaria.hshlife.ui.takeout.home.TakeOutMainListAdapter;
import com.privaria.hshlife.ui.takeout.selectaddress.GetTakeOutForPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import stubserver.areas.TakeoutShopArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The takeout home: menu pages, ads and shop groups from homeInit, the location line, collecting a shop. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutMainActivityTest extends AppTest {

    @Test
    public void homeShowsGroupsAndCollectingTogglesTheShop() {
        login("13812345678");
        TakeOutMainActivity activity = Robolectric.buildActivity(TakeOutMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The home is loaded once the outer list holds its two groups.
        waitUntil("the home", () -> list.getAdapter().getItemCount() == 2);

        assertEquals("白沟公园", ((TextView) activity.findViewById(R.id.locationText)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.center_ad)).getAdapter().getItemCount());
        HomeTakeOutBean.ActivityGroupListBean group = ((TakeOutMainListAdapter) list.getAdapter()).getItem(0);
        assertEquals("品质好店", group.getTitle());
        assertEquals("甜蜜时光蛋糕坊", group.getItemList().get(0).getShopTitle());
        // The first shop starts as collected, so the first tap below uncollects it.
        assertEquals("1", group.getItemList().get(0).getIsCollected());

        // Each outer row holds a nested shop list, and the outer list is settled twice before rows
        // of that nested list are read.
        settle(list);
        settle(list);
        RecyclerView shops = row(list, 0).findViewById(R.id.recycler);
        row(shops, 0).findViewById(R.id.collection).performClick();
        // After the first toggle, the member has no collected shops.
        waitUntil("the collection", () -> "0".equals(group.getItemList().get(0).getIsCollected()));
        assertEquals(Collections.emptyList(), area(TakeoutShopArea.class).collections("20001"));
        row(shops, 1).findViewById(R.id.collection).performClick();
        waitUntil("the second collection", () -> "1".equals(group.getItemList().get(1).getIsCollected()));
        // After the second toggle, the member's collections hold 301.
        assertEquals(Arrays.asList("301"), area(TakeoutShopArea.class).collections("20001"));
    }

    @Test
    public void recreatedScreenKeepsOneHome() {
        login("13812345678");
        ActivityController<TakeOutMainActivity> controller = Robolectric.buildActivity(TakeOutMainActivity.class).setup();
        waitUntil("the home", () -> lastRequest("homeCategory/homeInit") != null);
        controller.recreate();
        // Running the main looper lets the recreated activity finish restoring its fragments
        // before they are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Exactly one fragment is expected, so a fragment added anew on recreation must not sit
        // beside the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TakeOutMainFragment).count());
    }

    @Test
    public void chosenLocationReloadsTheHome() {
        login("13812345678");
        TakeOutMainActivity activity = Robolectric.buildActivity(TakeOutMainActivity.class).setup().get();
        waitUntil("the home", () -> lastRequest("homeCategory/homeInit") != null);
        tap(activity, R.id.locationLinear);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetTakeOutForPositionActivity.class.getName(), pick.getComponent().getClassName());
        // These are the keys the activity reads from the picker's data Bundle.
        Bundle place = new Bundle();
        place.putString("longitude", "117.015");
        place.putString("latitude", "36.661");
        place.putString("name", "趵突泉公园");
        place.putString("adcode", "370102");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", place));
        // The reload counts as done once a homeInit request carries the new longitude.
        waitUntil("the reload", () -> "117.015".equals(lastRequest("homeCategory/homeInit").params.get("longitude")));

        assertEquals("趵突泉公园", ((TextView) activity.findViewById(R.id.locationText)).getText().toString());
        // cityId 370100 is expected for adcode 370102, i.e. the adcode with its last two digits
        // set to 00.
        assertEquals("370100", lastRequest("homeCategory/homeInit").params.get("cityId"));
        // The chosen latitude is also stored, as the same string, on the AppHolder singleton.
        assertEquals("36.661", AppHolder.getInstance().latitude);
        RecyclerView list = activity.findViewById(R.id.list);
        // At the new place, the second group is expected to hold no shops.
        waitUntil("no shops there", () -> ((TakeOutMainListAdapter) list.getAdapter()).getItem(1).getItemList().isEmpty());
    }
}
