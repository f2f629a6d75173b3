/* Stand-in for ShareSDK's ShareSDK entry point: getPlatform returns a Platform that signs in nobody. */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
