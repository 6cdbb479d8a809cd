/*
 * Pairs an app-list entry from the response with a mutable selection flag. Toggling the flag
 * changes only this wrapper and leaves the list bean's own fields alone.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.AppListResponse;

public class AppInfo {

    private AppListResponse.DataBean.ListBean listBean;
    /**
     * This flag is read through getSelect rather than an is-prefixed getter.
     */
    private boolean isSelect;

    public AppInfo(AppListResponse.DataBean.ListBean listBean, boolean isSelect) {
        this.listBean = listBean;
        this.isSelect = isSelect;
    }

    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
    }

    public boolean getSelect(){
        return isSelect;
    }

    public void setListBean(AppListResponse.DataBean.ListBean listBean){
        this.listBean = listBean;
    }

    public AppListResponse.DataBean.ListBean getListBean(){
        return listBean;
    }
}
