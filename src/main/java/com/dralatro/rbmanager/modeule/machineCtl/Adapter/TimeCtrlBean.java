/*
 * Holds one row of the time-control list: the row type that selects its provider, plus the data
 * that provider reads. That data is the permit model, the anti-addiction switch and data, or the
 * limit switch with a plan's DataBean. Each constructor fills only the fields for one kind of row
 * and leaves the rest at null, 0 or false.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;

public class TimeCtrlBean {
    public static final int TYPE_PERMIT = 0; //允许
    public static final int TYPE_ANTI = 1;  //防沉迷
    public static final int TYPE_PERIOD_HEAD = 2; //限时头部
    public static final int TYPE_PERIOD = 3; //具体的限时
    public static final int TYPE_PERIOD_FOOT = 4; //限制脚部


    /**
     * Must be one of the TYPE_ constants above, because the adapter returns it as the view type.
     */
    private int type;
    private PermitPadModel permitPadModel;
    /**
     * Providers treat only 1 as on; any other value counts as off.
     */
    private int anti_switch; // 防沉迷开关
    private int limit_switch; //限制开关
    /**
     * When true, the period row hides its delete button.
     */
    private  boolean mMultiPlan = false;

    private TimeSettingResponse.DataBean dataBean;
    private TimeSettingResponse.AntiDataBean mAntiDataBean;

    public TimeCtrlBean(int type, PermitPadModel permitPadModel) {
        this.type = type;
        this.permitPadModel = permitPadModel;
    }

    public TimeCtrlBean(int type, TimeSettingResponse.AntiDataBean antiDataBean, int anti_switch) {
        this.type = type;
        this.mAntiDataBean = antiDataBean;
        this.anti_switch = anti_switch;
    }

    public TimeCtrlBean(int type, TimeSettingResponse.DataBean dataBean, int limit_switch, boolean multiPlan) {
        this.type = type;
        this.dataBean = dataBean;
        this.limit_switch = limit_switch;
        this.mMultiPlan = multiPlan;
    }

    /**
     * Fills only the type and limit switch, the single field the period head and foot rows read;
     * both data beans stay null.
     */
    public TimeCtrlBean(int type, int limit_switch) {
        this.type = type;
        this.limit_switch = limit_switch;
    }

    public int getType() {
        return type;
    }

    public PermitPadModel getPermitPadModel() {
        return permitPadModel;
    }

    public TimeSettingResponse.AntiDataBean getAntiDataBean() {
        return mAntiDataBean;
    }
    public TimeSettingResponse.DataBean getDataBean() {
        return dataBean;
    }

    public int getAntiSwitch() {
        return anti_switch;
    }


    public void setAntiDataBean(TimeSettingResponse.AntiDataBean antiDataBean) {
        mAntiDataBean = antiDataBean;
    }
    public void setDataBean(TimeSettingResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setAnti_switch(int anti_switch) {
        this.anti_switch = anti_switch;
    }

    public int getLimit_switch() {
        return limit_switch;
    }

    public void setLimit_switch(int limit_switch) {
        this.limit_switch = limit_switch;
    }
    public boolean isMultiPlan(){
        return mMultiPlan;
    }

}
