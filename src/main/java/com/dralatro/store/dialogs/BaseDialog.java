/*
 * Wraps an Android Dialog that is built lazily on the first show(). At that point init() takes its
 * content from getDialogView(), which subclasses override. It also reads the cancelable flag at
 * that point. Because init runs only once, setCancelable and setDialogView affect the dialog only
 * if called before the first show(). The content view is the View passed in if there is one,
 * otherwise one inflated from a layout id, otherwise an empty View.
 */
package com.dralatro.store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog {

    private static final String TAG = "BaseDialog";
    private Context mContext;
    private View dialogView = null;
    private int dialogViewId;
    private int mTheme;
    /**
     * Null until the first show(); package-visible so subclasses in this package can dismiss it
     * directly.
     */
    Dialog mDialog;
    /**
     * Read only in init(); false installs the key listener that swallows the back key.
     */
    private boolean cancelable = true;
    /**
     * Read when dismissal happens rather than when the dialog is built, so it can be set before or
     * after show(); null means dismissal goes unreported.
     */
    DialogDismissListener listener;

    public BaseDialog(Context context, int theme) {
        mContext = context;
        mTheme = theme;
    }

    public BaseDialog(Context context, int theme,int dialogViewId) {
        mContext = context;
        mTheme = theme;
        this.dialogViewId = dialogViewId;
    }

    public BaseDialog(Context context, int theme, View v) {
        mContext = context;
        mTheme = theme;
        this.dialogView = v;
    }

    /**
     * Touches outside never close the dialog, whatever cancelable says.
     */
    private void init() {
        mDialog = new Dialog(mContext, mTheme);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(getDialogView());
        // With the back key absorbed as well, the user can close the dialog only through controls
        // in its own view.
        if(!cancelable) {
            mDialog.setOnKeyListener(new DialogOnKeyListener());
        }
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(listener != null){
                    listener.onDismiss();
                }
            }
        });
    }

    public void setOnDismissListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    /**
     * init() does not call this; the caller passes a Dialog and gets a fixed width of 800 raw
     * pixels (not dp), full opacity and centered gravity.
     */
    WindowManager.LayoutParams setWindowParam(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = 800;
        params.alpha = 1.0f;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        return params;
    }

    /**
     * Result is cached: a view from the constructor or setDialogView wins; otherwise the layout id
     * is inflated with no parent; a zero id, which is never a valid resource, gives an empty View.
     */
    public View getDialogView() {
        if (dialogView == null) {
            if(dialogViewId != 0) {
                dialogView = LayoutInflater.from(mContext).inflate(dialogViewId, null);
            } else {
                dialogView = new View(mContext);
            }
        }
        return dialogView ;
    }

    /**
     * Later calls reuse the same Dialog, so the view and settings captured on the first call stay.
     */
    public void show() {
        if (mDialog == null) {
            init();
        }
        mDialog.show();
    }

    /**
     * Does nothing before the first show() or while hidden.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isShowing(){
        return mDialog != null && mDialog.isShowing();
    }
    /**
     * Dialog.cancel also dismisses, so this path reaches the dismiss listener too.
     */
    public void cancel() {
        if(mDialog != null){
            mDialog.cancel();
        }
    }

    class DialogOnKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first press (repeat count 0) is consumed; returning true marks it handled
            // so the dialog does not cancel. Repeats fall through to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //default implementation ignores the event
            }
        }
    }

    public interface DialogDismissListener{
        void onDismiss();
    }

}
