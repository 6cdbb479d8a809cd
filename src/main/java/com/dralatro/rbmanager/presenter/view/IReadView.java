/*
 * Callbacks for the reading screen, which loads hot articles, daily recommended articles,
 * recommended videos and the subscribed article categories as separate results. Each arrives
 * through its own method with its own response type. All four requests share the single onError,
 * which carries an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.DailyRecommendArticals;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.RecommendVideosResponse;

public interface IReadView {

    /**
     * 获取首页热门文章
     * @param HotArticalsResponse 热门文章信息
     */
    void onGetHotArticalsSuccess(HotArticalsResponse HotArticalsResponse);

    /**
     * 获取每日推荐的文章
     * @param dailyRecommendArticals 每日推荐文章信息
     */
    void onGetDailyRecommendArticalsSuccess(DailyRecommendArticals dailyRecommendArticals);

    /**
     * 获取推荐视频
     * @param recommendVideosResponse 推荐视频信息
     */
    void onGetRecommendVideosSuccess(RecommendVideosResponse recommendVideosResponse);

    /**
     * 获取已订阅的文章分类列表(选中)
     * @param articalTypesResponse 文章分类列表
     */
    void onGetArticalTypesSuccess(ArticalTypesResponse articalTypesResponse);

    void onError(Throwable e, int errCode);
}
