package com.evbelor.familyprint.release.app

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The route table of this library: the paths the code navigates to and the class each one opens.
 * ARouter's annotation processor and register plugin are not part of this build, so HprtSdk.init
 * hands the table to ARouter before ARouter.init, one group per first path segment, together with
 * ARouter's own service group (autowiring, interceptors) that a class scan would have found. A
 * destination class that is not in the build is left out.
 */
internal object RouteTable {

    private const val PKG = "com.evbelor.familyprint.release"

    private val routes = listOf(
        Triple(RouterHolder.PrintPreview.PATH, "$PKG.ui.preview.main.PrintPreviewActivity", RouteType.ACTIVITY),
        Triple(RouterHolder.PrintPreviewProcess.PATH, "$PKG.ui.preview.process.PrintPreviewProcessActivity", RouteType.ACTIVITY),
        Triple("/Main/PrintPreviewClip", "$PKG.ui.preview.clip.PrintPreviewClipActivity", RouteType.ACTIVITY),
        Triple(RouterHolder.PrinterNetInfo.PATH, "$PKG.ui.printer.net.info.PrinterNetInfoActivity", RouteType.ACTIVITY),
        Triple("/File/DispatchView", "$PKG.ui.file.dispatch.DispatchFileActivity", RouteType.ACTIVITY),
        Triple("/Print/Provider", "$PKG.provider.PrintProvider", RouteType.PROVIDER)
    )

    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        routes.groupBy { it.first.split("/")[1] }.forEach { (group, entries) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                entries.forEach { (path, className, type) ->
                    val destination = runCatching { Class.forName(className) }.getOrNull() ?: return@forEach
                    atlas[path] = RouteMeta.build(type, destination, path, group, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
