// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

/** Lets the caller set the dialog parameters of a CircleDialog.Builder. */
public abstract class ConfigDialog {
    public abstract void onConfig(DialogParams params);
}
