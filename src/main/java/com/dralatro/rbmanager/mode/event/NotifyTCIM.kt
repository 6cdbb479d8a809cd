/*
 * Declares an empty class with no members or behavior.
 */
package com.dralatro.rbmanager.mode.event

class NotifyTCIM
