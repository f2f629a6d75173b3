/*
 * Drives the complaint form against the stub server. Each test logs in and starts the screen
 * through start(), which waits for the kind-list request. The tests then reuse
 * RepairAddActivityTest's helpers to pick a community, a kind and a picture and to press submit.
 * The first test checks the validation toasts in order, then the complaint stored in PropertyArea
 * and the jump to the complaint list. The second deletes the picked file before submitting, so the
 * upload fails, and checks that no complaint request was sent and the screen stays open.
 */
package com.privaria.hshlife.ui.property.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.Json;
import stubserver.areas.PropertyArea;

import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.click;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.pickCommunity;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.pickKind;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.pickPicture;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.submitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting a complaint: community and kind are required; a failed picture upload posts nothing. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintMainActivityTest extends AppTest {

    @Test
    public void complaintIsSubmittedAfterCommunityAndKind() {
        String memberId = login("13800000084").getUid();
        ComplaintMainActivity activity = start();
        // With nothing picked, the community toast must come first. The kind toast appears only
        // once a community is set, so these checks follow the form's validation order.
        assertEquals("请选择投诉小区", submitToast(activity));
        pickCommunity(activity);
        assertEquals("请选择投诉类型", submitToast(activity));
        pickKind(activity, 1);
        ((EditText) activity.findViewById(R.id.content)).setText("楼上夜里装修");
        click(activity, R.id.submit);
        PropertyArea property = area(PropertyArea.class);
        // Both conditions are awaited together. The stored complaint shows that the post arrived,
        // and finishing shows that the activity handled the reply, after which its next started
        // activity can be read.
        waitUntil("the complaint", () -> !property.complaints().isEmpty() && activity.isFinishing());
        JsonObject c = property.complaints().get(0);
        assertEquals(memberId, Json.s(c, "memberId"));
        assertEquals("1001", Json.s(c, "communityId"));
        assertEquals("噪音扰民", Json.s(c, "complaintKindName"));
        assertEquals("楼上夜里装修", Json.s(c, "content"));
        // A new complaint is expected to carry handle status 1, while RepairAddActivityTest
        // expects 0 for a new repair.
        assertEquals("1", Json.s(c, "handleStatus"));
        assertEquals(ComplaintListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedUploadPostsNothing() throws Exception {
        login("13800000084");
        ComplaintMainActivity activity = start();
        pickCommunity(activity);
        pickKind(activity, 0);
        pickPicture(activity);
        // pickPicture wrote broken.jpg into the cache dir. Deleting it after its tile is added
        // leaves a tile whose file is gone at submit time. The assert confirms that the file
        // existed.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg").delete());
        click(activity, R.id.submit);
        // The progress dialog closing marks the end of the failed upload attempt.
        waitUntil("the upload to fail", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A null last request means the complaint endpoint was never called.
        assertNull(lastRequest("pm.ppt.complaint.complaint"));
        assertTrue(area(PropertyArea.class).complaints().isEmpty() && !activity.isFinishing());
    }

    private static ComplaintMainActivity start() {
        ComplaintMainActivity activity = Robolectric.buildActivity(ComplaintMainActivity.class).setup().get();
        waitUntil("the complaint kinds", () -> lastRequest("pm.common.kind.list") != null);
        // kindKey CPT shows that the screen asked for complaint kinds rather than repair kinds.
        assertEquals("CPT", lastRequest("pm.common.kind.list").str("kindKey"));
        return activity;
    }
}
