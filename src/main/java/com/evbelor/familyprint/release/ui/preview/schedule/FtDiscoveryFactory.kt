/*
 * Creates a new FTDiscovery built on HprtSdk.app each time it is invoked.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.lib_ft800.utils.FTDiscovery

internal object FtDiscoveryFactory : () -> FTDiscovery {
    override fun invoke(): FTDiscovery {
        return FTDiscovery(HprtSdk.app)
    }
}
