// Stand-in for TUIKit TUICore (com.tencent.liteav.tuikit:tuicore): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.qcloud.tuicore;

import android.text.TextUtils;
import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Keeps the user and signature this process signed in with, for the calling module. No IM server is reached: a login
 * with a user id and a signature is accepted. Whether the user is logged in is the IM session's state, which the IM
 * SDK (com.tencent.imsdk) holds; that SDK's native library is not on this host, so its session stays logged out.
 */
public class TUILogin {
    private static String userId;
    private static String userSig;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) callback.onError(-1, "invalid userId or userSig");
            return;
        }
        TUILogin.userId = userId;
        TUILogin.userSig = userSig;
        if (callback != null) callback.onSuccess();
    }

    public static void logout(V2TIMCallback callback) {
        userId = null;
        userSig = null;
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() {
        return userId != null && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static String getUserSig() {
        return userSig;
    }

    public static String getLoginUser() {
        return userId;
    }
}
