// Stand-in for BackgroundLibrary (com.noober.background:core:1.7.x): not served by the registry; only the members this project calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    /** Builds a linear gradient drawable. */
    public static class Builder {
        private int gradientAngle = 0;
        private int startColor;
        private int endColor;

        /** Angle in degrees, a multiple of 45: 0 runs left to right, 90 bottom to top, 270 top to bottom. */
        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        public Drawable build() {
            GradientDrawable.Orientation[] orientations = {
                    GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                    GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                    GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            int index = ((gradientAngle % 360 + 360) % 360) / 45;
            return new GradientDrawable(orientations[index], new int[]{startColor, endColor});
        }
    }
}
