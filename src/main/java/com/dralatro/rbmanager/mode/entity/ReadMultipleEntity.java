/*
 * Represents one row of a mixed reading feed, where type tells which data applies; TYPE_RECOMMEND
 * and TYPE_LIST are the two defined values. The constructor starts every list empty so readers can
 * iterate without null checks, and only dailyGoodArticlesBean stays null until it is assigned.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.DailyRecommendArticals;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.RecommendVideosResponse;

import java.util.ArrayList;
import java.util.List;

public class ReadMultipleEntity {

    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_LIST = 2;

    public List<RecommendVideosResponse.DataBean> dataBeanList;
    public List<HotArticalsResponse.DataBean> hotDataBeanList;

    public List<ArticalTypesResponse.DataBean> articalTypesList;
    public List<DailyRecommendArticals.DataBean.DailyHotArticleBean> dailyHotArticleBeanList;
    public List<DailyRecommendArticals.DataBean.DailyRecommendArticleBean> dailyRecommendArticleBeanList;
    public DailyRecommendArticals.DataBean.DailyGoodArticlesBean dailyGoodArticlesBean;

    public int type;

    public ReadMultipleEntity(int type) {
        this.type = type;
        articalTypesList = new ArrayList<>();
        dailyHotArticleBeanList = new ArrayList<>();
        dailyRecommendArticleBeanList = new ArrayList<>();

        dataBeanList = new ArrayList<>();
        hotDataBeanList = new ArrayList<>();
    }
}
