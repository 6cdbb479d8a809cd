/*
 * Log severities in ascending order; VELogUtil filters by comparing their declaration order.
 */
package com.dralatro.veplayerlib.util

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
