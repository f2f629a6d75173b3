/*
 * Checks VisitorQrActivity's code and share flow. The bitmap in the QR image view is read back
 * into pixels and decoded with ZXing to check the encoded text. The share sheet is then opened and
 * its QQ entry tapped. OnekeyShare.lastShown records the share that was shown, so the test clears
 * it first; otherwise a share from an earlier test could pass the check.
 */
package com.privaria.hshlife.ui.property.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.privaria.hshlife.ui.property.activity.RepairAddActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The pass's QR code is drawn and shared to the chosen platform through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class VisitorQrActivityTest extends AppTest {

    @Test
    public void qrCodeIsDrawnAndSharedToQq() throws Exception {
        OnekeyShare.lastShown = null;
        VisitorQrActivity activity = Robolectric.buildActivity(VisitorQrActivity.class).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qr_img)).getDrawable()).getBitmap();
        int w = code.getWidth();
        int h = code.getHeight();
        // getPixels fills the array row by row with stride w, the ARGB layout RGBLuminanceSource
        // reads. HybridBinarizer turns the pixels into black and white for QRCodeReader.
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("二维图热狗热狗特人", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());

        click(activity, R.id.share_qr);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_qq).performClick();
        assertEquals("QQ", OnekeyShare.lastShown.platform);
        assertEquals("访客通行证", OnekeyShare.lastShown.title);
        // Choosing a platform is expected to dismiss the sheet.
        assertFalse(sheet.isShowing());
    }
}
