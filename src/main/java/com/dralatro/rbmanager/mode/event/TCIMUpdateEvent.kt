/*
 * Event object whose isSuc flag reports whether an update succeeded.
 */
package com.dralatro.rbmanager.mode.event

class TCIMUpdateEvent(val isSuc: Boolean)
