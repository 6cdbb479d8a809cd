/*
 * Parses a JSON message into a WebUrlEntity, opens a native page for tab_type 1 or
 * PublicWebActivity with the URL and tab type otherwise, and finishes the calling activity when
 * replace is true.
 */
package com.dralatro.rbmanager.web;

import android.app.Activity;

import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

public class WebHelper {


    /**
     * json格式：
     * {
     *   "tab_type": 0,
     *   "url": "www.baidu.com",
     *   "replace": false
     * }
     */
    public void openNewH5(String message, Activity activity){
        WebUrlEntity urlEntity;
        try {
            // A parse failure shows a toast and returns before anything opens or the caller
            // finishes.
            urlEntity = GsonUtils.fromJsonString(message, WebUrlEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToast("\u9875\u9762\u6253\u5f00\u5931\u8d25");
            return;
        }
        if(urlEntity.getTab_type() == 1){
            OpenConfigPage.openNativePage(urlEntity,activity);
        }else {
            Util.enterPublicWebActivity(activity,urlEntity.getUrl(),urlEntity.getTab_type());
        }
        // replace is checked after the new screen has been requested, so the caller closes only
        // once the next page is on its way.
        if(urlEntity.isReplace()){
            activity.finish();
        }
    }
}
