/*
 * Picker entry for a length of time in hours, shown without padding and followed by the hours
 * suffix, so 3 gives "3小时". getHourString and the picker text match.
 */
package com.dralatro.rbmanager.mode.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class HourTotalItem implements IPickerViewData {
    private int hour ;
    private String hourString;

    public void setHour(int hour){
        this.hour = hour;
    }

    public int getHour(){
        return hour;
    }

    public String getHourString(){
        return hour+"小时";
    }

    @Override
    public String getPickerViewText() {
        return hour+"小时";
    }
}
