/*
 * Stateless no-op callback, shared as a single object instance.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
