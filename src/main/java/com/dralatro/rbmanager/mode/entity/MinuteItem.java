/*
 * Picker entry for a minute value, padded to two digits and followed by the minute suffix.
 */
package com.dralatro.rbmanager.mode.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class MinuteItem implements IPickerViewData {
    private int minute;
    private String minuteString;

    public MinuteItem() {
    }

    /**
     * Sets the minute directly; the no-argument constructor leaves it at 0, which shows as "00分".
     */
    public MinuteItem(int minute) {
        this.minute = minute;
    }


    public void setMinute(int minute){
        this.minute = minute;
    }

    public int getMinute(){
        return minute;
    }

    public String getMinuteString(){
        // For example, 5 gives "05分" and 30 gives "30分".
        if(minute<10) {
            return "0"+minute+"分";
        }else {
            return minute+"分";
        }
    }

    @Override
    public String getPickerViewText() {
        // Returns the same text as getMinuteString, for the picker.
        if(minute<10) {
            return "0"+minute+"分";
        }else {
            return minute+"分";
        }
    }
}
