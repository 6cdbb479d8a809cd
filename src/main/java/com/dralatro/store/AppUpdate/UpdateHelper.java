/*
 * Runs the update download in the foreground for the update screen, one download at a time. The
 * constructor starts it; a worker thread writes the APK through Utils.download while a dialog
 * shows the progress, and the main-thread handler receives both progress and the final result.
 * Dismissing the dialog cancels the download. A finished, uncancelled download is passed to
 * Utils.install for the current activity, while a failed or cancelled one has its file deleted.
 */
package com.dralatro.store.AppUpdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralatro.store.dialogs.UpdatingDialog;

import java.io.File;

import okhttp3.Call;

/**
 * Downloads the update in the foreground: a progress dialog (cancel stops the download), then the
 * install request once the APK has arrived whole.
 */
public class UpdateHelper {

    private static final String TAG = "UpdateHelper";
    private final ApInfo info;
    private final String title;
    private final String verName;
    private final boolean isAppForce;
    /**
     * Progress updates and the final result are posted here so that the dialog and the install run
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private UpdatingDialog dialog;
    private Call call;
    /**
     * Set from the start of a download until finish runs; it is read and written only on the main
     * thread.
     */
    private boolean running;

    public UpdateHelper(Activity activity, ApInfo info, String title, String verName, boolean isAppForce) {
        this.info = info;
        this.title = title;
        this.verName = verName;
        this.isAppForce = isAppForce;
        // The download starts as soon as the helper is constructed.
        restartDownload(activity);
    }

    public void restartDownload(Activity activity) {
        // The activity is replaced even when a download is already running, so a recreated screen
        // still receives the install when the running download finishes.
        this.activity = activity;
        if (running) return;
        running = true;
        dialog = new UpdatingDialog(activity, R.style.rb_app_update_MyDialog);
        dialog.setAppName(title);
        dialog.setVersionName(verName);
        // A forced update's dialog cannot be dismissed with the back key.
        dialog.setCancelable(!isAppForce);
        final Call download = Utils.newDownload(info.getDownloadUrl());
        // The local copy is what the dismiss listener and the worker thread check, so each works
        // with the call that belongs to this download.
        call = download;
        dialog.setOnDismissListener(new com.dralatro.store.dialogs.BaseDialog.DialogDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the dialog for any reason cancels the download unless the listener
                // has been removed first.
                download.cancel();
            }
        });
        dialog.show();
        final File file = Utils.apkFile(info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = Utils.download(download, info, file, new Utils.Progress() {
                        @Override
                        public void onProgress(final int percent) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check guards against progress posted after the
                                    // dialog reference is cleared.
                                    if (dialog != null) dialog.setProgress(percent);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "download failed", e);
                    ok = false;
                }
                // A cancelled call counts as failed even when the download reported success.
                final boolean done = ok && !download.isCanceled();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(done, file);
                    }
                });
            }
        }, TAG).start();
    }

    private void finish(boolean done, File file) {
        running = false;
        if (dialog != null) {
            // The listener is removed before dismissing so that closing the dialog here does not
            // cancel the call.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (!done) {
            // A failed or cancelled download has its file deleted.
            file.delete();
            return;
        }
        // After release has cleared the activity, or once it is finishing, the downloaded file is
        // kept but not installed.
        if (activity != null && !activity.isFinishing()) {
            Utils.install(file, activity);
        }
    }

    public void release(boolean cancelDownload) {
        if (cancelDownload && call != null) {
            call.cancel();
        }
        if (dialog != null) {
            // Without cancelling, the listener is detached first so that closing the dialog leaves
            // the download running; with cancelling, the call is cancelled directly and the
            // listener's cancel is harmless.
            if (!cancelDownload) dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        // Clearing the activity stops finish from installing into a screen that has been let go.
        activity = null;
    }
}
