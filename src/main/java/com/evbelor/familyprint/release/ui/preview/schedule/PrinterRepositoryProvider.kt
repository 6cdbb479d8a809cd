/*
 * Looks up a PrinterRepository in Koin each time it is invoked, so it can be handed around as a
 * factory function and resolve only when called.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.model.repository.PrinterRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrinterRepositoryProvider(
    private val component: KoinComponent,
    private val scopeQualifier: Qualifier?,
    private val scopeParameters: (() -> ParametersHolder)?
) : () -> PrinterRepository {
    override fun invoke(): PrinterRepository {
        // Scoped components resolve from their own scope; any other component uses its Koin root
        // scope, and the qualifier and parameters are forwarded unchanged either way.
        return if (component is KoinScopeComponent) {
            component.scope.get<PrinterRepository>(scopeQualifier, scopeParameters)
        } else {
            component.koin.scopeRegistry.rootScope.get<PrinterRepository>(scopeQualifier, scopeParameters)
        }
    }
}
