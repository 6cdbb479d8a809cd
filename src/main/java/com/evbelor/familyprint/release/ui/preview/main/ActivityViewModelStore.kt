/*
 * Each invoke returns the given activity's ViewModelStore, so the activity can be passed wherever
 * a () -> ViewModelStore is expected.
 */
package com.evbelor.familyprint.release.ui.preview.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
