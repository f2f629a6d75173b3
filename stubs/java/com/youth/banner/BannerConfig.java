/* Small working version of youth banner's BannerConfig for this build: indicator styles and
 * indicator positions. */
package com.youth.banner;

public final class BannerConfig {

    /** indicator styles, for Banner.setBannerStyle */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** indicator positions, for Banner.setIndicatorGravity */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
