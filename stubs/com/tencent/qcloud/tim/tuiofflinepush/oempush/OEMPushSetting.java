// Stand-in for TUIKit TUIOfflinePush (com.tencent.timpush:timpush): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.qcloud.tim.tuiofflinepush.oempush;

import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushErrorBean;

/** mPushCallback is set by the offline-push module when it waits for a vendor token; no such module runs here, so it stays null. */
public class OEMPushSetting {
    public static PushCallback mPushCallback;

    public interface PushCallback {
        void onTokenCallback(String token);

        void onTokenErrorCallBack(TUIOfflinePushErrorBean errorBean);
    }
}
