// Stand-in for Android-PickerView wheel (com.contrarywind:wheelview:4.1.0): not served by the registry; only the members this project calls.
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
