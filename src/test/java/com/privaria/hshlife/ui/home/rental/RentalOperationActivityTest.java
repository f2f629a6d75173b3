/*
 * Checks the screen shown after a house is released. For a release of type 1 it entrusts house
 * 30003 through its button and a confirmation dialog. The server marks the house entrusted and
 * refuses a second try. A release of type 2 hides the bottom bar, so no entrust button is offered.
 * confirm answers the latest dialog and is public so other tests can use it.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.view.View;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Json;
import stubserver.areas.RentalArea;

import static org.junit.Assert.assertEquals;

/** After a release: entrusting the house once (a second time is refused), and no entrust button for an entrust release. */
@RunWith(RobolectricTestRunner.class)
public class RentalOperationActivityTest extends AppTest {

    @Test
    public void aHouseIsEntrustedOnce() {
        login("13812345678");
        RentalOperationActivity a = start(1);
        entrust(a);
        waitUntil("the entrusting", () -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stub marks an entrusted house by setting its entrust field to "1".
        assertEquals("1", Json.s(area(RentalArea.class).house("30003"), "entrust"));
        entrust(a);
        // The same screen may try again, and the server answers a second entrust with a refusal
        // toast.
        waitUntil("the refusal", () -> "该房源已委托".equals(ShadowToast.getTextOfLatestToast()));

        // rentalType 2 hides the bottom bar that holds the entrust button.
        assertEquals(View.GONE, start(2).findViewById(R.id.bottomLay).getVisibility());
    }

    static RentalOperationActivity start(int rentalType) {
        // Every call uses house 30003, so both tests in this file act on the same stub house.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalOperationActivity.class)
                .putExtra("houseId", "30003").putExtra("rentalType", rentalType);
        return Robolectric.buildActivity(RentalOperationActivity.class, intent).setup().get();
    }

    static void entrust(RentalOperationActivity a) {
        tap(a, R.id.free_entrust);
        confirm();
    }

    /** Answers the open 是否确认委托？ dialog with 是. */
    public static void confirm() {
        ArrayList<View> found = new ArrayList<>();
        // The dialog's question text also contains 是, so several views can match; the last match
        // is clicked, which assumes the button comes after the message in the view tree.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "是", View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }
}
