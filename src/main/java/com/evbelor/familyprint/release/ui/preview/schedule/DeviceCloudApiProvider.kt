/*
 * Looks up a DeviceCloudApi in Koin on every call, with no caching, so an instance works as a
 * deferred factory function.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import app.cloud.DeviceCloudApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeviceCloudApiProvider(
    private val component: KoinComponent,
    private val scopeQualifier: Qualifier?,
    private val scopeParameters: (() -> ParametersHolder)?
) : () -> DeviceCloudApi {
    override fun invoke(): DeviceCloudApi {
        // Scoped components resolve from their own scope; any other component falls back to the
        // root scope, with the same qualifier and parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get<DeviceCloudApi>(scopeQualifier, scopeParameters)
        } else {
            component.koin.scopeRegistry.rootScope.get<DeviceCloudApi>(scopeQualifier, scopeParameters)
        }
    }
}
