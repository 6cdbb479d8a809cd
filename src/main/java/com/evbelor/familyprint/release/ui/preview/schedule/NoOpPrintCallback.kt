/*
 * A shared callback that takes a flag and a string and ignores both.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal val NoOpPrintCallback: (Boolean, String) -> Unit = { _, _ -> }
