package com.evbelor.lib.mvvm.annotation

/**
 * 防止View被连续点击
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(
    val interval: Long = 500
)
