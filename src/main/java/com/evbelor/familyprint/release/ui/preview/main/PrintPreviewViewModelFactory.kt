/*
 * Supplies a Koin ViewModelProvider.Factory for PrintPreviewViewModel on demand. It is built from
 * the owner, qualifier, parameter supplier and scope captured at construction.
 */
package com.evbelor.familyprint.release.ui.preview.main

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PrintPreviewViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The qualifier and parameters may be null and are handed on unchanged. The fifth argument
        // is always passed as null.
        return getViewModelFactory(owner, PrintPreviewViewModel::class, qualifier, parameters, null, scope)
    }
}
