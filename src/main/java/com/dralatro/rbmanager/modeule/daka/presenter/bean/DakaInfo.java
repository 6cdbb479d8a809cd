package com.dralatro.rbmanager.modeule.daka.presenter.bean;

/**
 * One check-in goal row: the number of days it asks for, its title, and whether it is reached.
 */
public class DakaInfo {
    public String finish_condition;
    public String title;
    public boolean isGoal;
}
