/*
 * Covers the delivery-location picker: the member's saved addresses, a keyword place search within
 * a service city, the search history kept through LitePal, and the current location. Each choice
 * ends the screen with a "data" bundle holding the name, adcode and longitude. The service cities
 * come from AppHolder, filled either by hand or by starting MainActivity and waiting for its list.
 * A signed-out run must neither show the address block nor request userInfo/1205.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.MainActivity;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.db.PoiSearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the delivery location: the member's addresses, a place search (kept in the history), the history. */
@RunWith(RobolectricTestRunner.class)
public class GetTakeOutForPositionActivityTest extends AppTest {

    @Test
    public void searchedPlaceIsChosenAndKeptInTheHistory() {
        login("13812345678");
        AppHolder.getInstance().serviceCityMap.put("济南", "370100"); // the service cities the app's init answer would give
        GetTakeOutForPositionActivity activity = Robolectric.buildActivity(GetTakeOutForPositionActivity.class).setup().get();
        // The member's two saved addresses load before any search.
        waitUntil("the addresses", () -> activity.mAddressListView.getAdapter().getItemCount() == 2);
        tap(activity, R.id.tv_takeout_search);
        // The empty-keyword toast is read at once, with no wait for a reply.
        assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());

        activity.mEdTakeoutSearchContent.setText("泉");
        tap(activity, R.id.tv_takeout_search);
        waitUntil("the places", () -> activity.recycler_poi.getAdapter().getItemCount() == 2);
        settle(activity.recycler_poi);
        row(activity.recycler_poi, 1).performClick();
        Bundle chosen = shadowOf(activity).getResultIntent().getBundleExtra("data");
        assertEquals("趵突泉公园", chosen.getString("name"));
        // The adcode "370100" matches the code put into serviceCityMap for 济南 above.
        assertEquals("370100", chosen.getString("adcode"));
        assertEquals("117.015", chosen.getString("longitude"));
        // The chosen place is saved as a single history row.
        assertEquals(1, LitePal.findAll(PoiSearchHistory.class).size());

        GetTakeOutForPositionActivity again = Robolectric.buildActivity(GetTakeOutForPositionActivity.class).setup().get();
        // A new screen shows that history row at once, before its addresses have loaded.
        assertEquals(1, again.mLvPositionListView.getAdapter().getItemCount());
        waitUntil("the addresses", () -> again.mAddressListView.getAdapter().getItemCount() == 2);
        settle(again.mAddressListView);
        // Choosing a saved address returns RESULT_OK with that address's own name and adcode.
        row(again.mAddressListView, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("白沟公园", shadowOf(again).getResultIntent().getBundleExtra("data").getString("name"));
        assertEquals("130600", shadowOf(again).getResultIntent().getBundleExtra("data").getString("adcode"));
    }

    @Test
    public void serviceCityChosenFromTheListIsWherePlacesAreSearched() {
        login("13812345678");
        // Starting MainActivity fills serviceCityList, and the search screen opens only once 保定 is
        // in that list.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the service cities", () -> AppHolder.getInstance().serviceCityList.contains("保定"));
        GetTakeOutForPositionActivity activity = Robolectric.buildActivity(GetTakeOutForPositionActivity.class).setup().get();
        activity.mEdTakeoutSearchContent.setText("广场");
        tap(activity, R.id.tv_takeout_search);
        // The first search, made before any city is picked, finds one place.
        waitUntil("the places in 济南", () -> activity.recycler_poi.getAdapter().getItemCount() == 1);

        tap(activity, R.id.tv_positioni_selector);
        // The city list opens in a popup window whose ListView has one row per service city.
        ListView cities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(AppHolder.getInstance().serviceCityList.size(), cities.getAdapter().getCount());
        int baoding = AppHolder.getInstance().serviceCityList.indexOf("保定");
        // Picking 保定 by its index in serviceCityList sets the selector label, and the same words
        // then find two places there.
        cities.performItemClick(null, baoding, baoding);
        assertEquals("保定", activity.mTvPositioniSelector.getText().toString());
        tap(activity, R.id.tv_takeout_search);
        waitUntil("the places in 保定", () -> activity.recycler_poi.getAdapter().getItemCount() == 2);
        settle(activity.recycler_poi);
        row(activity.recycler_poi, 1).performClick();
        Bundle chosen = shadowOf(activity).getResultIntent().getBundleExtra("data");
        assertEquals("军校广场", chosen.getString("name"));
        assertEquals("130600", chosen.getString("adcode"));
    }

    @Test
    public void signedOutScreenShowsNoAddresses() {
        // No login here, so there is no member whose addresses could be asked for.
        GetTakeOutForPositionActivity activity = Robolectric.buildActivity(GetTakeOutForPositionActivity.class).setup().get();

        assertEquals(android.view.View.GONE, activity.mAddressLayout.getVisibility());
        assertEquals(null, lastRequest("userInfo/1205"));
    }

    @Test
    public void currentLocationIsChosen() {
        login("13812345678");
        locateAt(38.8805, 115.5130);
        GetTakeOutForPositionActivity activity = Robolectric.buildActivity(GetTakeOutForPositionActivity.class).setup().get();
        tap(activity, R.id.start_user_position);
        // The screen finishes by itself once it has a place for the fixed location.
        waitUntil("the location", activity::isFinishing);
        Bundle here = shadowOf(activity).getResultIntent().getBundleExtra("data");
        assertEquals("莲池区五四东路", here.getString("name"));
        assertEquals("130606", here.getString("adcode"));
        // 115.5130 comes back printed as "115.513".
        assertEquals("115.513", here.getString("longitude"));
    }
}
