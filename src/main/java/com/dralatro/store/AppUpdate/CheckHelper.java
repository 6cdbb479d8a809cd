/*
 * Runs an in-app update check for an Activity. startCheck fills in missing package and version
 * data on the ApInfo and, if the network is up, starts a ReCheckUpdate on a new thread. The
 * checker's callbacks arrive through the listener field, which posts each result onto mHandler, so
 * dialog and state changes run on the thread whose looper the Handler was created on. A result
 * either ends in checkError or reaches showUpdateDialog, which prompts the user or calls
 * startUpdate directly to install an existing file or download one. The cancelCheck flag makes
 * late callbacks do nothing, and releaseUpdate also drops the Activity and the listener.
 */
package com.dralatro.store.AppUpdate;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.dralatro.store.dialogs.UpdateTipDialog;
import com.dralatro.store.download.DownloadService;

import java.io.File;

public class CheckHelper implements CheckImpl {

    private static final String TAG = "CheckHelper";
    /**
     * Used for dialogs, installing and finishing; it is null after onDestroy, which isFinish
     * treats as finished.
     */
    private Activity context;

    private ApInfo info;
    private UpdateHelper mUpdateImpl;

    private UpdateInfoBean mUpdateInfo;

    private UpdateTipDialog mDialog;
    /**
     * When false, showUpdateDialog only goes on for results whose isAppForce is 1.
     */
    private boolean isShowWhenNormalUpdate = false;
    private CheckImpl.OnCheckListener onCheckListener;
    /**
     * Copied into the ApInfo by startCheck before each check, so set it through setDoBackground
     * before calling startCheck.
     */
    private int doBackground = 0;
    /**
     * The checker started last; isNeedUpdate cancels it before starting another, and releaseUpdate
     * cancels it too.
     */
    private ReCheckUpdate runnable;
    /**
     * Once true, queued callbacks and the dialog's positive button do nothing; isNeedUpdate sets
     * it back to false when a new check begins.
     */
    private boolean cancelCheck = false;
    /**
     * A Handler built with no arguments binds to the Looper of the constructing thread, so posted
     * callbacks run there; the dialog code they reach needs that thread to be the UI thread.
     */
    Handler mHandler = new Handler();

    public CheckHelper(){
    }

    public CheckHelper(ApInfo info) {
        this.info = info;
    }

    @Override
    public void initApUpdateInfo(ApInfo info) {
        // Rejects null here, while startCheck falls back to a fresh ApInfo when none was set.
        if (info == null) {
            Log.e(TAG, "info is null or packageName is null");
            throw new NullPointerException();
        }
        this.info = info;
    }

    @Override
    public void startCheck(Activity context) {
        // Stored first because checkError, reached when the network is down, returns early while
        // context is null.
        this.context = context;
        if (this.info == null) {
            this.info = new ApInfo();
        }
        this.info.setDoBackground(getDoBackground());
        // A missing package name is filled from the context by setDefaultValue, and a version code
        // of 0 counts as unknown and is read from the installed APK for that package.
        if(this.info.getPackageName() == null) {
            this.info.setDefaultValue(context);
        }

        if (this.info.getVersionCode() == 0) {
            this.info.setVersionCode(Utils.getAPKVersion(context, this.info.getPackageName()));
        }
        // Without a network no thread starts; checkError reports ERROR_NET and releases
        // everything.
        if (Utils.getNetWorkStatus(context)) {
            isNeedUpdate();
        } else {
            checkError(BaseCheck.ERROR_NET);
            Log.e(TAG, "net is unconnected");
        }
    }

    @Override
    public void releaseUpdate() {
        releaseUpdate(false);
    }

    @Override
    public void isShowDialogWhenNormalUpdate(boolean isShowWhenNormalUpdate) {
        this.isShowWhenNormalUpdate = isShowWhenNormalUpdate;
    }

    @Override
    public void releaseUpdate(boolean cancelDownload) {
        // Set first so callbacks already posted to mHandler return without acting.
        cancelCheck = true;
        if(runnable != null){
            runnable.setCancel(true);
        }
        if (!Utils.isNull(mDialog) && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // onDestroy reads info.getDoBackground, so it is skipped when info is null, and context
        // and listener then stay set.
        if (info != null) {
            onDestroy(cancelDownload);
        }
    }

    @Override
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Called from the checker thread. Each method re-posts onto mHandler and checks cancelCheck
     * again there, because a release can happen between the post and its run.
     */
    BaseCheck.CheckListener listener = new BaseCheck.CheckListener() {
        @Override
        public void fileExist(final Object bean) {
            if(Utils.isNull(mHandler)){
                return;
            }
            mHandler.post(new Runnable() {
                public void run() {
                    if(cancelCheck){
                        return;
                    }
                    mUpdateInfo = (UpdateInfoBean) bean;
                    if (!Utils.isNull(info) && mUpdateInfo.getFile() != null) {
                        info.setDownloadUrl(mUpdateInfo.getFile()); // 为后台下载方式设置下载链接
                        info.setMd5(mUpdateInfo.getMd5());          // 为后台下载方式设置md5值
                    }
                    String url = mUpdateInfo.getFile();
                    if (!Utils.isNull(url)) {
                        // The name derived from the URL is stored in info, so startUpdate looks
                        // for exactly that file under info's file path.
                        String fileName = Utils.getFileNameFromUrl(url, null); // 将下载请求的文件名设
                        info.setFileName(fileName);                            // 置为下载文件的文件名
                    }
                    // Passes true for fileExist, since the checker found a local file with a
                    // matching MD5; a force flag counts only when its bean value is 1.
                    showUpdateDialog(true, mUpdateInfo.getIsForce() == 1, mUpdateInfo.getIsAppForce() == 1);
                }
            });
        }

        @Override
        public void needUpdate(final Object bean) {
            if(Utils.isNull(mHandler)){
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(cancelCheck){
                        return;
                    }
                    mUpdateInfo = (UpdateInfoBean) bean;
                    // A missing info, a missing bean or a bean without a file URL is treated as no
                    // update needed and ends through checkError.
                    if (Utils.isNull(info)
                            || Utils.isNull(mUpdateInfo)
                            || Utils.isNull(mUpdateInfo.getFile())) {
                        checkError(BaseCheck.ERROR_UNNEED);
                        return;
                    }
                    info.setDownloadUrl(mUpdateInfo.getFile()); // 为后台下载方式设置下载链接
                    info.setMd5(mUpdateInfo.getMd5());          // 为后台下载方式设置md5值
                    showUpdateDialog(false,mUpdateInfo.getIsForce() == 1, mUpdateInfo.getIsAppForce() == 1);
                }
            });

        }

        @Override
        public void onError(final int error) {
            if(Utils.isNull(mHandler)){
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(cancelCheck){
                        return;
                    }
                    checkError(error);
                }
            });

        }
    };

    private void showUpdateDialog(final boolean fileExist, final boolean isForce, final boolean isAppForce) {

        // Returns without calling the listener when the Activity is gone, or when the update is
        // not app-forced and normal-update dialogs are off; for example, isAppForce 0 with
        // isShowWhenNormalUpdate false does nothing.
        if (isFinish() || (!isAppForce && !isShowWhenNormalUpdate)) {
            return;
        }
        if (onCheckListener != null) {
            onCheckListener.onCheckFinish(2);
        }
        // When enforceCheck is false there is no prompt and the update starts at once.
        if (!info.enforceCheck()) {
            startUpdate(fileExist);
            return;
        }

        if (!Utils.isNull(mDialog) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (mDialog == null) {
            String strChangeInfo = mUpdateInfo != null ? mUpdateInfo.getContent() : "";
            String updataTitle = mUpdateInfo != null ? mUpdateInfo.getTitle() : "";
            String updataInfo = mUpdateInfo != null ? mUpdateInfo.getVerName() : "";
            if (strChangeInfo == null) strChangeInfo = "rb_app_update_update info";
            mDialog = new UpdateTipDialog(context, R.style.rb_app_update_MyDialog);
            mDialog.setAppName(context.getString(context.getApplicationInfo().labelRes));
            mDialog.setAppVersionName(mUpdateInfo.getVerName());
            mDialog.setIconId(context.getApplicationInfo().icon);
            mDialog.setUpdataConent(strChangeInfo);

            // For a forced update the negative button finishes the Activity instead of dismissing.
            // Either way cancelCheck becomes true, so pending callbacks are ignored afterwards.
            mDialog.setNegativeButton(isForce ? context.getString(R.string.rb_app_update_exit) : context.getString(R.string.rb_app_update_next), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelCheck = true;
                    if (isForce && !isFinish()) {
                        context.finish();
                    } else {
                        mDialog.dismiss();
                    }
                }
            });
            mDialog.setPositiveButton(isForce ? context.getString(R.string.rb_app_update_enforce_sure) : context.getString(R.string
                            .rb_app_update_sure),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            // Checked after dismissing, so a release during the prompt stops the
                            // update from starting.
                            if(!cancelCheck){
                                startUpdate(fileExist);
                            }
                        }
                    });
            // A forced dialog cannot be cancelled with the back key.
            mDialog.setCancelable(!isForce);
        }
        mDialog.show();
    }

    protected void checkError(int code) {
        Log.e(TAG, "check Error"+code);
        // Once released (context null), nothing is reported and the release is not repeated.
        if (context == null) return;
        if(onCheckListener != null){
            // ERROR_IS_LASTEST maps to finish code 3 and every other error to 1; releaseUpdate
            // then cancels the checker and clears the context and listener.
            if(code == BaseCheck.ERROR_IS_LASTEST){
                onCheckListener.onCheckFinish(3);
            }else {
                onCheckListener.onCheckFinish(1);
            }
        }
        releaseUpdate();
    }

    protected void isNeedUpdate() {
        if(runnable != null){
            runnable.setCancel(true);
            runnable = null;
        }
        resetCheck();
        // The file path is passed so the checker can compare an already downloaded file against
        // the reported MD5.
        runnable = new ReCheckUpdate(info.getUrl(), info.getFilePath());
        runnable.setOnCheckListener(listener);
        new Thread(runnable).start();
    }


    private void resetCheck(){
        cancelCheck =false;
    }

    protected void startUpdate(boolean fileExist) {
        if (isFinish()) return;
        if (fileExist) {
            // The file is checked again before installing; if it is not there, control falls
            // through to downloading.
            File file = new File(info.getFilePath(), info.getFileName());
            if (file.exists() && file.isFile()) {
                // For app-forced updates the Activity finishes before the installer is launched.
                if (mUpdateInfo.getIsAppForce() == 1 && !Utils.isNull(context)) {
                    context.finish();
                }
                Utils.install(file, context);
                return;
            }
        }
        // Background mode hands off to DownloadService. Otherwise one UpdateHelper is created on
        // the first call, and later calls reuse it through restartDownload.
        if (info.getDoBackground()) {
            DownloadService.startActionReCheck(context, info, info.getPackageName());
        } else {
            if (mUpdateImpl == null) {
                mUpdateImpl = new UpdateHelper(context, info,mUpdateInfo.getTitle(), mUpdateInfo.getVerName(), mUpdateInfo.getIsAppForce() == 1);
            } else {
                Log.e(TAG,"update info is null");
                mUpdateImpl.restartDownload(context);
            }
        }
    }

    private boolean isFinish() {
        return context == null || context.isFinishing();
    }

    private void onDestroy(boolean cancelDownload) {
        // Only a foreground UpdateHelper download is released here; a download handed to
        // DownloadService is left alone.
        if (!info.getDoBackground()) {
            if (mUpdateImpl != null) {
                mUpdateImpl.release(cancelDownload);
                mUpdateImpl = null;
            }
        }
        context = null;
        onCheckListener = null;
    }

    /**
     * Returns this for chaining, and it must come before startCheck to take effect.
     */
    public CheckImpl setDoBackground(int doBackground) {
        this.doBackground = doBackground;
        return this;
    }

    public int getDoBackground() {
        return this.doBackground;
    }

}
