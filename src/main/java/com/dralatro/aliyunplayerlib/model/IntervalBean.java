package com.dralatro.aliyunplayerlib.model;

/**
 * A watched span of a video, in the player's position units.
 */
public class IntervalBean {
    public int start;
    public int end;

    @Override
    public String toString() {
        return "[" + start + ", " + end + "]";
    }
}
