// Stand-in for Tencent TPNS push (com.tencent.tpns:tpns): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
