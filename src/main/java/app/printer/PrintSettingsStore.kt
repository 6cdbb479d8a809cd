/*
 * Persists printer and preview preferences in one MMKV store and picks a default image filter from
 * past use. Simple values return a fixed default when absent. Filter counters, the customize extra
 * and the last filter config are keyed by isTargetDevice and sourceType, so each device class and
 * source keeps its own history. saveFilterConfig writes that history and getFilterConfig reads it.
 */
package app.printer

import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.service.PrintV2Service
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.lib.mvvm.utils.KLogger
import com.tencent.mmkv.MMKV

object PrintSettingsStore {

    /**
     * The !! throws on first access to this object if MMKV returns no instance.
     */
    private val store = MMKV.mmkvWithID("hprt_app", MMKV.SINGLE_PROCESS_MODE)!!

    fun isCutMode() = store.decodeBool("cutMode", true)

    fun setCutMode(cut: Boolean) = store.encode("cutMode", cut)

    fun setDensityMode(densityMode: Int) = store.encode("densityMode", densityMode)

    fun getDensityMode() = store.decodeInt("densityMode", AppConstant.PrintDensity.MID)

    fun setPageNumber(pageNumber: PageAttr.PageNumber) = store.encode("pageNumber", pageNumber)

    fun getPageNumber() = store.decodeParcelable("pageNumber", PageAttr.PageNumber::class.java) ?: PageAttr.PageNumber.off

    fun isDoublePrint() = store.decodeBool("doublePrint", false)

    fun setDoublePrint(doublePrint: Boolean) = store.encode("doublePrint", doublePrint)

    fun setPrintPreviewScopeDoubt(show: Boolean) = store.encode("PrintPreviewScopeDoubt", show)

    fun isPrintPreviewScopeDoubtShown() = store.decodeBool("PrintPreviewScopeDoubt", false)

    fun setLastPageNumberCenter(center: Boolean) = store.encode("LastPageNumberCenter", center)

    fun isLastPageNumberCenter() = store.decodeBool("LastPageNumberCenter", true)

    fun isSmartFilterEnabled() = store.decodeBool("SmartFilterState", true)

    /**
     * Recomputed on each read: false with no active device, true for the MT series or a model that
     * HprtUtil matches. It is part of every filter key, so a device change switches which counters
     * are used.
     */
    val isTargetDevice
        get() = PrintV2Service.activeDevice?.let { it.printerSeries == IPrintProvider.MT || HprtUtil.matchesModelName(it.printerModel) } == true

    fun getFilterGt1FCount(sourceType: Int): Int {
        // Key example: a target device with sourceType 2 reads FilterGT1FCount_true_2, and a
        // missing key counts as 0.
        return store.decodeInt("FilterGT1FCount_${isTargetDevice}_$sourceType", 0)
    }

    /**
     * Reads the counter, then writes it back plus one, returning the Boolean result of the MMKV
     * encode; every increment method below follows this pattern.
     */
    fun incrementFilterGt1FCount(sourceType: Int): Boolean {
        return store.encode(
            "FilterGT1FCount_${isTargetDevice}_$sourceType",
            getFilterGt1FCount(sourceType) + 1
        )
    }

    fun getFilterGt1HTCount(sourceType: Int): Int {
        return store.decodeInt("FilterGT1HTCount_${isTargetDevice}_$sourceType", 0)
    }

    fun incrementFilterGt1HTCount(sourceType: Int): Boolean {
        return store.encode(
            "FilterGT1HTCount_${isTargetDevice}_$sourceType",
            getFilterGt1HTCount(sourceType) + 1
        )
    }

    fun getFilterSimulationCount(sourceType: Int): Int {
        return store.decodeInt("FilterSimulationCount_${isTargetDevice}_$sourceType", 0)
    }

    fun getFilterContentEnhanceCount(sourceType: Int): Int {
        return store.decodeInt("FilterContentEnhanceCount_${isTargetDevice}_$sourceType", 0)
    }

    fun getFilterCustomizeCount(sourceType: Int): Int {
        return store.decodeInt("FilterCustomizeCount_${isTargetDevice}_$sourceType", 0)
    }

    /**
     * When nothing was saved, the default depends on the device class: 220 on a target device, 127
     * otherwise.
     */
    fun getFilterCustomizeExtra(sourceType: Int): Float {
        return store.decodeFloat(
            "FilterCustomizeExtra_${isTargetDevice}_$sourceType",
            if (isTargetDevice) 220.0f else 127.0f
        )
    }

    fun setSmartFilterEnabled(enable: Boolean) = store.encode("SmartFilterState", enable)

    fun incrementFilterCustomizeCount(sourceType: Int): Boolean {
        return store.encode(
            "FilterCustomizeCount_${isTargetDevice}_$sourceType",
            getFilterCustomizeCount(sourceType) + 1
        )
    }

    fun incrementFilterSimulationCount(sourceType: Int): Boolean {
        return store.encode(
            "FilterSimulationCount_${isTargetDevice}_$sourceType",
            getFilterSimulationCount(sourceType) + 1
        )
    }

    fun incrementFilterContentEnhanceCount(sourceType: Int): Boolean {
        return store.encode(
            "FilterContentEnhanceCount_${isTargetDevice}_$sourceType",
            getFilterContentEnhanceCount(sourceType) + 1
        )
    }

    /**
     * Records one use of the chosen filter and stores the config itself, both under the current
     * device class and sourceType.
     */
    fun saveFilterConfig(sourceType: Int, filterConfig: FrameItem.FilterConfig) {
        // Methods 1 to 5 each bump their own counter; any other method value bumps nothing but is
        // still stored below.
        when (filterConfig.method) {
            1 -> incrementFilterSimulationCount(sourceType)
            2 -> incrementFilterCustomizeCount(sourceType)
            3 -> incrementFilterGt1HTCount(sourceType)
            4 -> incrementFilterGt1FCount(sourceType)
            5 -> incrementFilterContentEnhanceCount(sourceType)
        }
        // The customize extra is kept only while smart filtering is on, so getFilterConfig can
        // rebuild method 2 from it.
        if (isSmartFilterEnabled() && filterConfig.method == 2) {
            store.encode("FilterCustomizeExtra_${isTargetDevice}_$sourceType", filterConfig.extra)
        }
        store.encode("filterConfig_${isTargetDevice}_$sourceType", filterConfig)
    }

    /**
     * With smart filtering on, returns the most used filter for this device class and sourceType.
     * With it off, returns the last saved config, or method 3 on a target device and method 1
     * elsewhere.
     */
    fun getFilterConfig(sourceType: Int): FrameItem.FilterConfig {
        return if (isSmartFilterEnabled()) {
            val simulationCount = getFilterSimulationCount(sourceType)
            val contentEnhanceCount = getFilterContentEnhanceCount(sourceType)
            val customizeCount = getFilterCustomizeCount(sourceType)
            val gt1HtCount = getFilterGt1HTCount(sourceType)
            val gt1FCount = getFilterGt1FCount(sourceType)
            // Most used filter first
            val countList = mutableListOf<Pair<String, Int>>().apply {
                // sortedWith is a stable sort, so ties keep this insertion order: with all counts
                // at 0, a target device gets gt1HtCount (method 3) and other devices get
                // simulationCount (method 1).
                if (isTargetDevice) {
                    add("gt1HtCount" to gt1HtCount)
                    add("gt1FCount" to gt1FCount)
                }
                add("simulationCount" to simulationCount)
                add("contentEnhanceCount" to contentEnhanceCount)
                add("customizeCount" to customizeCount)
            }.sortedWith(FilterCountComparator<String>())
            KLogger.d("countList -> $countList")
            // Example: simulation 2, contentEnhance 2 and customize 5 put customizeCount first,
            // giving method 2 built with the saved customize extra.
            when (countList.first().first) {
                "simulationCount" -> FrameItem.FilterConfig.ofMethod1()
                "contentEnhanceCount" -> FrameItem.FilterConfig.ofMethod5()
                "customizeCount" -> FrameItem.FilterConfig.ofMethod2(getFilterCustomizeExtra(sourceType))
                "gt1HtCount" -> FrameItem.FilterConfig.ofMethod3()
                "gt1FCount" -> FrameItem.FilterConfig.ofMethod4()
                else -> if (isTargetDevice) FrameItem.FilterConfig.ofMethod3() else FrameItem.FilterConfig.ofMethod1()
            }
        } else {
            store.decodeParcelable(
                "filterConfig_${isTargetDevice}_$sourceType",
                FrameItem.FilterConfig::class.java
            ) ?: if (isTargetDevice) FrameItem.FilterConfig.ofMethod3() else FrameItem.FilterConfig.ofMethod1()
        }
    }

    /**
     * The serial number itself is the key, so it shares this store's key space with the settings
     * keys above.
     */
    fun isSnRecorded(sn: String) = store.decodeBool(sn, false)

    fun recordSn(sn: String) {
        store.encode(sn, true)
    }

    /**
     * Orders pairs by count, highest first; equal counts compare as 0.
     */
    private class FilterCountComparator<T> : Comparator<Pair<String, Int>> {
        override fun compare(
            o1: Pair<String, Int>,
            o2: Pair<String, Int>
        ): Int {
            return o2.second.compareTo(o1.second)
        }
    }
}
