/*
 * Adapts the banner library's image-loading hook so each banner image is loaded into its ImageView
 * through the sdwfqin image loader.
 */
package com.privaria.hshlife.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.sdwfqin.imageloader.ImageLoader.init(imageView).load(path);

    }
}
