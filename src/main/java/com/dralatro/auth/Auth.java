/*
 * Loads the native "auth" library when the class is first used, hands a context to native init on
 * construction, and exposes native get/set of string parameters by key. getSignature splits the
 * "sn" parameter into a fixed 32-character part and a trailing part, and adds "device_id".
 */
package com.dralatro.auth;

import android.content.Context;

import java.util.Properties;

public class Auth {

    static {
        System.loadLibrary("auth");
    }

    public Auth(Context context) {
        _init(context);
    }

    private static final native int _init(Object context);

    public static final native String getParameters(String key);

    public static final native void setParameters(String key, String value);

    public static Properties getSignature() {
        String parameters = getParameters("sn");
        Properties properties = new Properties();
        // Values of 32 characters or fewer, or null, give an empty Properties. For a 42-character
        // value, "sn" gets characters 0–31 and "t" gets 32–41. Properties rejects null values, so
        // a null device_id throws here.
        if(parameters != null && parameters.length() > 32) {
            properties.setProperty("t", parameters.substring(32));
            properties.setProperty("sn", parameters.substring(0, 32));
            properties.setProperty("device_id", getParameters("device_id"));
        }

        return properties;
    }
}
