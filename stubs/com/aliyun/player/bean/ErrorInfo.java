// Stand-in for Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
