// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
