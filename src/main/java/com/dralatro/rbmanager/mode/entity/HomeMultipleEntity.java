/*
 * Multi-type home list item where type picks a switch, banner, manager or list row. Public fields
 * for the banner response and list, a hot article, a recent plan, pad mode and today's time are
 * assigned by callers as a row needs them.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleEntity {
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_MANAGER = 3;
    public static final int TYPE_LIST = 4;

    public BannersResponse bannersResponse;
    public List<BannersResponse.DataBean> bannerDataBeanList;

    public HotArticalsResponse.DataBean hotDataBean;
    public PlanListResponse.RecentBean recentBean;
    public GetPadModeResponse.DataBean padModeBean;

    public TodayTimeInfo todayTimeInfo;
    public int type;

    public HomeMultipleEntity(int type) {
        this.type = type;
        // The banner list starts empty, so banner rows can be appended without a null check. Every
        // other field stays null until it is assigned.
        this.bannerDataBeanList = new ArrayList<>();
    }
}
