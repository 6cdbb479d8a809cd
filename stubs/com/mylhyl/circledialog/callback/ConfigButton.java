// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets the caller set the button parameters of a CircleDialog.Builder. */
public abstract class ConfigButton {
    public abstract void onConfig(ButtonParams params);
}
