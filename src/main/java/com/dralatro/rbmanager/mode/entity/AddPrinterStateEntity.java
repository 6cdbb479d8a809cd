/*
 * Describes one step of the add-printer flow. A State names the step, and an int type is paired
 * with the EXECUTING, FINISHED and ERROR constants; both can be changed later through setters.
 */
package com.dralatro.rbmanager.mode.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public  class AddPrinterStateEntity {
    public static final int EXECUTING = 0;
    public static final int FINISHED = 1;
    public static final int ERROR = 2;
    /**
     * The StateType marker exists only at source level, so nothing at runtime limits this field to
     * the three constants.
     */
    @StateType
    int stateType;
    private boolean finished;
    private State state;
    public AddPrinterStateEntity(State state, @StateType int stateType){
        this.state = state;
        this.stateType = stateType;
    }
    /**
     * Steps run in declaration order from NONE to ADD_SUC, and each one carries a readable Chinese
     * label in stateName.
     */
    public  enum  State{
        NONE("无操作"),
        CONNECT_BT("与打印机建立蓝牙连接"),
        GET_NAME("查询打印机名字"),
        GET_MODEL("查询打印机机型"),
        GET_SN("查询打印机SN号"),
        BIND("打印机绑定"),
        CONFIG_NETWORK("打印机更改配置"),
        GET_IP("查询打印机IP"),
        CONNECT_BY_IP("与打印机建立网络连接"),
        GET_OTHER_INFO("查询打印机其他信息"),
        SAVE_INFO("保存打印机信息"),
        ADD_SUC("添加打印机成功"),
        ;

        public String stateName;

        State(String stateName) {
            this.stateName = stateName;
        }

    }

    /**
     * SOURCE retention drops this annotation from compiled classes, so it serves only as a marker
     * in source code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateType{}
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
