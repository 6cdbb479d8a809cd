package com.dralatro.rbmanager.modeule.DNListener.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A number on a wheel with its unit, shown as "12页".
 */
public class PickerItem implements IPickerViewData {
    private final int data;
    private final String unit;

    public PickerItem(int data, String unit) {
        this.data = data;
        this.unit = unit;
    }

    public int getData() {
        return data;
    }

    @Override
    public String getPickerViewText() {
        return data + unit;
    }
}
