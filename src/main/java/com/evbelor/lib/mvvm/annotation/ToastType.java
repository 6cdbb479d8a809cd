/*
 * Restricts int toast kinds to four constants, negative for error and warning.
 */
package com.evbelor.lib.mvvm.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention keeps this check to lint and compile time, out of bytecode.
 */
@IntDef(value = {ToastType.NORMAL, ToastType.SUCCESS, ToastType.ERROR, ToastType.WARNING})
@Retention(RetentionPolicy.SOURCE)
public @interface ToastType{
    int ERROR = -2;
    int WARNING = -1;
    int NORMAL = 0;
    int SUCCESS = 1;
}
