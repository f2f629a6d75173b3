/*
 * Adds complaints from two members to the server's property area. It then checks that the list
 * shows only the logged-in member's complaints, newest first, and that tapping a row opens that
 * complaint's detail with its id. complaint() is shared with the detail tests and returns the
 * stored object, so later server changes can be read from it.
 */
package com.privaria.hshlife.ui.property.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.ComplaintModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Json;
import stubserver.areas.PropertyArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member's own complaints, newest first; a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintListActivityTest extends AppTest {

    @Test
    public void listsOwnComplaintsAndOpensOne() {
        String memberId = login("13800000085").getUid();
        complaint(memberId, "1");
        // Id 2 belongs to another member and must not be listed.
        complaint("20001", "1");
        complaint(memberId, "2");
        ComplaintListActivity activity = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitUntil("the complaints", () -> list.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        List<ComplaintModel.ComplaintListBean> rows = ((BaseQuickAdapter<ComplaintModel.ComplaintListBean, ?>) list.getAdapter()).getData();
        // Ids 1 and 3 remain, with 3 first as the newest.
        assertEquals("3", rows.get(0).getId());
        assertEquals("1", rows.get(1).getId());
        assertEquals("物业服务", rows.get(0).getComplaintKindName());

        // Child 0 of the laid-out list is the first row, complaint 3.
        RepairAddActivityTest.laidOut(list).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    /** Adds a complaint of the member in this state on the server ("2": answered by the property). */
    static JsonObject complaint(String memberId, String status) {
        List<JsonObject> complaints = area(PropertyArea.class).complaints();
        // Ids follow the list size, so the third complaint added gets "3"; all of them share one
        // community, text, handle time and result.
        JsonObject c = Json.obj("id", String.valueOf(complaints.size() + 1), "memberId", memberId, "communityId", "1001",
                "complaintKindName", "物业服务", "content", "保安不在岗", "createTime", "2024-05-02 08:00:00",
                "handleStatus", status, "handleTime", "2024-05-03 10:00:00", "result", "已加强巡查", "hasEvaluate", "0",
                "pictures", new String[]{"/images/complaint/1.png"});
        complaints.add(c);
        return c;
    }
}
