// Stand-in for Xiaomi MiPush (vendor jar MiPush_SDK_Client): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The user accounts this app has bound; with no push service, the binding is only kept on this phone. */
public class MiPushClient {
    private static final List<String> sAccounts = new ArrayList<>();

    public static synchronized void setUserAccount(Context context, String account, String category) {
        if (!sAccounts.contains(account)) sAccounts.add(account);
    }

    public static synchronized void unsetUserAccount(Context context, String account, String category) {
        sAccounts.remove(account);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(sAccounts);
    }
}
