// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
