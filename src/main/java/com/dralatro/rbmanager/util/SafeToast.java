/*
 * Shows toasts through one shared static Toast and wraps that Toast's internal handler, so
 * exceptions thrown while it processes messages are caught and dropped. The static block finds the
 * private mTN field and its mHandler by reflection once. hook then swaps that handler for a
 * SafeHandler that delegates to the original. Every Toast created here goes through hook before
 * show.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast {

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        // If either field is missing on this platform version, the fields stay null, hook fails
        // silently, and toasts are shown unwrapped.
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }


    /**
     * Shared by all three show overloads; each call either replaces it or reuses it with new text,
     * so only the latest message is displayed.
     */
    private static Toast mToast;

    private SafeToast() {
    }

    public static void show(Context context, CharSequence text) {
        View view = null;
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            hook(mToast);
        } else {
            // The old view is kept and placed on a fresh Toast, which is hooked again because the
            // wrapped handler belongs to each Toast instance.
            view = mToast.getView();
            mToast.cancel();
            mToast = new Toast(context.getApplicationContext());
            hook(mToast);
            mToast.setView(view);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
            hook(mToast);
        } else {
            mToast.setDuration(duration);
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void show(Context context, int resId, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), resId, duration);
            hook(mToast);
        } else {
            mToast.setDuration(duration);
            mToast.setText(context.getString(resId));
        }
        mToast.show();
    }

    private static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
        }
    }

    private static class SafeHandler extends Handler {

        private Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage ends in handleMessage, which forwards to the original
                // handler; any Exception thrown there stops here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }
}
