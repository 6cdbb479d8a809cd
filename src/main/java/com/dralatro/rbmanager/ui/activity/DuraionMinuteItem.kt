/*
 * Formats a minute count for a picker wheel. Values under 10 are zero-padded (5 gives "05分钟") and
 * values under 60 are shown plain. Values of 60 or more become hours plus any leftover minutes, so
 * 90 gives "1小时30分钟" and 120 gives "2小时".
 */
package com.dralatro.rbmanager.ui.activity

import com.dralatro.rbmanager.mode.entity.MinuteItem

class DuraionMinuteItem(minute: Int) : MinuteItem(minute) {
    override fun getPickerViewText(): String {
        return if (minute < 10) {
            "0$minute" + "分钟"
        } else {
            if (minute < 60)
                minute.toString() + "分钟"
            else {
                "${minute / 60}小时" + getMinute(minute)
            }
        }
    }

    fun getMinute(minute: Int): String {
        return if (minute % 60 == 0) "" else "${minute % 60}分钟"
    }
}
