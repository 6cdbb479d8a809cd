package com.dralatro.rbmanager.modeule.DNListener.event;

import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;

/**
 * Posted by a settings screen after a plan is saved: position -1 is a new plan, any other value the
 * row it replaces in the list.
 */
public class DayNightListenerUpdateEvent {
    private int position;
    private DNListenerModel dayNightListenerModel;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DNListenerModel getDayNightListenerModel() {
        return dayNightListenerModel;
    }

    public void setDayNightListenerModel(DNListenerModel dayNightListenerModel) {
        this.dayNightListenerModel = dayNightListenerModel;
    }
}
