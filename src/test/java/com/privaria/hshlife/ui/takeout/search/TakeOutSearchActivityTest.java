/*
 * Searches takeout shops and dishes by the typed words and opens a shop from the results. An empty
 * search must produce a toast. A real search must send the words as the content parameter of
 * zHomePage/3007 and list two shops, each with its matching dishes.
 */
package com.privaria.hshlife.ui.takeout.search;

import android.os.Looper;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching shops and dishes by the typed words; empty words give the server's message. */
@RunWith(RobolectricTestRunner.class)
public class TakeOutSearchActivityTest extends AppTest {

    @Test
    public void searchListsShopsWithTheirDishes() {
        TakeOutSearchActivity activity = Robolectric.buildActivity(TakeOutSearchActivity.class).setup().get();
        activity.findViewById(R.id.search_init_button).performClick();
        waitUntil("the message", () -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));

        activity.mEditSearch.setText("蛋");
        // Idling runs any work posted by the text change before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_init_button).performClick();
        TakeOutSearchAdapter adapter = (TakeOutSearchAdapter) activity.mRecycler.getAdapter();
        // The adapter is read once two shops have arrived, and each shop carries its own dish
        // list.
        waitUntil("the shops", () -> adapter.getItemCount() == 2);
        assertEquals("蛋", lastRequest("zHomePage/3007").params.get("content"));
        assertEquals("老北京炸酱面馆", adapter.getItem(0).getTitle());
        assertEquals("西红柿鸡蛋打卤面", adapter.getItem(0).getMenuList().get(0).getTitle());
        assertEquals(2, adapter.getItem(1).getMenuList().size());

        settle(activity.mRecycler);
        // Tapping the second result row starts a shop screen for cafeteriaId "303". The intent is
        // only recorded, not followed.
        row(activity.mRecycler, 1).performClick();
        assertEquals("303", shadowOf(activity).getNextStartedActivity().getStringExtra("cafeteriaId"));
    }
}
