/* Small working version of sdwfqin's QrCreateTool for this build: QrCreateTool.builder(text).codeSide(px).into(view)
   encodes the text (UTF-8) as a QR code with zxing core and shows it as a black-on-white Bitmap. */
package com.sdwfqin.qrscan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrCreateTool {

    private final String mContent;
    private int mCodeSide = 400;

    private QrCreateTool(String content) {
        mContent = content;
    }

    public static QrCreateTool builder(String content) {
        return new QrCreateTool(content);
    }

    /** Width and height of the code in pixels. */
    public QrCreateTool codeSide(int side) {
        if (side > 0) {
            mCodeSide = side;
        }
        return this;
    }

    public void into(ImageView imageView) {
        Bitmap bitmap = create();
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private Bitmap create() {
        if (mContent == null || mContent.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(mContent, BarcodeFormat.QR_CODE, mCodeSide, mCodeSide, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
