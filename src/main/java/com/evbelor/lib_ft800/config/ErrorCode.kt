package com.evbelor.lib_ft800.config

/**
 * Codes run from 1001 to 1017 with no gaps. FTStatus parcels entries by name, so renaming an entry
 * breaks reading of parcels written with the old name.
 */
enum class ErrorCode(val code: Int) {
    OFFLINE(1001),               //打印机断电
    MISSPAPER(1002),             //打印机缺纸
    UNCAP(1003),                 //舱盖开启
    HIGH_TEMPERATURE(1004),      //高温提醒
    BATTERY_LOW(1005),           //电池电量低
    PAPER_NOT_PICK(1006),        //待剥离
    CUTTER_ERROR(1007),          //切刀故障
    POSTION_FAIL(1008),          //打印机定位故障
    STUCK_PAPER(1009),           //夹纸故障
    CACHED(1010),                //缓存满了
    ILLEGAL_SUPPLIES(1011),      //非法耗材
    SUPPLIES_END(1012),          //耗材使用完
    PAUSE(1013),                 //打印暂停
    SERVER_CONNECTED(1014),      //服务已连接
    TPH_ERROR(1015),             //热敏头故障
    RIBBON_END(1016),            // 碳带用完
    FEED_PAPER_FAIL(1017),       //走纸失败
}
