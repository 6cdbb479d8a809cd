/*
 * Turns the IM SDK's user-status lookup into calls on a wrapped value callback. Errors are logged
 * and forwarded unchanged. A non-empty status list is logged and passed through as the success
 * value. A null or empty list is reported as an error with code -1, so callers never get an empty
 * success.
 */
package app.calling.callback;

import app.log.LogUtils2;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

import java.util.List;

public final class UserStatusCallback implements V2TIMValueCallback {
    public final TUICommonDefine.ValueCallback callback;

    public UserStatusCallback(TUICommonDefine.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtils2.logError("getUserStatus failed,errorCode: ", errorCode, " ,errorMsg: ", errorMsg, "TUICallingUtils");
        if (callback != null)
            callback.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to a raw List. A null result skips the branch below and becomes the
        // -1 error.
        List userStatuses = (List) result;
        if (userStatuses != null && !userStatuses.isEmpty()) {
            TUILog.i("TUICallingUtils", "getUserStatus success, v2TIMUserStatuses: " + userStatuses);
            if (callback != null)
                callback.onSuccess(userStatuses);
            return;
        }
        TUILog.e("TUICallingUtils", "getUserStatus, userList is empty");
        if (callback != null)
            callback.onError(-1, "getUserStatus failed");
    }
}
