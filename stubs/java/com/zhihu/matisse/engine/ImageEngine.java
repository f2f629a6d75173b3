/* Small working version of Matisse's ImageEngine for this build: how picked media are drawn. The
 * stand-in picker (the system picker) does not draw any, so the engine is only carried along. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Matisse's interface also declares the GIF loading methods.
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
