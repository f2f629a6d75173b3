/* Small working version of blankj utilcode's LogUtils for this build: d/i/e of any objects
 * (null-safe, Throwables with their stack trace), written through android.util.Log while the log
 * and console switches are on (both on by default; BaseApp turns them off). Where android.util.Log
 * cannot run (a plain JVM main), the line goes to System.out instead. Never throws. */
package com.blankj.utilcode.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Formats the arguments and writes them to logcat, or to System.out off Android, tagged with the
 * calling class's simple name. Unlike blankj's LogUtils, which by default adds a border and a head
 * with the thread and call site and splits long messages, this stub writes the bare message in one
 * call and has no file output.
 */
public final class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object[] contents) {
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch) return;
        try {
            String tag = callerTag();
            String msg = format(contents);
            try {
                Log.println(priority, tag, msg);
            } catch (Throwable noAndroid) {
                System.out.println(level(priority) + "/" + tag + ": " + msg);
            }
        } catch (Throwable ignored) {
            // logging must never break the caller
        }
    }

    private static String format(Object[] contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return toText(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            sb.append("args[").append(i).append("] = ").append(toText(contents[i]));
            if (i < contents.length - 1) sb.append('\n');
        }
        return sb.toString();
    }

    private static String toText(Object o) {
        if (o == null) return "null";
        if (o instanceof Throwable) {
            StringWriter sw = new StringWriter();
            ((Throwable) o).printStackTrace(new PrintWriter(sw));
            return sw.toString();
        }
        if (o instanceof Object[]) return Arrays.deepToString((Object[]) o);
        return String.valueOf(o);
    }

    private static String callerTag() {
        for (StackTraceElement el : new Throwable().getStackTrace()) {
            if (!el.getClassName().equals(LogUtils.class.getName())) {
                String name = el.getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
                int inner = name.indexOf('$');
                return inner > 0 ? name.substring(0, inner) : name;
            }
        }
        return "LogUtils";
    }

    private static String level(int priority) {
        switch (priority) {
            case Log.DEBUG: return "D";
            case Log.INFO: return "I";
            default: return "E";
        }
    }

    public static final class Config {
        private volatile boolean logSwitch = true;
        private volatile boolean consoleSwitch = true;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }
    }
}
