/* Small working version of sdwfqin's ImageLoader for this build: ImageLoader.init(imageView).load(model[, placeholder])
   hands the load on to Glide (Glide.with(view).load(model).apply(RequestOptions)). The model is whatever Glide
   accepts: a url or file path String, a URL, a File, a Uri or a drawable resource id. */
package com.sdwfqin.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    private final ImageView mImageView;

    private ImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    public static ImageLoader init(ImageView imageView) {
        return new ImageLoader(imageView);
    }

    public void load(Object model) {
        load(model, 0);
    }

    /** Loads model into the view, showing placeholderRes (when not 0) while loading and on failure. */
    public void load(Object model, int placeholderRes) {
        if (mImageView == null || isDestroyed(mImageView.getContext())) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        Glide.with(mImageView).load(model).apply(options).into(mImageView);
    }

    /** Glide refuses loads for a destroyed activity; such late loads are dropped. */
    static boolean isDestroyed(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
