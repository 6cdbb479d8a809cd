// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/** Lets the caller set the text parameters of a CircleDialog.Builder. */
public abstract class ConfigText {
    public abstract void onConfig(TextParams params);
}
