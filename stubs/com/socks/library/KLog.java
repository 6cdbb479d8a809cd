/* Stand-in for KLog (com.github.zhaokaiqiang.klog:library:1.6.0): not served by the registry; only the members this project calls. */
package com.socks.library;

import android.util.Log;

/** Logs through android.util.Log; without a tag, the caller's class name is the tag and its line leads the message. */
public final class KLog {
    private KLog() {
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, (Object[]) msgs);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... msgs) {
        print(Log.INFO, tag, (Object[]) msgs);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, (Object[]) msgs);
    }

    private static void print(int priority, String tag, Object... msgs) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        if (tag == null) {
            tag = cls.substring(cls.lastIndexOf('.') + 1);
        }
        StringBuilder sb = new StringBuilder("[(").append(caller.getFileName()).append(':')
                .append(caller.getLineNumber()).append(")#").append(caller.getMethodName()).append("] ");
        if (msgs == null || msgs.length == 0) {
            sb.append("null");
        }
        for (int i = 0; msgs != null && i < msgs.length; i++) {
            Object m = msgs[i];
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(m instanceof Throwable ? Log.getStackTraceString((Throwable) m) : String.valueOf(m));
        }
        Log.println(priority, tag, sb.toString());
    }
}
