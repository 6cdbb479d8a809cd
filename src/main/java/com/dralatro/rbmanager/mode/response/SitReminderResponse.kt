/*
 * Pairs sit reminder settings with the response's error message and error code.
 */
package com.dralatro.rbmanager.mode.response

data class SitReminderResponse(val data: SitReminderData, val errmsg: String, val errno: Int)
