/*
 * A standalone main entry point that only writes one debug log line.
 */
package com.privaria.hshlife.utils;

import com.blankj.utilcode.util.LogUtils;

public class InterfaceTest {

    public static void main(String[] args) {
        LogUtils.d("JayGenig");
    }
}
