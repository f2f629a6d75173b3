/*
 * Adds complaints directly to the server's property area, then opens each one by id and waits
 * until its complaint type is shown. A handled complaint ("2") shows the result, its time and one
 * picture. Rating it needs a star level and then some text; only then does the server store the
 * rating and the submit button hide. An untreated complaint ("1") hides the whole answer block.
 */
package com.privaria.hshlife.ui.property.activity;

import android.content.Intent;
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

/** A complaint's detail: the property's answer once handled, rated once; an untreated one shows no answer. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailActivityTest extends AppTest {

    @Test
    public void handledComplaintIsRatedOnce() {
        JsonObject c = ComplaintListActivityTest.complaint(login("13800000086").getUid(), "2");
        ComplaintDetailActivity activity = open(c);
        assertEquals("已加强巡查", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        // The handle time is shown without its seconds.
        assertEquals("2024-05-03 10:00", ((TextView) activity.findViewById(R.id.resultTime)).getText().toString());
        // The complaint has one picture path, so one image view is shown.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.imgs)).getChildCount());

        // With no star set yet, the first check on submit is the star rating.
        assertEquals("请为投诉服务评星级", submitToast(activity));
        StarBar stars = activity.findViewById(R.id.totalraiting);
        // Four stars become evaluateLevel "4" on the server.
        RepairDetailActivityTest.tapFourthStar(stars);
        assertEquals("请为商家的服务做出评价", submitToast(activity));
        ((EditText) activity.findViewById(R.id.resultContent)).setText("处理及时");
        click(activity, R.id.submit);
        waitUntil("the rating", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast())
                && activity.findViewById(R.id.submit).getVisibility() == View.GONE);
        // complaint() returns the object kept in the area, so the stored complaint itself shows
        // the rating.
        assertEquals("1", Json.s(c, "hasEvaluate"));
        assertEquals("4", Json.s(c, "evaluateLevel"));
        assertEquals("处理及时", Json.s(c, "evaluateContent"));
    }

    @Test
    public void untreatedComplaintHidesTheAnswer() {
        ComplaintDetailActivity activity = open(ComplaintListActivityTest.complaint(login("13800000086").getUid(), "1"));
        assertEquals(View.GONE, activity.findViewById(R.id.statueLay).getVisibility());
    }

    private static ComplaintDetailActivity open(JsonObject complaint) {
        // Only the id travels in the intent; the screen loads the rest from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailActivity.class).putExtra("id", Json.s(complaint, "id"));
        ComplaintDetailActivity activity = Robolectric.buildActivity(ComplaintDetailActivity.class, intent).setup().get();
        // An empty type means the detail has not arrived yet.
        waitUntil("the detail", () -> ((TextView) activity.findViewById(R.id.comType)).length() > 0);
        return activity;
    }
}
