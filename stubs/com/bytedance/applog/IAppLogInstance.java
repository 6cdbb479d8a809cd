// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.bytedance.applog;

public interface IAppLogInstance {
    void setUserUniqueID(String id);
}
