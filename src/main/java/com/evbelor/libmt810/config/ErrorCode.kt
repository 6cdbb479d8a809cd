package com.evbelor.libmt810.config

/**
 * 错误码
 * @param code Int
 * 1001--离线
 * 1002--纸张不足
 * 1003--纸仓开盖
 * 1004--高温
 * 1005--打印机电量过低
 * 1006--取纸
 * 1007--切刀异常
 * 1008--定位失败
 * 1011--非法耗材
 * 1012--无耗材
 */
enum class ErrorCode(val code: Int){
    /**
     * FTStatus parcels these by name, so renaming a constant breaks unparcelling. The code 1009
     * has no entry.
     */
    OFFLINE(1001),
    MISSPAPER(1002),
    UNCAP(1003),
    HIGH_TEMPERATURE(1004),
    BATTERY_LOW(1005),
    PAPER_NOT_PICK(1006),
    CUTTER_ERROR(1007),
    POSTION_FAIL(1008),
    CACHED(1010),
    ILLEGAL_SUPPLIES(1011),
    SUPPLIES_END(1012)
}
