/*
 * Pairs each broadcast action string for a printer change (state, status, battery, temperature,
 * standby time, mode, density) with the extra key that carries its value, so that sender and
 * receiver agree on both strings.
 */
package com.evbelor.familyprint.release.app

object PrintActionConstant {

    /**
     * 打印机状态发生改变
     */
    const val ACTION_PRINTER_STATE = "com.evbelor.module.print.service.PRINTER_STATE"
    /**
     * Extra keys match exactly, case included, so this key must be written as PrinterSTate on both
     * sides.
     */
    const val KEY_PRINTER_STATE = "PrinterSTate"


    /**
     * FT打印机状态发生改变
     */
    const val ACTION_FT_PRINTER_STATUS = "com.evbelor.module.print.service.FT_PRINTER_STATUS"
    const val KEY_FT_PRINTER_STATUS = "FTPrinterStatus"

    /**
     * MTV2打印机状态发生改变
     */
    const val ACTION_MT_V2_PRINTER_STATUS = "com.evbelor.module.print.service.MT_V2_PRINTER_STATUS"
    const val KEY_MT_V2_PRINTER_STATUS = "MTV2PrinterStatus"

    /**
     * 电量更新
     */
    const val ACTION_PRINTER_BATTERY = "com.evbelor.module.print.service.PRINTER_BATTERY"
    const val KEY_PRINTER_BATTERY = "Battery"

    /**
     * 温度更新
     */
    const val ACTION_PRINTER_TEMPERATURE = "com.evbelor.module.print.service.PRINTER_TEMPERATURE"
    /**
     * Temperature, mode and density keys carry the KYE_ prefix, so refer to them by those names.
     */
    const val KYE_PRINTER_TEMPERATURE = "Temperature"

    /**
     * 待机时间更新
     */
    const val ACTION_PRINTER_STANDBY_TIME = "com.evbelor.module.print.service.PRINTER_STANDBY_TIME"
    const val KEY_STANDBY_TIME = "StandbyTime"

    /**
     * 打印机工作模式更新
     */
    const val ACTION_PRINTER_MODE = "com.evbelor.module.print.service.PRINTER_MODE"
    const val KYE_PRINTER_MODE = "PrinterMode"


    /**
     * 浓度变化
     */
    const val ACTION_PRINTER_DENSITY = "com.evbelor.module.print.service.PRINTER_DENSITY"
    const val KYE_PRINTER_DENSITY = "PrinterDensity"

    /**
     * 打印机状态发生改变
     */
    const val ACTION_PRINTER_STATUS = "com.evbelor.module.print.service.PRINTER_STATUS"
    /**
     * This is a separate action and key from ACTION_PRINTER_STATE, so a receiver registered for
     * one does not get the other.
     */
    const val KEY_PRINTER_STATUS = "PrinterStatus"
}
