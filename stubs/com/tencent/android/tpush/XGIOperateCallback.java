// Stand-in for Tencent TPNS push (com.tencent.tpns:tpns): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
