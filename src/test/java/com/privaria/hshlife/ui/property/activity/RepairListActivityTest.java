/*
 * Tests the repair list's tabs against requests seeded with repair(). Each seeded request gets the
 * id of the repairs list size plus one, so the four requests in the first test are ids 1 to 4. The
 * first fragment is the untreated tab and the third the finished tab. A cancel goes through the
 * row's close button and the dialog's yes button. The finished row's close button opens the detail
 * screen. The second test changes a request's status on the server after the list has loaded, so
 * the app sends a cancel the server refuses.
 */
package com.privaria.hshlife.ui.property.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.RepairModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Json;
import stubserver.areas.PropertyArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member's repairs by state in three tabs; cancelling an untreated one; opening a finished one to rate it. */
@RunWith(RobolectricTestRunner.class)
public class RepairListActivityTest extends AppTest {

    @Test
    public void tabsListByStateCancelAndOpenTheDetail() {
        String memberId = login("13800000082").getUid();
        repair(memberId, "0");
        repair(memberId, "1");
        repair(memberId, "2");
        // A status-0 request of another member, which must not show in this member's untreated
        // tab.
        repair("20001", "0");
        RepairListActivity activity = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RecyclerView untreated = tabs.get(0).getView().findViewById(R.id.recycler_view);
        waitUntil("the untreated tab", () -> rows(untreated).size() == 1);
        // Id 1 is this member's status-0 request, the first one seeded.
        assertEquals("1", rows(untreated).get(0).getId());

        confirmCancel(untreated);
        waitUntil("the cancel", () -> "已取消".equals(ShadowToast.getTextOfLatestToast()) && rows(untreated).isEmpty());
        // The cancelled request, repairs().get(0), is expected to be stored with handle status 3.
        assertEquals("3", Json.s(area(PropertyArea.class).repairs().get(0), "handleStatus"));

        // rb_c selects the third tab, whose list request is then checked for handleStatus 2.
        activity.findViewById(R.id.rb_c).performClick();
        RecyclerView finished = tabs.get(2).getView().findViewById(R.id.recycler_view);
        waitUntil("the finished tab", () -> rows(finished).size() == 1);
        assertEquals("2", lastRequest("pm.ppt.repairDemand.list").str("handleStatus"));
        TextView rate = button(finished);
        assertEquals("去评价", rate.getText().toString());
        rate.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Id 3 is the status-2 request, seeded third.
        assertEquals("3", detail.getStringExtra("repairDemandId"));
    }

    @Test
    public void cancelOfAnAcceptedRepairShowsTheServersRefusal() {
        JsonObject r = repair(login("13800000082").getUid(), "0");
        RepairListActivity activity = Robolectric.buildActivity(RepairListActivity.class).setup().get();
        RecyclerView untreated = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitUntil("the untreated tab", () -> rows(untreated).size() == 1);
        // The row was loaded as untreated, but the server now holds the request as accepted
        // (status 1).
        r.addProperty("handleStatus", "1");
        confirmCancel(untreated);
        waitUntil("the refusal", () -> "报修已受理，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the stored status at 1.
        assertEquals("1", Json.s(r, "handleStatus"));
    }

    /** Taps the first row's cancel button and answers 是 in the confirmation. */
    private static void confirmCancel(RecyclerView list) {
        button(list).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ArrayList<View> yes = new ArrayList<>();
        // Collects the views of the confirmation window whose text matches the yes label, and the
        // first match is clicked.
        confirm.getWindow().getDecorView().findViewsWithText(yes, "是", View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
    }

    /** Adds a repair request of the member in this state on the server, as if filed and handled there. */
    static JsonObject repair(String memberId, String status) {
        // Because the id is the list size plus one at call time, a fresh list gives 1, then 2,
        // then 3.
        List<JsonObject> repairs = area(PropertyArea.class).repairs();
        JsonObject r = Json.obj("id", String.valueOf(repairs.size() + 1), "memberId", memberId, "communityId", "1001",
                "repairKindName", "水电维修", "content", "水管漏水", "address", "1号楼101", "mobile", "13912345678", "createTime", "2024-05-01 09:30:00",
                "handleStatus", status, "hasEvaluate", "0", "pictures", new String[]{"/images/repair/1.png"});
        repairs.add(r);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<RepairModel.RepairListBean> rows(RecyclerView list) {
        // Reads the adapter's data list rather than the row views, so the counts hold before any
        // layout.
        return ((BaseQuickAdapter<RepairModel.RepairListBean, ?>) list.getAdapter()).getData();
    }

    /** The first row's button, laid out. */
    private static TextView button(RecyclerView list) {
        // close is the row's action button: it cancels in the untreated tab and opens the rating
        // in the finished tab. The list is laid out first so that row 0 exists.
        return RepairAddActivityTest.laidOut(list).getChildAt(0).findViewById(R.id.close);
    }
}
