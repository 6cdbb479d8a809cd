/*
 * Relays the result of a call-status subscription for a list of user IDs to a wrapped callback.
 * Failures are forwarded without any log line. On success, the ID list is logged through its
 * toString form, and then the callback is notified if one was given.
 */
package app.calling.callback;

import app.log.LogUtils2;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

import java.util.List;

public final class SubscribeCallStatusCallback implements V2TIMCallback {
    public final TUICommonDefine.Callback callback;

    /**
     * Kept only so the success log can name the subscribed users.
     */
    public final List userIds;

    public SubscribeCallStatusCallback(List userIds, TUICommonDefine.Callback callback) {
        this.userIds = userIds;
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (callback != null)
            callback.onError(errorCode, message);
    }

    @Override
    public void onSuccess() {
        TUILog.i("TUICallingUtils", LogUtils2.newLogBuilder("subscribe callStatus success, userIdList: ").append(userIds).toString());
        if (callback != null)
            callback.onSuccess();
    }
}
