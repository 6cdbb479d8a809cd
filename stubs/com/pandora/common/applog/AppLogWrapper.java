// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.pandora.common.applog;

import com.bytedance.applog.IAppLogInstance;

/** The usage-statistics service is not here, so there is no app log instance. */
public class AppLogWrapper {
    public static IAppLogInstance getAppLogInstance() {
        return null;
    }
}
