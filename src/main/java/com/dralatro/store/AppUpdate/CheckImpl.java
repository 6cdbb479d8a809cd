package com.dralatro.store.AppUpdate;

import android.app.Activity;

/**
 * An update check: started for an activity, it reports its result to the listener (1 error, 2 update
 * found, 3 already the latest version).
 */
public interface CheckImpl {

    void initApUpdateInfo(ApInfo info);

    void startCheck(Activity context);

    void releaseUpdate();

    void releaseUpdate(boolean cancelDownload);

    void isShowDialogWhenNormalUpdate(boolean isShowWhenNormalUpdate);

    void setOnCheckListener(OnCheckListener onCheckListener);

    interface OnCheckListener {
        void onCheckFinish(int result);
    }
}
