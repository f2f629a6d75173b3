/*
 * Starts a uCrop screen that crops an image to a square under a circular mask and saves it as a
 * JPEG at quality 90, at most 500 px a side, in the activity's cache folder.
 */
package com.privaria.hshlife.utils.picture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 图片裁剪（uCrop），结果以 UCrop.REQUEST_CROP 回到调用者的 onActivityResult
 */
public class PictureCropUtils {

    private PictureCropUtils() {
    }

    /**
     * 圆形裁剪（头像）：1:1，最大 500x500，存到缓存目录
     */
    public static void cropCirclePicture(Activity activity, Uri source) {
        // The timestamp gives each crop its own file name, so a later crop does not overwrite an
        // earlier result.
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        UCrop.of(source, Uri.fromFile(out))
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(activity);
    }
}
