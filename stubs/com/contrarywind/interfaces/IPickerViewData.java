// Stand-in for Android-PickerView wheel (com.contrarywind:wheelview:4.1.0): not served by the registry; only the members this project calls.
package com.contrarywind.interfaces;

/** An item that names the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
