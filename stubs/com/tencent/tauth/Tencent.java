// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Shares through the QQ app, which this phone does not have: every share reports an error to its listener. */
public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static boolean sPermissionGranted;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
    }
}
