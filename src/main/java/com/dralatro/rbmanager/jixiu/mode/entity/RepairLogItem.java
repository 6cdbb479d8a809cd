/*
 * Wraps one log bean from a repair detail response together with the state shown beside it: an
 * express type code, two amounts, and come, payed and received flags. The constructor sets every
 * value, and each one has a setter that can replace it later.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

import com.dralatro.rbmanager.jixiu.mode.response.RepairDetailResponse;

public class RepairLogItem {
    private RepairDetailResponse.DataBean.LogBean logBean;
    private int comeExpType;
    /// <summary>
    /// 维修费用
    /// </summary>
    private double amount;
    /// <summary>
    /// 主动支付
    /// </summary>
    private double payAmount;
    /// <summary>
    /// 来件信息
    /// </summary>
    private boolean isCome;
    /**
     * 支付状态,默认false
     */
    private boolean isPayed;
    /// <summary>
    /// 签收信息
    /// </summary>
    private boolean isReceived;

    /**
     * Arguments follow the field order. The two doubles sit side by side, and so do the three
     * booleans, so swapping amount with payAmount, or any two of the flags, still compiles. For
     * example, (log, 1, 50.0, 0.0, true, false, false) stores amount 50.0 and payAmount 0.0, sets
     * isCome, and leaves isPayed and isReceived false. isPayed is always assigned here, so it is
     * false only when false is passed in.
     */
    public RepairLogItem(RepairDetailResponse.DataBean.LogBean logBean, int comeExpType, double amount
            , double payAmount, boolean isCome, boolean isPayed, boolean isReceived) {
        this.logBean = logBean;
        this.comeExpType = comeExpType;
        this.amount = amount;
        this.payAmount = payAmount;
        this.isCome = isCome;
        this.isPayed = isPayed;
        this.isReceived = isReceived;
    }

    public void setLogBean(RepairDetailResponse.DataBean.LogBean logBean) {
        this.logBean = logBean;
    }

    public RepairDetailResponse.DataBean.LogBean getLogBean() {
        return logBean;
    }

    public void setComeExpType(int comeExpType) {
        this.comeExpType = comeExpType;
    }

    public int getComeExpType() {
        return comeExpType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public boolean isCome() {
        return isCome;
    }

    public void setCome(boolean come) {
        isCome = come;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public boolean getIsPayed() {
        return isPayed;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public boolean getReceived() {
        return isReceived;
    }
}
