/*
 * Event carrying one checked flag, set at construction and changeable through setChecked.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

public class MultiPswEvent {
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public MultiPswEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
