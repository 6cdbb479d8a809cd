/*
 * Picker entry for an hour, formatted as two digits followed by the hour suffix.
 */
package com.dralatro.rbmanager.mode.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class HourItem implements IPickerViewData {
    private int hour ;
    private String hourString;

    public void setHour(int hour){
        this.hour = hour;
    }

    public int getHour(){
        return hour;
    }

    public String getHourString(){
        // Single digits are padded, so 7 gives "07时" and 14 gives "14时".
        if(hour<10) {
            return "0"+hour+"时";
        }else {
            return hour+"时";
        }
    }

    @Override
    public String getPickerViewText() {
        // Produces the same text as getHourString, for display in the picker.
        if(hour<10) {
            return "0"+hour+"时";
        }else {
            return hour+"时";
        }
    }
}
