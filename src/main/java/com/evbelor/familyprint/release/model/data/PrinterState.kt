package com.evbelor.familyprint.release.model.data

/**
 * NORMAL : 正常
 * UNCAP : 盖板未关闭
 * LOST : 打印机连接丢失
 * NO_OFFICIAL_CONSUMABLE : 非官方认证耗材
 * RIBBON_END : 色带打印完毕
 * SUPPLIES_END : 耗材打印完毕
 * MISSPAPER : 检测到漏纸
 */
enum class PrinterState {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() and compareTo.
     */
    NORMAL,
    UNCAP,
    LOST,
    NO_OFFICIAL_CONSUMABLE,
    RIBBON_END,
    SUPPLIES_END,
    MISSPAPER
}
