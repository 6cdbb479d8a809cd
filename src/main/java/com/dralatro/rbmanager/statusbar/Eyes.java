/*
 * Two static helpers switch the activity window between drawing content under the status bar and
 * below a coloured bar. Both first clear the translucent flag and enable bar backgrounds, which
 * Android needs before setStatusBarColor takes effect.
 */
package com.dralatro.rbmanager.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar over the content: translucentStatusBar lays the screen under a transparent bar
 * (or, with hideStatusBarBackground false, a dimmed one); setStatusBarColor gives it a colour back.
 */
public class Eyes {

    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0x40000000 is black at alpha 0x40, about a quarter opaque, so the bar dims the content
        // under it.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x40000000);
        View decor = window.getDecorView();
        // Existing visibility flags are kept; LAYOUT_FULLSCREEN lays the content under the bar and
        // LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        View decor = window.getDecorView();
        // Only LAYOUT_FULLSCREEN is removed, so content moves back below the bar while
        // LAYOUT_STABLE and any other flags stay as they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
