package com.dralatro.aliyunplayerlib.utils;

import com.dralatro.aliyunplayerlib.model.IntervalBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Merges watched spans.
 */
public class IntervalUtil {

    /** The spans sorted by start, with overlapping or touching spans joined; the input is left as it is. */
    public static ArrayList<IntervalBean> combineInterval(ArrayList<IntervalBean> beans) {
        ArrayList<IntervalBean> sorted = new ArrayList<>(beans);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.start, b.start));
        ArrayList<IntervalBean> out = new ArrayList<>();
        for (IntervalBean bean : sorted) {
            IntervalBean last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last != null && bean.start <= last.end) {
                last.end = Math.max(last.end, bean.end);
            } else {
                IntervalBean copy = new IntervalBean();
                copy.start = bean.start;
                copy.end = bean.end;
                out.add(copy);
            }
        }
        return out;
    }
}
