/*
 * Covers the member's rental listings on two tabs. The first test takes the seed house 30003 down
 * and puts it up again, entrusts it, which moves it from the releases tab to the entrusted tab,
 * and then deletes it. After each step it checks the house's record in the server area. The second
 * test adds ten copies so the list must page, and checks that page 2 is added to page 1 rather
 * than replacing it.
 */
package com.privaria.hshlife.ui.my.rental;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.home.rental.RentalOperationActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.RentalArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My rentals: the two tabs, taking a house down and up, entrusting and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyRentalActivityTest extends AppTest {

    @Test
    public void aHouseIsTakenDownPutUpEntrustedAndDeleted() {
        login("13812345678");
        MyRentalActivity a = Robolectric.buildActivity(MyRentalActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycleview);
        waitUntil("my releases", () -> list.getAdapter().getItemCount() == 1);
        // The row's button reads 下架 while the house is shown.
        assertEquals("雄州花园一室一厅 近学校 显示中 下架", text(row(list, 0), R.id.rental_name) + " "
                + text(row(list, 0), R.id.user_des) + " " + text(row(list, 0), R.id.shelves));
        RentalArea rental = area(RentalArea.class);

        tapRow(list, R.id.shelves, "下架成功");
        // Taking the house down sets isAdd to "1"; putting it up sets it back to "0".
        assertEquals("1", Json.s(rental.house("30003"), "isAdd"));
        waitUntil("the row", () -> text(row(list, 0), R.id.shelves).equals("上架"));
        tapRow(list, R.id.shelves, "上架成功");
        assertEquals("0", Json.s(rental.house("30003"), "isAdd"));

        row(list, 0).findViewById(R.id.entrust).performClick();
        // Entrusting needs the confirm dialog answered.
        RentalOperationActivityTest.confirm();
        waitUntil("the entrusted house gone from the releases", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("1", Json.s(rental.house("30003"), "entrust"));
        a.findViewById(R.id.my_entrust).performClick();
        // The entrusted tab lists two houses, this one among them, and hides their entrust button.
        waitUntil("my entrusted houses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.entrust).getVisibility());

        tapRow(list, R.id.del, "删除成功");
        // Deleting removes the record from the area, and the list shrinks from 2 to 1.
        assertNull(rental.house("30003"));
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() {
        login("13812345678");
        // Ten copies with ids 31000 to 31009 plus the seed house give 11 listings.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = area(RentalArea.class).house("30003").deepCopy();
            copy.addProperty("id", "3100" + i);
            area(RentalArea.class).houses().add(copy);
        }
        MyRentalActivity a = Robolectric.buildActivity(MyRentalActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycleview);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The first page holds 10, so loading more asks for page 2, which brings the 1 remaining
        // house.
        a.refreshLayout.autoLoadMore();
        waitUntil("the second page", () -> !a.refreshLayout.isLoading());
        assertEquals("2", lastRequest("pm.ppt.house.myHouseList").str("currentPage"));
        // 10 + 1 = 11 shows page 2 was appended.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Taps the button of the first row and waits for the screen's message. */
    static void tapRow(RecyclerView list, int id, String message) {
        row(list, 0).findViewById(id).performClick();
        // Running the main looper first lets the work posted by the click start before waiting for
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
