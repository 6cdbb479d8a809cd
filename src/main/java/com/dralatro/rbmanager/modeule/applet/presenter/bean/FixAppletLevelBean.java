/*
 * Holds a reply that carries only an errno code and an errmsg text.
 */
package com.dralatro.rbmanager.modeule.applet.presenter.bean;

public class FixAppletLevelBean {
    private String errmsg;
    private int errno;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
