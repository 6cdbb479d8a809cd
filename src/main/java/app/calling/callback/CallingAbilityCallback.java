package app.calling.callback;

import app.log.LogUtils2;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

/**
 * Turns the SDK's integer result into a yes/no flag saying whether calling is enabled.
 */
public final class CallingAbilityCallback implements V2TIMValueCallback<Object> {
    public final TUICommonDefine.ValueCallback callback;

    public CallingAbilityCallback(TUICommonDefine.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        LogUtils2.logError("checkCallingAbility failed, errorCode: ", errorCode, " ,errorMsg: ", errorMsg, "TUICallingUtils");
        TUICommonDefine.ValueCallback callback = this.callback;
        if (callback != null)
            callback.onError(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(Object version) {
        boolean z;
        // The value must be a non-null Integer, or the cast or unboxing throws. Only values above
        // 0 count as enabled, so 0 and negatives give false.
        if (((Integer)version).intValue() > 0) {
            z = true;
        } else {
            z = false;
        }
        TUILog.i("TUICallingUtils", "checkCallingAbility, enabled: " + z);
        TUICommonDefine.ValueCallback valueCallback = this.callback;
        if (valueCallback != null)
            valueCallback.onSuccess(Boolean.valueOf(z));
    }
}
