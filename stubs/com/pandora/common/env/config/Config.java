// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.pandora.common.env.config;

import android.content.Context;

public class Config {
    public final Context applicationContext;
    public final String appId;
    public final String appName;
    public final String appRegion;
    public final String appVersion;
    public final String appChannel;
    public final String licenseUri;

    private Config(Builder b) {
        applicationContext = b.context;
        appId = b.appId;
        appName = b.appName;
        appRegion = b.appRegion;
        appVersion = b.appVersion;
        appChannel = b.appChannel;
        licenseUri = b.licenseUri;
    }

    public static class Builder {
        private Context context;
        private String appId;
        private String appName;
        private String appRegion;
        private String appVersion;
        private String appChannel;
        private String licenseUri;

        public Builder setApplicationContext(Context context) { this.context = context; return this; }
        public Builder setAppID(String appId) { this.appId = appId; return this; }
        public Builder setAppName(String appName) { this.appName = appName; return this; }
        public Builder setAppRegion(String appRegion) { this.appRegion = appRegion; return this; }
        public Builder setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
        public Builder setAppChannel(String appChannel) { this.appChannel = appChannel; return this; }
        public Builder setLicenseUri(String licenseUri) { this.licenseUri = licenseUri; return this; }

        public Config build() {
            return new Config(this);
        }
    }
}
