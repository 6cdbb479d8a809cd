/*
 * LitePal-persisted goal row whose goal text is declared non-null and unique, with show as a
 * non-null int column stored beside it.
 */
package com.dralatro.rbmanager.mode.entity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DakaGoalInfo extends LitePalSupport {
    @Column(nullable = false,unique = true)
    private String goal;

    @Column(nullable = false)
    private int show;

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
