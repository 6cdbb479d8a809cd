/*
 * Passes the outcome of an IM SDK set-self-status request to a wrapped TUICallKit callback. A
 * failure is logged with its code and message before it is forwarded, and a success is logged
 * before onSuccess is called. When the wrapped callback is null, both outcomes are only logged.
 */
package app.calling.callback;

import app.log.LogUtils2;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public final class SetSelfStatusCallback implements V2TIMCallback {
    public final TUICommonDefine.Callback callback;

    public SetSelfStatusCallback(TUICommonDefine.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtils2.logError("setSelfStatus failed, errorCode: ", errorCode, ",errorMessage: ", errorMsg, "TUICallingUtils");
        if (callback != null)
            callback.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess() {
        TUILog.i("TUICallingUtils", "setSelfStatus success");
        if (callback != null)
            callback.onSuccess();
    }
}
