/*
 * Files a repair request through RepairAddActivity and holds the static helpers that the other
 * property screen tests import. Those helpers take any Activity that uses the same view ids
 * (submit, select_area, select_error_type, parent, img_flexbox). click settles the main looper, so
 * the caller sees the toast, dialog or started activity that the click produced. The test walks
 * the validation toasts in order and fills every field. It then checks the stored request, the
 * uploaded file on the stub server and the jump to the repair list.
 */
package com.privaria.hshlife.ui.property.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.community.CommunityListActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Json;
import stubserver.areas.PropertyArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filing a repair request: kind, community, phone, address, text and a picture, through the server. */
@RunWith(RobolectricTestRunner.class)
public class RepairAddActivityTest extends AppTest {

    @Test
    public void missingFieldsAreNamedThenTheRequestIsFiledWithItsPicture() throws Exception {
        String memberId = login("13800000081").getUid();
        RepairAddActivity activity = Robolectric.buildActivity(RepairAddActivity.class).setup().get();
        // The kinds load asynchronously. The form is exercised only once their list has been
        // requested, because pickKind taps a row of that list.
        waitUntil("the repair kinds", () -> lastRequest("pm.common.kind.list") != null);

        assertEquals("请选择报修小区", submitToast(activity));
        pickCommunity(activity);
        assertEquals("请选择报修类型", submitToast(activity));
        // Row 2 of the kind sheet is expected to be the kind whose name is asserted in
        // repairKindName below.
        pickKind(activity, 2);
        assertEquals("请输入联系人电话", submitToast(activity));
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000081");
        assertEquals("请输入事故地点", submitToast(activity));
        ((EditText) activity.findViewById(R.id.adress)).setText("3号楼2单元");
        ((EditText) activity.findViewById(R.id.content)).setText("电梯不动了");
        pickPicture(activity);

        click(activity, R.id.submit);
        PropertyArea property = area(PropertyArea.class);
        waitUntil("the request", () -> !property.repairs().isEmpty() && activity.isFinishing());
        JsonObject r = property.repairs().get(0);
        assertEquals(memberId, Json.s(r, "memberId"));
        assertEquals("1001", Json.s(r, "communityId"));
        assertEquals("电梯故障", Json.s(r, "repairKindName"));
        assertEquals("3号楼2单元", Json.s(r, "address"));
        assertEquals("电梯不动了", Json.s(r, "content"));
        // A new repair request is expected to be stored with handle status 0.
        assertEquals("0", Json.s(r, "handleStatus"));
        // The picture is stored as a full URL. The stub server keeps files under their path, so
        // only the part from /upload/ onward is looked up.
        String url = Json.arr(r, "pictures").get(0).getAsString();
        assertTrue(server().files().has(url.substring(url.indexOf("/upload/"))));
        assertEquals(RepairListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks a view bound through ButterKnife's debouncing listener and lets the click settle. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs everything the click posted to the main looper before returning, so toasts, dialogs
        // and started activities already exist for the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String submitToast(Activity activity) {
        click(activity, R.id.submit);
        // Returns the latest toast, which is the validation message whenever the form rejects the
        // submit.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses 雄州花园 (1001) in the community list, answered through the activity result. */
    static void pickCommunity(Activity activity) {
        click(activity, R.id.select_area);
        // The community screen itself is never run. Its intent is only checked for the target
        // class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityListActivity.class.getName(), next.getComponent().getClassName());
        // The result is delivered straight to the activity with request code 101 and the
        // communityId and communityName extras. The stored request later shows 1001 as
        // communityId.
        shadowOf(activity).receiveResult(next, 101, new Intent().putExtra("communityId", "1001").putExtra("communityName", "雄州花园"));
    }

    /** Opens the kind sheet (shown over the layout's "parent") and taps its row. */
    static void pickKind(Activity activity, int row) {
        click(activity, R.id.select_error_type);
        // The kind sheet is added as the last child of the parent layout.
        ViewGroup parent = activity.findViewById(R.id.parent);
        // The sheet's first child is its RecyclerView of kinds. It must be laid out before
        // getChildAt(row) returns a row to tap.
        laidOut((RecyclerView) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0)).getChildAt(row).performClick();
    }

    /** The list measured and laid out on a phone-sized screen, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // The width is fixed at exactly 720 and the height is allowed up to 1280, so the list gets
        // a phone-sized area. Until measure and layout run, a RecyclerView has no row views and
        // getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** Taps the add tile and answers the picture picker with one file. */
    static void pickPicture(Activity activity) throws Exception {
        // The storage and camera permissions are granted up front, so tapping the add tile can
        // open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        // A few bytes are enough because the file only has to exist for the upload.
        // ComplaintMainActivityTest deletes this same file to make its upload fail.
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        ViewGroup tiles = activity.findViewById(R.id.img_flexbox);
        // The last tile is the add tile, and tapping its image starts the picker activity.
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.img).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Answers the picker with a single path in Matisse's selection-path extra, as a real
        // Matisse result would carry it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The add tile plus one picture tile make two children, which shows that the picture was
        // accepted.
        assertEquals(2, tiles.getChildCount());
    }
}
