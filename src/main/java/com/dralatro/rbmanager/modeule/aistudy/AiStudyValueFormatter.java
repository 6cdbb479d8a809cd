package com.dralatro.rbmanager.modeule.aistudy;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Whole-count chart labels. The value is truncated, e.g. 3.7 becomes "3个考点".
 */
public class AiStudyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return ((int) value) + "个考点";
    }

}
