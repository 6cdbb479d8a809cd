// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.params;

/** A button. textSize in sp; height in pixels (0 keeps the default). */
public class ButtonParams {
    public String text;
    public int textColor = 0xFF007AFF;
    public int textSize = 16;
    public int height;
    public int backgroundColor;
    public int backgroundColorPress;
}
