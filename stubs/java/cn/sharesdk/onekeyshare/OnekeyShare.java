/* Stand-in for ShareSDK's OnekeyShare: show() shows nothing and shares nothing; it records the request in the static
   field lastShown, which a test can read. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    /** The last request passed to show(), or null. */
    public static volatile OnekeyShare lastShown;

    public String title;
    public String titleUrl;
    public String text;
    public String imageUrl;
    public String url;
    public String site;
    public String platform;
    public boolean ssoDisabled;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /** Shares straight to this platform (e.g. "Wechat", "QQ") instead of offering the list. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        lastShown = this;
    }
}
