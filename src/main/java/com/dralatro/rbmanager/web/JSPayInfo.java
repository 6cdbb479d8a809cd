/*
 * Plain mutable holder for payment request fields. Each private field has a getter and setter
 * named after it, and toString prints all seven, with string values in quotes.
 */
package com.dralatro.rbmanager.web;

public class JSPayInfo {
    /**
     * Unset int fields stay 0 and unset strings stay null.
     */
    private int payType; //支付类型
    private String access_token;
    private String order_sn;
    private String ua;
    private String t;
    private String sn;
    private int arType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getArType() {
        return arType;
    }

    public void setArType(int arType) {
        this.arType = arType;
    }

    @Override
    public String toString() {
        // Strings are quoted even when null. With only payType 1 set, the result starts
        // JSPayInfo{payType=1, access_token='null', so a null field and the word null look the
        // same.
        return "JSPayInfo{" +
                "payType=" + payType +
                ", access_token='" + access_token + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", ua='" + ua + '\'' +
                ", t='" + t + '\'' +
                ", sn='" + sn + '\'' +
                ", arType=" + arType +
                '}';
    }
}
