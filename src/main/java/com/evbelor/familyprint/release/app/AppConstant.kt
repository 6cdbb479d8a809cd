/*
 * Groups constants used across the app: request timeouts, test and production base URLs, print
 * density levels, print source types, the popup animation length, and the Wi-Fi hotspot state
 * broadcast action with its extra key and state values.
 */
package com.evbelor.familyprint.release.app

object AppConstant {

    const val TIME_OUT_CREATE_PRINT_DATA = 30000

    /**
     * 测试域名
     */
    const val BASE_URL_TEST = "https://api-test.example"

    /**
     * 正式域名
     */
    const val BASE_URL = "https://api.example"

    /**
     * 打印浓度
     */
    object PrintDensity{
        const val LOW = 1
        const val MID = 2
        const val HIGH = 3
    }

    /**
     * 超时长
     */
    const val READ_TIME_OUT: Long = 40L
    const val WRITE_TIME_OUT: Long = 30L
    const val CONNECT_TIME_OUT: Long = 30L

    /**
     *  打印文件类型
     */
    object SourceType{
        const val DOCUMENT = 1
        const val IMAGE = 2
    }

    /**
     * 弹窗动画持续时间
     */
    const val POPUP_ANIMATION_DURATION = 200L


    /**
     * The hotspot state is read from the extra named below and compared with the disabled (11) and
     * enabled (13) values.
     */
    const val ACTION_AP = "android.net.wifi.WIFI_AP_STATE_CHANGED"
    const val EXTRA_WIFI_AP_STATE = "wifi_state"
    const val WIFI_AP_STATE_DISABLED = 11
    const val WIFI_AP_STATE_ENABLED = 13
}
