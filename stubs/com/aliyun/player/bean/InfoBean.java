// Stand-in for Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.aliyun.player.bean;

/** One info event of the player. */
public class InfoBean {
    private final InfoCode code;

    public InfoBean(InfoCode code) {
        this.code = code;
    }

    public InfoCode getCode() {
        return code;
    }
}
