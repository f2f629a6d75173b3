/*
 * Opens RepairDetailActivity for a request seeded on the stub server by
 * RepairListActivityTest.repair, passing its id as repairDemandId. open() waits until the status
 * text is filled. One test rates a finished request (status 2): it checks the shown fields and the
 * picture, then the two validation toasts. It then checks the rating fields on the seeded
 * JsonObject and the submit button turning GONE. The other test checks that a request with status
 * 1 hides both the evaluation area and the submit button.
 */
package com.privaria.hshlife.ui.property.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.widget.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.click;
import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.submitToast;
import static org.junit.Assert.assertEquals;

/** A finished repair request is shown and rated with stars and a text; the rating then shows read-only. */
@RunWith(RobolectricTestRunner.class)
public class RepairDetailActivityTest extends AppTest {

    @Test
    public void finishedRepairIsRatedOnce() {
        JsonObject r = RepairListActivityTest.repair(login("13800000083").getUid(), "2");
        RepairDetailActivity activity = open(r);
        assertEquals("水电维修", ((TextView) activity.findViewById(R.id.repairType)).getText().toString());
        assertEquals("1号楼101", ((TextView) activity.findViewById(R.id.room)).getText().toString());
        assertEquals("13912345678", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        // The seeded request carries one picture path, so one image child is expected.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.img)).getChildCount());

        // With no stars set, submit must first ask for a star rating. Once stars are set, the text
        // is the next thing asked for.
        assertEquals("请对报修服务评星级", submitToast(activity));
        StarBar stars = activity.findViewById(R.id.totalraiting);
        tapFourthStar(stars);
        assertEquals("请为商家的维修服务做出评价", submitToast(activity));
        ((EditText) activity.findViewById(R.id.evaluationInfo)).setText("修得很快");
        click(activity, R.id.submit);
        waitUntil("the rating", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast())
                && activity.findViewById(R.id.submit).getVisibility() == View.GONE);
        // The rating is read from r itself, so the stub server is expected to update the seeded
        // object in place.
        assertEquals("1", Json.s(r, "hasEvaluate"));
        assertEquals("4", Json.s(r, "evaluateLevel"));
        assertEquals("修得很快", Json.s(r, "evaluateContent"));
        // The bar keeps the four stars set by the tap after the rating is submitted.
        assertEquals(4f, stars.getStarMark(), 0);
    }

    @Test
    public void unfinishedRepairHasNoRating() {
        RepairDetailActivity activity = open(RepairListActivityTest.repair(login("13800000083").getUid(), "1"));
        assertEquals("处理中", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.evaluationLay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.submit).getVisibility());
    }

    static void tapFourthStar(StarBar stars) {
        // A single ACTION_UP at 70% of the bar's width and 5 pixels down is expected to set a mark
        // of 4. With five equal stars, that point falls in the fourth star's span, 60% to 80%. The
        // bar has a width here only because setup has laid out the activity.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
    }

    private static RepairDetailActivity open(JsonObject repair) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairDetailActivity.class)
                .putExtra("repairDemandId", Json.s(repair, "id"));
        RepairDetailActivity activity = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        // The status text stays empty until the detail reply is bound, so a non-empty length marks
        // the load.
        waitUntil("the detail", () -> ((TextView) activity.findViewById(R.id.status)).length() > 0);
        return activity;
    }
}
