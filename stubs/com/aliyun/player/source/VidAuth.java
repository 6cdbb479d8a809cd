// Stand-in for Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
