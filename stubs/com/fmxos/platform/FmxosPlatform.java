// Stand-in for Ximalaya FM open SDK (fmxos vendor aar): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.fmxos.platform;

/** The SDK's mode; there is no audio process to release (the content service is not here). */
public class FmxosPlatform {
    private static SDKMode sMode = SDKMode.Normal;

    public enum SDKMode { Normal }

    public static void setSDKMode(SDKMode mode) {
        sMode = mode;
    }

    public static void release() {
    }
}
