/*
 * Reports which kind of network the device is on by asking the system ConnectivityManager for the
 * state of each legacy network type and mapping it to one int code. Two methods rank types in
 * different orders: getNetworkState puts ethernet over wifi over mobile, while
 * getNetworkConnectionType puts wifi over mobile over bluetooth over ethernet. The boolean helpers
 * call one or the other, so their answers can overlap, and a CONNECTING state counts as up
 * everywhere.
 */
package com.dralatro.aliyunplayerlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;

public class NetUtil {
    /**
     * Result codes shared by both lookup methods; the bluetooth and ethernet codes below continue
     * this numbering, so all five stay distinct.
     */
    public static final int NETWORK_NONE = 0;         // 没网络
    public static final int NETWORK_MOBILE = 1;       // 移动数据网络
    public static final int NETWORK_WIFI = 2;         // wifi网络
    /** Bluetooth connection */
    public static final int TYPE_BLUETOOTH = 3;
    /** Ethernet connection */
    public static final int TYPE_ETHERNET = 4;

    /**
     * Returns NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or TYPE_ETHERNET, never TYPE_BLUETOOTH.
     * Ethernet beats wifi beats mobile. With wifi and mobile both up, this returns NETWORK_WIFI.
     */
    public static int getNetworkState(Context context) {
        int netWorkState = NETWORK_NONE;
        try {
            context = context.getApplicationContext();

            ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            // wifi
            State wifi = connMgr.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).getState();
            if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
                netWorkState = NETWORK_WIFI;
            }

            // 移动数据
            State mobile = connMgr.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).getState();
            if (netWorkState == NETWORK_NONE
                    && (mobile == State.CONNECTED || mobile == State.CONNECTING)) {
                netWorkState = NETWORK_MOBILE;
            }

            // Checked last and overriding earlier results, so wifi plus ethernet gives
            // TYPE_ETHERNET; if any getNetworkInfo call above returned null, the dereference
            // throws and the catch returns the earlier result without checking ethernet.
            State ethernet = connMgr.getNetworkInfo(
                    ConnectivityManager.TYPE_ETHERNET).getState();
            if (ethernet == State.CONNECTED || ethernet == State.CONNECTING) {
                netWorkState = TYPE_ETHERNET;
            }
            return netWorkState;

        } catch (Exception e) {
            // keep whatever state was determined before the failure
            return netWorkState;
        }
    }

    /**
     * Uses the wifi-first order, so with both up, isWifiNet is true and isMobileNet is false.
     */
    public static boolean isWifiNet(Context context) {
        // Goes through getNetworkConnectionType rather than getNetworkState, so with wifi and
        // ethernet both up, this and isEtherNet both return true.
        return getNetworkConnectionType(context) == NETWORK_WIFI;
    }

    public static boolean isMobileNet(Context context) {
        return getNetworkState(context) == NETWORK_MOBILE;
    }

    public static boolean isEtherNet(Context context) {
        return getNetworkState(context) == TYPE_ETHERNET;
    }

    public static boolean hasNet(Context context) {
        // A bluetooth-only link gives false, because getNetworkState never reports bluetooth.
        return getNetworkState(context) != NETWORK_NONE;
    }

    public static boolean noNet(Context context) {
        return getNetworkState(context) == NETWORK_NONE;
    }

    public static int getNetworkConnectionType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return NETWORK_NONE;
        }
        // Each type defaults to DISCONNECTED and is read only when the system returns a
        // NetworkInfo for it, so a missing type cannot throw here.
        State moble = State.DISCONNECTED;
        if (null != connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) {
            moble = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        }
        State wifi = State.DISCONNECTED;
        if (null != connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) {
            wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        }
        State blueTooth = State.DISCONNECTED;
        if (null != connMgr.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH)) {
            blueTooth = connMgr.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH).getState();
        }
        State ethernet = State.DISCONNECTED;
        if (null != connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)) {
            ethernet = connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET).getState();
        }
        // With mobile and ethernet both up this returns NETWORK_MOBILE, whereas getNetworkState
        // would return TYPE_ETHERNET.
        if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
            return NETWORK_WIFI;
        } else if (moble == State.CONNECTED || moble == State.CONNECTING) {
            return NETWORK_MOBILE;
        } else if (blueTooth == State.CONNECTED || blueTooth == State.CONNECTING) {
            return TYPE_BLUETOOTH;
        } else if (ethernet == State.CONNECTED || ethernet == State.CONNECTING) {
            return TYPE_ETHERNET;
        }
        return NETWORK_NONE;
    }

}
