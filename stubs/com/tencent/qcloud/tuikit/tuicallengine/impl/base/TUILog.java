// Stand-in for TUIKit TUICallEngine (com.tencent.liteav.tuikit:tuicallengine): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base;

import android.util.Log;

public class TUILog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
