// Stand-in for TUIKit TUIOfflinePush (com.tencent.timpush:timpush): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.qcloud.tim.tuiofflinepush.utils;

public class TUIOfflinePushErrorBean {
    private long errorCode;
    private String errorDescription;

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorDescription;
    }
}
