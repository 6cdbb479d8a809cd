/*
 * Looks up an UploadManager in Koin on every call, with no caching, so an instance serves as a
 * deferred factory function.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.qiniu.android.storage.UploadManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UploadManagerProvider(
    private val component: KoinComponent,
    private val scopeQualifier: Qualifier?,
    private val scopeParameters: (() -> ParametersHolder)?
) : () -> UploadManager {
    override fun invoke(): UploadManager {
        // Scoped components resolve from their own scope; any other component falls back to the
        // root scope, with the same qualifier and parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get<UploadManager>(scopeQualifier, scopeParameters)
        } else {
            component.koin.scopeRegistry.rootScope.get<UploadManager>(scopeQualifier, scopeParameters)
        }
    }
}
