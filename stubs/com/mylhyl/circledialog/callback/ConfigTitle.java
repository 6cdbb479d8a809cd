// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/** Lets the caller set the title parameters of a CircleDialog.Builder. */
public abstract class ConfigTitle {
    public abstract void onConfig(TitleParams params);
}
