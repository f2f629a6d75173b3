/* Stand-in for ShareSDK's PlatformActionListener (third-party sign-in callbacks). With the stand-in Platform only
   onError is ever called: it signs in nobody. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
