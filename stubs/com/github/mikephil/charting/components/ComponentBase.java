/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart part has: on/off, text size (dp) and text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
