/*
 * Buys product 501 through the API, marks the order used, and opens its evaluation from the
 * evaluation tab of the order list. The form refuses a submit until it has a rating, and then
 * until it has a photo. The photo is a small temporary file returned as the picker's result. After
 * the submit, the server holds one evaluation with level 4 and an uploaded picture. The order is
 * also flagged as evaluated, and the evaluation list shows the written text.
 */
package com.privaria.hshlife.ui.periphery.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.periphery.PeripheryOrders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Json;
import stubserver.areas.PeripheryArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeripheryEvaluateActivityTest extends AppTest {

    @Test
    public void evaluatesUsedOrderWithPhoto() throws Exception {
        JsonObject order = PeripheryOrders.buy(login("13812345678").getUid(), "501", 80);
        // orderState "2" is what places the order on the second tab of the list.
        order.addProperty("orderState", "2");
        MyPeripheryListActivity list = Robolectric.buildActivity(MyPeripheryListActivity.class).setup().get();
        tap(list, R.id.to_be_evaluated);
        RecyclerView used = PeripheryOrders.page((ViewPager) list.findViewById(R.id.pager), 1);
        waitUntil("used orders", () -> used.getAdapter().getItemCount() == 1);
        row(used, 0).findViewById(R.id.see_detail).performClick();
        PeripheryEvaluateActivity a = Robolectric.buildActivity(PeripheryEvaluateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        tap(a, R.id.submit);
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        // star4 sets the rating that is stored below as level 4.
        tap(a, R.id.star4);
        ((EditText) a.findViewById(R.id.content)).setText("阿姨很细心");
        tap(a, R.id.submit);
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        // Granted before the first image slot is tapped, so the tap can start a picker intent that
        // is read next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ((ViewGroup) a.findViewById(R.id.img_flexbox)).getChildAt(0).findViewById(R.id.img).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        File photo = File.createTempFile("room", ".png");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        // -1 is Activity.RESULT_OK, and the file URI is returned as the picked photo.
        shadowOf(a).receiveResult(pick, -1, new Intent().setData(Uri.fromFile(photo)));
        tap(a, R.id.submit);
        waitUntil("evaluated", a::isFinishing);

        JsonObject e = area(PeripheryArea.class).evaluations().get(0);
        assertEquals(4, Json.i(e, "level"));
        String url = Json.s(Json.arr(e, "evaluationPicList").get(0).getAsJsonObject(), "originalImg");
        // ":6677" is five characters long, so the substring starts at the path after the port,
        // which the file store must hold.
        assertTrue(server().files().has(url.substring(url.indexOf(":6677") + 5)));
        // The same submit marks the bought order as evaluated.
        assertEquals("1", Json.s(order, "isEvaluate"));

        PEvaluationListActivity l = Robolectric.buildActivity(PEvaluationListActivity.class,
                new Intent().putExtra("cateCafeteriaId", "61")).setup().get();
        RecyclerView evaluations = l.findViewById(R.id.recycleview);
        waitUntil("evaluations", () -> evaluations.getAdapter().getItemCount() == 1);
        assertEquals("阿姨很细心", ((TextView) row(evaluations, 0).findViewById(R.id.des)).getText().toString());
    }
}
