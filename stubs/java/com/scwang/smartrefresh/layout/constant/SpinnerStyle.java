/* Small working version of SmartRefreshLayout's SpinnerStyle for this build: how a header/footer moves while
   pulled (only Translate is used: it slides in with the content). */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
