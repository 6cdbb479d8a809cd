// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.ss.ttvideoengine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The engine's global settings, kept; there is no decoder, data loader or speed predictor behind them. */
public class TTVideoEngine {
    private static final Map<String, String> sAppInfo = new HashMap<>();
    private static final Map<Integer, Object> sValues = new HashMap<>();

    public static void setAppInfo(Context context, Map<String, String> appInfo) {
        sAppInfo.putAll(appInfo);
    }

    public static void initAppLog() {
    }

    public static void setStringValue(int key, String value) {
        sValues.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        sValues.put(key, value);
    }

    public static void startSpeedPredictor(int algorithm, int interval, int config, int size) {
    }

    public static void startDataLoader(Context context) throws Exception {
    }
}
