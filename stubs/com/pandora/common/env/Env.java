// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.pandora.common.env;

import com.pandora.common.env.config.Config;

public class Env {
    private static Config sConfig;

    public static void init(Config config) {
        sConfig = config;
    }
}
