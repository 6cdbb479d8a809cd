package com.evbelor.familyprint.release.exception

/**
 * 打印任务被中断
 */
class PrintInterruptException : Throwable()
