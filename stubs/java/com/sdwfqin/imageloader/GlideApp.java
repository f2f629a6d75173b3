/* Small working version of the GlideApp entry point for this build (in place of the one Glide's annotation
   processor generates): GlideApp.with(context).load(model) gives a request with the option calls the app uses
   (fitCenter, placeholder, error) that hands on to Glide's RequestBuilder. */
package com.sdwfqin.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(context);
    }

    public static final class GlideRequests {
        private final Context mContext;

        GlideRequests(Context context) {
            mContext = context;
        }

        public GlideRequest load(Object model) {
            return new GlideRequest(mContext, model);
        }
    }

    public static final class GlideRequest {
        private final Context mContext;
        private final Object mModel;
        private RequestOptions mOptions = new RequestOptions();

        GlideRequest(Context context, Object model) {
            mContext = context;
            mModel = model;
        }

        public GlideRequest fitCenter() {
            mOptions = mOptions.fitCenter();
            return this;
        }

        public GlideRequest placeholder(int resourceId) {
            mOptions = mOptions.placeholder(resourceId);
            return this;
        }

        public GlideRequest error(int resourceId) {
            mOptions = mOptions.error(resourceId);
            return this;
        }

        public void into(ImageView imageView) {
            if (imageView == null || ImageLoader.isDestroyed(mContext)) {
                return;
            }
            RequestManager manager = Glide.with(mContext);
            RequestBuilder<Drawable> builder = manager.load(mModel);
            builder.apply(mOptions).into(imageView);
        }
    }
}
