/*
 * Runs the map picker with the device location fixed by locateAt, and waits for the map to hold
 * location data before any press. A long press adds a view for the pressed place to the map, and
 * clicking the last child Button sets the result with the place in a bundle under the
 * "GetTakeOutForPositionActivity" key. The second test checks that a failed lookup does not change
 * what that button returns.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.privaria.hshlife.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking a place on the map: the map centres on the location, a long press names the place, its button returns it. */
@RunWith(RobolectricTestRunner.class)
public class BaiDuMapActivityTest extends AppTest {

    @Test
    public void longPressedPlaceIsReturned() {
        locateAt(38.0450, 114.5160);
        BaiDuMapActivity activity = Robolectric.buildActivity(BaiDuMapActivity.class).setup().get();
        waitUntil("the location", () -> activity.mBmapView.getMap().getLocationData() != null);
        activity.mBmapView.performLongClick();
        // The place view is taken as the map's last child once any child exists.
        waitUntil("the place", () -> activity.mBmapView.getChildCount() > 0);
        ((Button) activity.mBmapView.getChildAt(activity.mBmapView.getChildCount() - 1)).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle place = shadowOf(activity).getResultIntent().getBundleExtra("GetTakeOutForPositionActivity");
        // The city comes back as the code "130102" and the longitude as text, with 114.5160
        // printed as "114.516".
        assertEquals("130102", place.getString("city"));
        assertEquals("114.516", place.getString("longitude"));
    }

    @Test
    public void bubbleReturnsItsOwnPlaceAfterAFailedLookup() {
        locateAt(38.0450, 114.5160);
        BaiDuMapActivity activity = Robolectric.buildActivity(BaiDuMapActivity.class).setup().get();
        waitUntil("the location", () -> activity.mBmapView.getMap().getLocationData() != null);
        activity.mBmapView.performLongClick();
        waitUntil("the place", () -> activity.mBmapView.getChildCount() > 0);
        activity.mBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.0, 100.0))); // far from any known place
        // This long press is taken at the moved centre, and its lookup ends in the "no result"
        // toast.
        activity.mBmapView.performLongClick();
        waitUntil("no place there", () -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
        ((Button) activity.mBmapView.getChildAt(activity.mBmapView.getChildCount() - 1)).performClick();

        // The clicked button still returns the coordinates of the first place that was found,
        // 114.516 and 38.045, not those of the failed centre.
        Bundle place = shadowOf(activity).getResultIntent().getBundleExtra("GetTakeOutForPositionActivity");
        assertEquals("114.516", place.getString("longitude"));
        assertEquals("38.045", place.getString("latitude"));
    }
}
