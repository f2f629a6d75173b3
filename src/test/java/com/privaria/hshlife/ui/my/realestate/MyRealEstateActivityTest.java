/*
 * Adds a house to the member's list from start to end. The list screen opens the add screen, which
 * takes a community through an activity result and building, unit and room from server-filled
 * sheets. The cert screen then sends an SMS code to the owner's phone and verifies it. Each screen
 * is built from the intent the one before it started, so extras pass along the same path the app
 * uses. The last step checks both the server's bind records and the reloaded list.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.MemberBindListModel;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.privaria.hshlife.ui.my.realestate.adapter.MyRealEstateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Json;
import stubserver.areas.RealEstateArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My houses: adding one by community, building, unit and room, verified as its owner with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class MyRealEstateActivityTest extends AppTest {

    @Test
    public void aVerifiedHouseIsAddedToTheList() {
        login("13812345678");
        MyRealEstateActivity mine = Robolectric.buildActivity(MyRealEstateActivity.class).setup().get();
        // The seed member starts with one bound house.
        waitUntil("my houses", () -> houses(mine).size() == 1);

        mine.findViewById(R.id.right).performClick();
        MyRealEstateAddActivity add = Robolectric.buildActivity(MyRealEstateAddActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        pickCommunity(add);
        pick(add, R.id.building_num_lay, 0);
        pick(add, R.id.unit_code_lay, 0);
        pick(add, R.id.addresses_num_lay, 1);
        // Choices 0, 0 and 1 pick the first building, the first unit and the second room, which
        // gives 102.
        assertEquals("1号楼 1单元 102", text(add, R.id.building_num_tv) + " " + text(add, R.id.unit_code_tv) + " " + text(add, R.id.addresses_num_tv));
        tap(add, R.id.next_btn_lay);

        MyRealEstateCertActivity cert = Robolectric.buildActivity(MyRealEstateCertActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ((EditText) cert.findViewById(R.id.owner_name)).setText("赵建国");
        ((EditText) cert.findViewById(R.id.owner_phone)).setText("13700001111");
        tap(cert, R.id.get_verification_code);
        // While the countdown runs, the code button is disabled and its label ends with the
        // seconds-left text.
        assertFalse(cert.findViewById(R.id.get_verification_code).isEnabled());
        assertTrue(text(cert, R.id.get_verification_code).endsWith("秒后重新获取"));
        waitUntil("the code", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) cert.findViewById(R.id.verification_code)).setText(area(RealEstateArea.class).sentCode("13700001111"));
        tap(cert, R.id.confirm_lay);
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still finds it.
        waitUntil("the verification", () -> shadowOf(cert).peekNextStartedActivity() != null);
        assertEquals(2, area(RealEstateArea.class).binds().size());
        // The added bind is the second one and is not marked as default.
        assertEquals("0", Json.s(area(RealEstateArea.class).binds().get(1), "isDefault"));

        MyRealEstateActivity list = Robolectric.buildActivity(MyRealEstateActivity.class, shadowOf(cert).getNextStartedActivity()).setup().get();
        waitUntil("the new house", () -> houses(list).size() == 2);
        assertEquals("雄州花园 1号楼 1单元 102", houses(list).get(1).getCommunityName() + " " + houses(list).get(1).getBuilding() + " "
                + houses(list).get(1).getUnit() + " " + houses(list).get(1).getRoom());
    }

    /**
     * Reads the adapter's data, not the drawn rows, so houses that are off screen still count.
     */
    private static List<MemberBindListModel.HousesListBean> houses(MyRealEstateActivity activity) {
        return ((MyRealEstateAdapter) ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter()).getData();
    }

    /** Chooses 雄州花园 (1001) in the community list, answered through the activity result. */
    private static void pickCommunity(MyRealEstateAddActivity add) {
        tap(add, R.id.community_lay);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(CommunityListActivity.class.getName(), next.getComponent().getClassName());
        // The result is sent with request code 101 and carries both the community id and its name.
        shadowOf(add).receiveResult(next, 101, new Intent().putExtra("communityId", "1001").putExtra("communityName", "雄州花园"));
    }

    /** Opens a row's sheet of the server's choices and taps one. */
    private static void pick(MyRealEstateAddActivity add, int lay, int choice) {
        ViewGroup parent = add.findViewById(R.id.parent);
        // The sheet is added as a new child of the parent view, so the child count taken before
        // the tap shows when it has appeared.
        int before = parent.getChildCount();
        tap(add, lay);
        waitUntil("the choices", () -> parent.getChildCount() > before);
        // The new sheet is the last child, and its list of choices is that sheet's first child.
        RecyclerView rows = (RecyclerView) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
        // A RecyclerView makes no child rows until it is measured and laid out, so it gets a
        // 720-wide frame at most 1280 high before a row is clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        rows.getChildAt(choice).performClick();
    }
}
