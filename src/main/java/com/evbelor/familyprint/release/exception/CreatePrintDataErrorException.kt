package com.evbelor.familyprint.release.exception

/**
 * 构建打印数据出现异常或者输出异常
 */
class CreatePrintDataErrorException : Throwable()
