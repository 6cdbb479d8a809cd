/*
 * Records played time intervals. trackStart opens a pending interval, and trackEnd closes it and
 * appends it to the list. getCombineBeans passes the recorded list to
 * IntervalUtil.combineInterval.
 */
package com.dralatro.aliyunplayerlib.helper;

import com.dralatro.aliyunplayerlib.model.IntervalBean;
import com.dralatro.aliyunplayerlib.utils.IntervalUtil;
import com.dralatro.aliyunplayerlib.utils.LogUtil;

import java.util.ArrayList;

public class IntervalHelper {

    private ArrayList<IntervalBean> mIntervalBeans = new ArrayList<>();

    /**
     * The interval opened by trackStart and not yet closed; null means none is open. A second
     * trackStart replaces it, discarding the earlier start.
     */
    private IntervalBean mTempIntervalBean = null;

    public ArrayList<IntervalBean> getAllBeans() {
        // Returns the list field itself, so changes made through it affect this helper.
        return mIntervalBeans;
    }

    public ArrayList<IntervalBean> getCombineBeans() {
        return IntervalUtil.combineInterval(mIntervalBeans);
    }

    public void reset() {
        mIntervalBeans.clear();
        mTempIntervalBean = null;
    }

    public void trackStart(int start) {
        LogUtil.i("start = " + start);
        mTempIntervalBean = new IntervalBean();
        mTempIntervalBean.start = start;
    }

    public void trackStart(long start) {
        trackStart((int) start);
    }

    public void trackEnd(int end) {
        LogUtil.i("end = " + end + ", mTempIntervalBean = " + mTempIntervalBean);
        // An end must be strictly greater than the start. For example, start 10 with end 10
        // records nothing, and the pending interval stays open.
        if (mTempIntervalBean != null && mTempIntervalBean.start < end) {
            mTempIntervalBean.end = end;
            mIntervalBeans.add(mTempIntervalBean);
            mTempIntervalBean = null;
        }
    }

    public void trackEnd(long end) {
        trackEnd((int) end);
    }
}
