/*
 * Checks VisitorMainActivity with the data available right after setup. The passes list is laid
 * out so that its rows can be read. The create button then opens a SelectAreaDialog, whose area
 * list is laid out and tapped. Choosing an area closes the dialog and starts VisitorQrActivity.
 */
package com.privaria.hshlife.ui.property.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.SelectAreaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.click;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor passes (valid ones offer their QR code); a new pass asks for the area, then shows its code. */
@RunWith(RobolectricTestRunner.class)
public class VisitorMainActivityTest extends AppTest {

    @Test
    public void passesListedAndNewPassAsksForTheArea() {
        VisitorMainActivity activity = Robolectric.buildActivity(VisitorMainActivity.class).setup().get();
        RecyclerView passes = laidOut(activity.findViewById(R.id.recycler));
        // Three passes are expected. The first is valid and shows its QR button.
        assertEquals(3, passes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, passes.getChildAt(0).findViewById(R.id.see_qr).getVisibility());
        // For the second, invalid pass, see_qr is INVISIBLE, so it keeps its space in the row, and
        // the no_valid mark is shown.
        assertEquals(View.INVISIBLE, passes.getChildAt(1).findViewById(R.id.see_qr).getVisibility());
        assertEquals(View.VISIBLE, passes.getChildAt(1).findViewById(R.id.no_valid).getVisibility());

        click(activity, R.id.create_qr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectAreaDialog && dialog.isShowing());
        RecyclerView areas = laidOut(dialog.findViewById(R.id.recycler));
        // Five areas are expected, and the second is tapped.
        assertEquals(5, areas.getAdapter().getItemCount());
        areas.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(VisitorQrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
