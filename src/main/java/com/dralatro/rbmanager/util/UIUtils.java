/*
 * Gives code without a screen of its own access to resources and toasts through the application
 * context from MyApp. showToast may be called from any thread, and hideInput closes the soft
 * keyboard for the window that holds a given view.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dralatro.rbmanager.app.MyApp;

/**
 * Application-wide UI helpers: strings, colours and toasts from the application context. A toast
 * asked for off the main thread is shown on it.
 */
public class UIUtils {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return MyApp.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(final String msg, final int duration) {
        // A toast is created directly on the main thread; from any other thread the same call is
        // posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), msg, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(getContext(), msg, duration).show());
        }
    }

    public static void hideInput(View view) {
        // The input method service is looked up on the application context; only the view's window
        // token ties the call to a particular screen.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A flags value of 0 asks for the keyboard to be hidden unconditionally.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
