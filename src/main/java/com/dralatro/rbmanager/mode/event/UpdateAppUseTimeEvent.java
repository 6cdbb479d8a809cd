/*
 * Event with two int counters, appusetime and resttime, each starting at 0 because no constructor
 * sets them.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateAppUseTimeEvent {

    //已用时间
    private int appusetime;

    //剩余时间
    private int resttime;


    public int getAppusetime() {
        return appusetime;
    }

    public void setAppusetime(int appusetime) {
        this.appusetime = appusetime;
    }


    public int getResttime() {
        return resttime;
    }

    public void setResttime(int resttime) {
        this.resttime = resttime;
    }
}
