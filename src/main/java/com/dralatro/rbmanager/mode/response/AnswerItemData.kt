/*
 * Immutable record for one app entry: name, icon, package name, status.
 */
package com.dralatro.rbmanager.mode.response

data class AnswerItemData(
    val app_name: String,
    val icon: String,
    val pack_name: String,
    val status: String
)
