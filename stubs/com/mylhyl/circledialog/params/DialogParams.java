// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.view.Gravity;

/** The window of a built dialog. radius is in pixels; colours are ARGB. */
public class DialogParams {
    public int gravity = Gravity.CENTER;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    public int backgroundColor = Color.WHITE;
    public int backgroundColorPress = 0xFFEAEAEA;
    public int radius = 20;
    public int animStyle;
}
