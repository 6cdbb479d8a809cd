// Stand-in for Android-PickerView wheel (com.contrarywind:wheelview:4.1.0): not served by the registry; only the members this project calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
