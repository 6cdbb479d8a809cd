/*
 * Pairs a course video bean with a selection flag. With no constructor, they start as null and
 * false and are filled through setters.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.CourseDetailResponse;

public class CourseDetailListInfo {
    private boolean select;
    private CourseDetailResponse.DataBean.VideosBean videosBean;

    public void setSelect(boolean select){
        this.select = select;
    }

    public boolean getSelect(){
        return select;
    }

    public void setVideosBean(CourseDetailResponse.DataBean.VideosBean videosBean) {
        this.videosBean = videosBean;
    }

    public CourseDetailResponse.DataBean.VideosBean getVideosBean(){
        return videosBean;
    }
}
