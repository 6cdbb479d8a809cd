/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorTemplate {
    private ColorTemplate() {
    }

    /** An opaque colour from a hex string such as "#7460ee" (any alpha in it is dropped). */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }
}
