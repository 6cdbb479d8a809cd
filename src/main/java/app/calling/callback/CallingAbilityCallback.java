/*
 * Wraps the IM SDK value callback used for the calling-ability check and passes results to a
 * TUICallKit value callback. An error is logged and forwarded unchanged. A numeric result becomes
 * a boolean before it is forwarded. With a null wrapped callback, both outcomes are only logged.
 */
package app.calling.callback;

import app.log.LogUtils2;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public final class CallingAbilityCallback implements V2TIMValueCallback<Object> {
    public final TUICommonDefine.ValueCallback callback;

    public CallingAbilityCallback(TUICommonDefine.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtils2.logError("checkCallingAbility failed, errorCode: ", errorCode, " ,errorMsg: ", errorMsg, "TUICallingUtils");
        if (callback != null)
            callback.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(Object version) {
        boolean enabled;
        // The result is unboxed as an Integer. A value such as 1 gives true, and 0 or any negative
        // value gives false.
        if ((Integer) version > 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        TUILog.i("TUICallingUtils", "checkCallingAbility, enabled: " + enabled);
        if (callback != null)
            callback.onSuccess(enabled);
    }
}
