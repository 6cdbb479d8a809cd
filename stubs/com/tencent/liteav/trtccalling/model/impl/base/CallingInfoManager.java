// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.impl.base;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.trtccalling.model.impl.UserModel;

/** User profiles come from the IM service, which is not here: every look-up reports failure. */
public class CallingInfoManager {
    private static CallingInfoManager sInstance;

    public static synchronized CallingInfoManager getInstance() {
        if (sInstance == null) sInstance = new CallingInfoManager();
        return sInstance;
    }

    public void getUserInfoByUserId(final String userId, final UserCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(-1, "user profile service unavailable: " + userId);
            }
        });
    }

    public interface UserCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
