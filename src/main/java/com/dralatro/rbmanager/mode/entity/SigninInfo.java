/*
 * Holds one day's sign-in display state: the isSign and isCurSign flags and the day label. The
 * constructor sets all three, and each can be changed through its setter.
 */
package com.dralatro.rbmanager.mode.entity;

public class SigninInfo {

    private boolean isSign;
    private boolean isCurSign;
    private String day;

    public SigninInfo(boolean isSign, boolean isCurSign, String day) {
        this.isSign = isSign;
        this.isCurSign = isCurSign;
        this.day = day;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public boolean getSign() {
        return isSign;
    }

    public void setCurSign(boolean curSign) {
        isCurSign = curSign;
    }

    public boolean getCurSign() {
        return isCurSign;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

}
