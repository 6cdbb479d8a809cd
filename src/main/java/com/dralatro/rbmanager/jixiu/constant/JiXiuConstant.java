package com.dralatro.rbmanager.jixiu.constant;

/**
 * Holds the app IDs and secrets for the repair and FAQ services, plus the error codes that mean
 * the repair API rejected authentication. All are compile-time constants, so changing one needs a
 * rebuild of every user.
 */
public class JiXiuConstant {
    /**
     * packageName
     */
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * 维修 appSec
     */
    public static final String APP_SEC = "YOUR_APP_SEC";

    /**
     * FAQ appID
     */
    public static final String SMARTWATCH_FAQ_APP_ID = "YOUR_SMARTWATCH_FAQ_APP_ID";
    /**
     * FAQ appSec
     */
    public static final String SMARTWATCH_REPAIR_FAQ_SEC = "YOUR_SMARTWATCH_REPAIR_FAQ_SEC";

    /**
     * FAQ Watch appID
     */
    public static final String SMARTWATCH_APP_ID = "YOUR_SMARTWATCH_APP_ID";
    /**
     * FAQ Watch appSec
     */
    public static final String SMARTWATCH_APP_SEC = "YOUR_SMARTWATCH_APP_SEC";

    /**
     * FAQ rb manager appID
     */
    public static final String RB_MANAGER_APP_ID = "YOUR_APP_ID";
    /**
     * FAQ rb manager appSec
     */
    public static final String RB_MANAGER_APP_SEC = "YOUR_RB_MANAGER_APP_SEC";


    /**
     * FAQ repair appSec
     */
    public static final String RB_REPAIR_FAQ_SEC = "YOUR_RB_REPAIR_FAQ_SEC";

    /**
     * 7200 维修接口鉴权失败 错误码
     */
    public static final int AUTH_ERROR_CODE_7200 = 7200;

    /**
     * 6003 维修接口鉴权失败 错误码
     */
    public static final int AUTH_ERROR_CODE_6003 = 6003;
}
