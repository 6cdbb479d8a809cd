/*
 * Flat model of one mini-app entry. It holds package and app names, level, status, an applet
 * limit, an advanced-permission flag, switch settings, apply and white lists of ApplyBean, a
 * multi-plan flag and a type. No constructor is declared, so object and list fields stay null and
 * numbers stay zero until their setters run. toString lists every field except mMultiPlan.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;

import java.util.List;

public class LiteProEntity {
    /**
     * 包名
     */
    private String pack_name;

    /**
     * 应用名称
     */
    private String app_name;

    private int level;

    private int status;

    private int applet_limit;

    /**
     * 是否有进阶权限
     */
    private boolean hasAdvanced;

    /**
     * Package-private like the two lists below, so code in the same package can read it directly
     * as well as through the getter.
     */
    AppletListBean.DataBean.SwitchBean switchBean;

    /**
     * Setters store the given list reference, so later changes made to the caller's list show
     * through here.
     */
    List<AppletListBean.DataBean.ApplyBean> applyBean;

    List<AppletListBean.DataBean.ApplyBean> whiteBean;

    /**
     * Read and written through isMultiPlan and setMultiPlan, whose names drop the m prefix.
     */
    private boolean mMultiPlan;

    private int type;

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AppletListBean.DataBean.SwitchBean getSwitchBean() {
        return switchBean;
    }

    public void setSwitchBean(AppletListBean.DataBean.SwitchBean switchBean) {
        this.switchBean = switchBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApplet_limit() {
        return applet_limit;
    }

    public void setApplet_limit(int applet_limit) {
        this.applet_limit = applet_limit;
    }

    public boolean isHasAdvanced() {
        return hasAdvanced;
    }

    public void setHasAdvanced(boolean hasAdvanced) {
        this.hasAdvanced = hasAdvanced;
    }

    public List<AppletListBean.DataBean.ApplyBean> getApplyBean() {
        return applyBean;
    }

    public void setApplyBean(List<AppletListBean.DataBean.ApplyBean> applyBean) {
        this.applyBean = applyBean;
    }

    public List<AppletListBean.DataBean.ApplyBean> getWhiteBean() {
        return whiteBean;
    }

    public void setWhiteBean(List<AppletListBean.DataBean.ApplyBean> whiteBean) {
        this.whiteBean = whiteBean;
    }

    public boolean isMultiPlan() {
        return mMultiPlan;
    }

    public void setMultiPlan(boolean mMultiPlan) {
        this.mMultiPlan = mMultiPlan;
    }

    @Override
    public String toString() {
        return "LiteProEntity{" +
                "pack_name='" + pack_name + '\'' +
                ", app_name='" + app_name + '\'' +
                ", level=" + level +
                ", status=" + status +
                ", applet_limit=" + applet_limit +
                ", hasAdvanced=" + hasAdvanced +
                ", switchBean=" + switchBean +
                ", applyBean=" + applyBean +
                ", whiteBean=" + whiteBean +
                ", type=" + type +
                '}';
    }
}
