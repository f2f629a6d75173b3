/* Small working version of youth banner's Transformer for this build: the page transformer
 * classes given to Banner.setBannerAnimation. Default is the plain slide (no extra effect). */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // plain slide: the ViewPager's own movement is the whole effect
        }
    }
}
