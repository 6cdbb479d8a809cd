// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item of a CircleDialog list; returning true closes the dialog. */
public interface OnLvItemClickListener {
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
