/*
 * Plain mutable print settings; the data class supplies equality, copy and toString.
 */
package com.evbelor.familyprint.release.print.process.attr

data class PrintAttr(
    var density: Int,       //浓淡
    var copy: Int = 1,
    var cut: Boolean = true,    //切纸
    var doublePrint: Boolean = false, //双面打印
)
