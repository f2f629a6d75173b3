/*
 * A Robolectric test that follows one order from the order list to the evaluation screen and back.
 * It places an order for the logged-in member and sets its audit to "3". It then taps the row's
 * right button and builds the evaluation screen from the intent that button started. It fills in
 * the ratings, tags, text and a photo, and submits. Then it checks what TakeoutOrderArea stored,
 * and hands the result back to the list to see the row's button change.
 */
package com.privaria.hshlife.ui.takeout.evaluate;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;
import com.privaria.hshlife.ui.takeout.orderlist.TakeoutOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Json;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeoutNewCommentActivityTest extends AppTest {

    @Test
    public void evaluatesReceivedOrder() throws Exception {
        // TakeoutOrders.place makes an order for the member and order() returns the stub's live
        // record, so later reads see server updates.
        JsonObject order = area(TakeoutOrderArea.class).order(TakeoutOrders.place(login("13812345678").getUid()));
        // Audit "3" is the order state under which, in this test, the row's right button leads to
        // the evaluation screen.
        order.addProperty("audit", "3");
        TakeoutOrderListActivity list = Robolectric.buildActivity(TakeoutOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitUntil("orders", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.btn_right).performClick();
        // The evaluation screen is started only after an asynchronous step, so the test waits for
        // the started intent rather than reading it at once.
        waitUntil("tags", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        TakeoutNewCommentActivity a = Robolectric.buildActivity(TakeoutNewCommentActivity.class, open).setup().get();

        // Submitting with nothing filled in stops at the missing comment text.
        a.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评价内容!", ShadowToast.getTextOfLatestToast());

        ((RatingBar) a.findViewById(R.id.shop_star)).setRating(5);
        // Five shop stars show their label and a tag list of two rows.
        assertEquals("非常好", ((TextView) a.findViewById(R.id.shop_type)).getText().toString());
        RecyclerView tags = a.findViewById(R.id.shop_tag);
        assertEquals(2, tags.getAdapter().getItemCount());
        row(tags, 0).findViewById(R.id.tag_tv).performClick();
        ((RatingBar) a.findViewById(R.id.shop_star)).setRating(4); // a row shows its own tag's tick
        // At four stars row 0 holds another rating's tag, so it is unticked; going back to five
        // shows that the earlier tick was kept.
        assertFalse(((CheckBox) row(tags, 0).findViewById(R.id.tag_tv)).isChecked());
        ((RatingBar) a.findViewById(R.id.shop_star)).setRating(5);
        assertTrue(((CheckBox) row(tags, 0).findViewById(R.id.tag_tv)).isChecked());
        RecyclerView delivery = a.findViewById(R.id.ps_tag);
        ((RatingBar) a.findViewById(R.id.comment_seekbar)).setRating(5);
        // The delivery rating keeps its tags per star count the same way; the rating is left at 4
        // for the submit.
        row(delivery, 0).findViewById(R.id.tag_tv).performClick();
        ((RatingBar) a.findViewById(R.id.comment_seekbar)).setRating(4);
        assertFalse(((CheckBox) row(delivery, 0).findViewById(R.id.tag_tv)).isChecked());
        ((EditText) a.findViewById(R.id.comment_content)).setText("面很筋道");
        // The first cell of the picture grid starts a picker; -1 is Activity.RESULT_OK and the
        // result carries a file Uri.
        row(a.findViewById(R.id.picture_upload), 0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        File photo = File.createTempFile("dish", ".png");
        // Three bytes are enough, since only an uploaded file is needed, not a real image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, -1, new Intent().setData(Uri.fromFile(photo)));

        a.findViewById(R.id.submit_btn).performClick();
        waitUntil("evaluated", a::isFinishing);
        JsonObject e = area(TakeoutOrderArea.class).evaluations().get(0);
        // The stored evaluation keeps the last ratings, 5 for goods and 4 for delivery, with only
        // the ticked shop tag g1.
        assertEquals("5", Json.s(e, "goods"));
        assertEquals("4", Json.s(e, "delivery"));
        assertEquals("[\"g1\"]", Json.s(e, "goodsList"));
        assertEquals(1, Json.arr(e, "pictures").size());
        // The stored picture name refers to a file the stub server received in the upload.
        assertTrue(server().files().has(Json.arr(e, "pictures").get(0).getAsString()));
        // The order itself is marked as evaluated.
        assertEquals("1", Json.s(order, "isComment"));

        // Returning the evaluation's result to the list updates the row without a reload, so its
        // right button now offers to order again.
        shadowOf(list).receiveResult(open, -1, shadowOf(a).getResultIntent());
        assertEquals("再来一单", ((TextView) row(rows, 0).findViewById(R.id.btn_right)).getText().toString());
    }
}
