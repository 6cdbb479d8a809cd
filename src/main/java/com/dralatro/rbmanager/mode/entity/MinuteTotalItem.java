/*
 * Picker entry for a length of time in minutes, shown without padding and followed by the minutes
 * suffix, so 5 gives "5分钟". getMinuteString returns the same text.
 */
package com.dralatro.rbmanager.mode.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class MinuteTotalItem implements IPickerViewData {
    private int minute;
    private String minuteString;

    public void setMinute(int minute){
        this.minute = minute;
    }

    public int getMinute(){
        return minute;
    }

    public String getMinuteString(){
        return minute+"分钟";
    }

    @Override
    public String getPickerViewText() {
        return minute+"分钟";
    }
}
