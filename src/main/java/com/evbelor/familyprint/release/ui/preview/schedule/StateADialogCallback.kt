/*
 * A dialog callback that accepts a string and does nothing with it.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal val StateADialogCallback: (String) -> Unit = {}
