/*
 * Checks the house release form. The facilities list loads first. Each release tap then shows the
 * message for the first thing still missing, and the test fills that field before the next tap.
 * The order runs picture, text fields, sale type, then facilities. The last tap sends the house
 * with its picture. The test checks the stored house and the uploaded file, and that the screen
 * moves on to the operation screen for the new id. release and pickPicture are the two steps the
 * form check repeats.
 */
package com.privaria.hshlife.ui.home.rental;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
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
import stubserver.areas.RentalArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Releasing a house: the form's messages, the facilities, a picture, then the house on the server. */
@RunWith(RobolectricTestRunner.class)
public class RentalReleaseActivityTest extends AppTest {

    @Test
    public void missingFieldsAreNamedThenTheHouseIsReleased() throws Exception {
        String memberId = login("13812345678").getUid();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RentalReleaseActivity.class).putExtra("rentalType", 1);
        RentalReleaseActivity a = Robolectric.buildActivity(RentalReleaseActivity.class, start).setup().get();
        RecyclerView equipment = a.findViewById(R.id.label_flexbox);
        // The form's facilities list loads from the server; nine are expected before any tap.
        waitUntil("the facilities", () -> equipment.getAdapter().getItemCount() == 9);

        // A picture is the first thing checked, ahead of every text field.
        assertEquals("请添加照片", release(a));
        pickPicture(a);
        // Each row holds the expected message, the view's id name and the value to type; the rows
        // must follow the screen's own check order.
        String[][] form = {{"请填写标题", "title", "雄州花园两居室"}, {"请填写小区名称", "community_et", "雄州花园"},
                {"请填写楼号", "house_number", "5号楼"}, {"请填写地址", "adress", "雄州路168号"}, {"请填写厅室", "hall_room", "2室1厅"},
                {"请填写面积", "area_et", "80"}, {"请填写楼层", "floor", "4/6"}};
        for (String[] f : form) {
            // Each tap names the first still-empty field, which is then filled so the next tap
            // moves on to the next field.
            assertEquals(f[0], release(a));
            ((TextView) a.findViewById(a.getResources().getIdentifier(f[1], "id", a.getPackageName()))).setText(f[2]);
        }
        // Sale type is checked after all the text fields; tapping rent sets it, and the assertions
        // below expect sellType 1.
        assertEquals("请填写租售类型", release(a));
        tap(a, R.id.rent);
        ((TextView) a.findViewById(R.id.house_price)).setText("1200");
        ((TextView) a.findViewById(R.id.payType)).setText("押一付三");
        ((TextView) a.findViewById(R.id.contact_name)).setText("王先生");
        ((TextView) a.findViewById(R.id.contact_phone)).setText("13812345678");
        assertEquals("请选择房屋配置", release(a));
        // Rows 0 and 4 are stored as equipmentIds "1,5".
        row(equipment, 0).performClick();
        row(equipment, 4).performClick();

        // This tap's toast is not checked; the screen finishing shows that the release went
        // through.
        release(a);
        RentalArea rental = area(RentalArea.class);
        waitUntil("the release", () -> a.isFinishing());
        // The stub appends the new house, so it is the last one in the list.
        JsonObject h = rental.houses().get(rental.houses().size() - 1);
        // A new release starts with isAdd 0 and entrust 0.
        assertEquals(memberId + " 雄州花园两居室 1 1200 1,5 0 0", Json.s(h, "memberId") + " " + Json.s(h, "title") + " "
                + Json.s(h, "sellType") + " " + Json.s(h, "price") + " " + Json.s(h, "equipmentIds") + " " + Json.s(h, "isAdd")
                + " " + Json.s(h, "entrust"));
        String url = Json.arr(h, "pictures").get(0).getAsString();
        // The picture URL is cut from "/upload/" on because the stub keys its stored files by
        // path.
        assertTrue(server().files().has(url.substring(url.indexOf("/upload/"))));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RentalOperationActivity.class.getName(), next.getComponent().getClassName());
        // The operation screen receives the id that the server gave the new house.
        assertEquals(Json.s(h, "id"), next.getStringExtra("houseId"));
    }

    static String release(Activity a) {
        tap(a, R.id.horse_release);
        // If a tap shows no new toast, this returns the previous toast's text.
        return ShadowToast.getTextOfLatestToast();
    }

    static void pickPicture(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The tap starts the picker, and its result is answered with the one cached file path.
        tap(a, R.id.add_img_lay);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }
}
