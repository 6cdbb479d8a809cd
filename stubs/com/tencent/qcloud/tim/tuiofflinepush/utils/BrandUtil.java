// Stand-in for TUIKit TUIOfflinePush (com.tencent.timpush:timpush): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

/** The phone maker's push channel: 2000 Xiaomi, 2001 Huawei, 0 any other maker (no vendor channel). */
public class BrandUtil {
    public static int getInstanceType() {
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        if (brand.contains("xiaomi") || brand.contains("redmi")) return 2000;
        if (brand.contains("huawei") || brand.contains("honor")) return 2001;
        return 0;
    }
}
