/*
 * One control entry from the API reply: a description, an index, begin and end time strings, a
 * day-repeat string and an open flag held as an int; toString lists every field for logging.
 */
package com.dralatro.aliyunplayerlib.control;

public class ControlResult extends BaseBean {

    public String F_description;
    public int F_index;
    public String F_begin_time;
    public String F_end_time;
    public String F_day_repeat;
    public int F_open;

    @Override
    public String toString() {
        return "ControlResult{" +
                "F_description='" + F_description + '\'' +
                ", F_index=" + F_index +
                ", F_begin_time='" + F_begin_time + '\'' +
                ", F_end_time='" + F_end_time + '\'' +
                ", F_day_repeat='" + F_day_repeat + '\'' +
                ", F_open=" + F_open +
                '}';
    }
}
