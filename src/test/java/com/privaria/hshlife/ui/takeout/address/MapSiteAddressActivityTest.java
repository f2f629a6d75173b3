/*
 * Tests MapSiteAddressActivity with a faked current location and the activity registered as the
 * top of the task. Nearby places fill mMapList. Typing in mEdAddress fills mInputMapList and hides
 * the map layout. Tapping a search row finishes the activity with RESULT_OK and a data Bundle
 * holding name, cityIds and longitude. In the second test, the nearby results are replaced by one
 * place in a city with no code, and tapping it shows a failure toast while the dialog closes and
 * the screen stays open.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.privaria.hshlife.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Picking the place on the map: the places around the current location, a typed search, the chosen place with its city code. */
@RunWith(RobolectricTestRunner.class)
public class MapSiteAddressActivityTest extends AppTest {

    @Test
    public void nearbyPlacesAndSearchGiveThePlaceWithItsCityCode() {
        // Both tests start from the same latitude and longitude, around which the nearby search
        // runs.
        MapSiteAddressActivity activity = openAt(38.8805, 115.5130);
        MapSitePoiAdapter nearby = (MapSitePoiAdapter) activity.mMapList.getAdapter();
        waitUntil("the places around", () -> nearby.getItemCount() > 0);
        assertEquals("河北大学", nearby.getItem(0).name);

        activity.mEdAddress.setText("总督");
        MapSitePoiAdapter typed = (MapSitePoiAdapter) activity.mInputMapList.getAdapter();
        waitUntil("the search", () -> typed.getItemCount() == 1);
        // The map layout is GONE while typed results are shown.
        assertEquals(android.view.View.GONE, activity.mMapRootLayout.getVisibility());
        settle(activity.mInputMapList);
        row(activity.mInputMapList, 0).performClick();
        waitUntil("the choice", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle place = shadowOf(activity).getResultIntent().getBundleExtra("data");
        assertEquals("直隶总督署", place.getString("name"));
        // The result carries the city code as cityIds and the longitude as a string.
        assertEquals("130600", place.getString("cityIds"));
        assertEquals("115.4985", place.getString("longitude"));
    }

    @Test
    public void placeInACityWithoutACodeSaysSo() {
        MapSiteAddressActivity activity = openAt(38.8805, 115.5130);
        MapSitePoiAdapter nearby = (MapSitePoiAdapter) activity.mMapList.getAdapter();
        waitUntil("the places around", () -> nearby.getItemCount() > 0);
        PoiInfo tianjin = new PoiInfo();
        tianjin.name = "天津站";
        tianjin.city = "天津市";
        tianjin.location = new LatLng(39.136, 117.210);
        // Replaces the nearby results with a single place in a city that the test expects to have
        // no code, so the tap takes the failure path.
        nearby.setNewData(new ArrayList<>(Collections.singletonList(tianjin)));
        settle(activity.mMapList);
        row(activity.mMapList, 0).performClick();
        waitUntil("the message", () -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));

        // The dialog shown during the lookup is closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    private static MapSiteAddressActivity openAt(double latitude, double longitude) {
        // The fake location is set before the build, so it is already in place when setup starts
        // the screen.
        locateAt(latitude, longitude);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo(); // the screen is on top of the task
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MapSiteAddressActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        return Robolectric.buildActivity(MapSiteAddressActivity.class).setup().get();
    }
}
