// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

/** The message row. textSize in sp; height (minimum) and padding (left, top, right, bottom) in pixels. */
public class TextParams {
    public String text;
    public int textColor = 0xFF333333;
    public int textSize = 16;
    public int gravity = Gravity.CENTER;
    public int height;
    public int[] padding;
}
