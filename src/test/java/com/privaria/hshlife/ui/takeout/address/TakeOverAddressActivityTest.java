/*
 * Robolectric test of the address list for a logged-in member, followed by a check that a
 * signed-out member is sent to the login screen. It reads the list through the activity's
 * mRecycler and its adapter. It ticks the default box, deletes a row and chooses a row, checking
 * each step in both the adapter and the stub's TakeoutAddressArea. clickRow is used for every tap.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.login.LoginMainActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.TakeoutAddressArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's addresses: set the default, delete one, choose one for the caller. */
@RunWith(RobolectricTestRunner.class)
public class TakeOverAddressActivityTest extends AppTest {

    @Test
    public void defaultDeleteAndChoose() {
        login("13812345678");
        TakeOverAddressActivity activity = Robolectric.buildActivity(TakeOverAddressActivity.class).setup().get();
        TakeOverAddressAdapter adapter = (TakeOverAddressAdapter) activity.mRecycler.getAdapter();
        // The addresses load asynchronously, with the default, 5001, at the top.
        waitUntil("the addresses", () -> adapter.getItemCount() == 2);
        assertEquals("5001", adapter.getItem(0).getId());

        // Making row 1 (5002) the default reloads the list with 5002 first.
        clickRow(activity, 1, R.id.cb_default_address);
        waitUntil("the new default", () -> "5002".equals(adapter.getItem(0).getId()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TakeoutAddressArea addresses = area(TakeoutAddressArea.class);
        // The stub's first record for member 20001 is now the one marked isDefault "1".
        assertEquals("1", Json.s(addresses.addressesOf("20001").get(0), "isDefault"));

        // After the reorder, row 1 holds 5001, so deleting it leaves only 5002.
        clickRow(activity, 1, R.id.iv_delete);
        waitUntil("the delete", () -> adapter.getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses.addressesOf("20001").size());

        // Tapping the left part of a row hands that address back to the caller as the result's
        // "data" extra.
        clickRow(activity, 0, R.id.ll_list_left);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("5002", ((AddressListBean) shadowOf(activity).getResultIntent().getParcelableExtra("data")).getId());
    }

    @Test
    public void signedOutListClosesForTheLogin() {
        // Without a login, the screen finishes at once and starts the login screen.
        TakeOverAddressActivity activity = Robolectric.buildActivity(TakeOverAddressActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(LoginMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickRow(TakeOverAddressActivity activity, int row, int id) {
        // settle lays the list out so row can return a bound child view; idle then runs the
        // main-thread work the click posts.
        settle(activity.mRecycler);
        View child = row(activity.mRecycler, row);
        child.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
