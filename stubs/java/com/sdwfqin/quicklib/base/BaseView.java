/* Small working version of quicklib's BaseView for this build: the marker interface a presenter's view implements. */
package com.sdwfqin.quicklib.base;

public interface BaseView {
}
