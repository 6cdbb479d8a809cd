// Stand-in for Tencent TPNS push (com.tencent.tpns:tpns): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.List;

/** The push service is not on this phone: binding accounts fails through the callback, and there is nothing to clear. */
public class XGPushManager {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        if (callback != null) callback.onFail(accounts, ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
    }

    public static void clearAccounts(Context context) {
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }

        @Override
        public String toString() {
            return accountType + ":" + accountName;
        }
    }
}
