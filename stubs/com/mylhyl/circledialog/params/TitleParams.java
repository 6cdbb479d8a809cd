// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.params;

import android.graphics.Typeface;
import android.view.Gravity;

/** The title row. textSize in sp; height (minimum) and padding (left, top, right, bottom) in pixels. */
public class TitleParams {
    public String text;
    public int textColor = 0xFF000000;
    public int textSize = 18;
    public int styleText = Typeface.NORMAL;
    public int gravity = Gravity.CENTER;
    public int height;
    public int[] padding;
    public int backgroundColor;
}
