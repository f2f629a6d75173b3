/* Small working version of youth banner's OnBannerListener for this build: a tap on page
 * `position` (0-based). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
