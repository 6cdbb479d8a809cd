// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.pandora.vod;

public class VodSDK {
    private static boolean sLogEnabled;

    public static void openAllVodLog() {
        sLogEnabled = true;
    }
}
