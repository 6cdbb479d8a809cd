/*
 * Reads the device's Wi-Fi hotspot configuration through reflection and returns its SSID or
 * pre-shared key. getApConfiguration invokes the WifiManager method getWifiApConfiguration by name
 * and returns null on any failure. getApCredential reads the SSID and preSharedKey fields of that
 * configuration by name and returns an empty string for any value it could not read.
 */
package com.evbelor.libmt810.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.evbelor.libmt810.util.DebugLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WifiApUtils {
    public static WifiConfiguration getApConfiguration(Context context) {
        WifiConfiguration config = null;  // configuration
        try {
            // get WifiManager
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // get wifi configure method
            Method method = wifimanager.getClass().getMethod("getWifiApConfiguration");
            // set method accessible
            method.setAccessible(true);
            // use method to get configure info.
            config = (WifiConfiguration) method.invoke(wifimanager);
        } catch (Exception exception) {
            // Any reflection failure, such as a missing method or denied access, is printed and
            // null is returned.
            exception.printStackTrace();
        }
        return config;
    }

    /**
     * Returns the hotspot SSID for type 0, otherwise its pre-shared key.
     */
    public static String getApCredential(Context context,int type) {
        //获取wifi配置配置信息

        String ssid = "";
        String preSharedKey = "";

        WifiConfiguration conf = getApConfiguration(context);
        if (conf != null) {
            // getDeclaredFields lists only fields declared on the configuration's own runtime
            // class.
            Field[] fields = conf.getClass().getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    try {
                        // 过滤属性
                        if (field.getName().equals("SSID")) {
                            // A null field value makes toString throw; the catch then leaves the
                            // previous empty value in place.
                            ssid = field.get(conf).toString();
                            DebugLog.log(""+ssid);

                        } else if (field.getName().equals("preSharedKey")) {
                            preSharedKey = field.get(conf).toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.log(""+e);
                    }

                }
            }
        }
        if (ssid == null){
            ssid = "";
        }

        if (preSharedKey == null){
            preSharedKey = "";
        }

        // Any type other than 0, including negative values, returns the pre-shared key.
        if (type == 0){
            return ssid;
        } else {
            return preSharedKey;
        }
    }
}
