/*
 * Holds fixed printer model-name lists and shared printer settings, all read through plain getters
 * on one singleton. The combined lists are built fresh on each call by joining the FT, GT and MT
 * lists in that order, so callers get new lists and the stored ones are left as they are.
 */
package app.printer

object PrinterModels {

    // 标签机列表
    private val labelModelList = listOf("M1", "HPRT FT", "GT1L", "GT1", "U200D", "U200")

    // FT类打印机
    private val ftModelList = listOf(
        "P3000", "P9000", "FT800", "FT100", "FT880", "U1", "U100", "U100+", "FT580", "FT200", "FT360", "FT600", "P66",
        "FT680", "P77", "P3", "P9", "FU800", "Future800", "J60", "HPRT FT800", "J10"
    )

    // GT类打印机
    private val gtModelList = listOf("M1", "GT1L", "GT1", "U200D", "U200")

    // MT类打印机
    private val mtModelList = listOf("N1", "MT810", "MT880")

    // MT类打印机扩展
    private val mtSeriesModelList = listOf(
        "MT800", "MT808", "MT818", "MT866", "MT888", "MPT8C", "M81C", "MTU81C", "MTU82C", "MTU83C", "MTU84C",
        "MTU85C", "MTX81C", "MTX82C", "MTX83C", "MTX84C", "MTX85C", "MT800C", "MT800Q", "MT900", "MT901", "MT966",
        "M96", "MT986", "MT9U01", "MT9U02", "MT9U03", "MT9U04", "MT9U05", "MT9U06", "MT9B01", "MT9B02", "MT9B03",
        "MT9B04", "MT9B05", "MT9B06"
    )

    /**
     * Every name here also appears in either the FT list or the MT list.
     */
    private val sharedModelList = listOf("N1", "FT200", "FT360", "U1", "MT810", "MT880", "J10")

    fun getLabelModelList(): List<String> {
        return labelModelList
    }

    fun getSharedModelList(): List<String> {
        return sharedModelList
    }

    /**
     * 获取FTModelList
     */
    fun getFtModelList(): List<String> {
        return ftModelList
    }

    /**
     * 获取GTModelList
     */
    fun getGtModelList(): List<String> {
        return gtModelList
    }

    /**
     * 获取MTModelList
     */
    fun getMtModelList(): List<String> {
        return mtModelList
    }


    /**
     * FT+GT机型
     *
     */
    fun getFtAndGtModels(): List<String> {
        // Yields the 22 FT names followed by the 5 GT names, 27 in all; the two lists share no
        // names, so nothing repeats.
        return getFtModelList() + getGtModelList()
    }


    /**
     * 所有机型
     */
    fun getAllModels(): List<String> {
        // Adds the 3 MT names after those, 30 in all; label-only names such as "HPRT FT" are not
        // included.
        return getFtAndGtModels() + getMtModelList()
    }

    // 打印机共用配置
    fun getMaxFileSize(): Long {
        // Evaluates to 5,242,880 bytes.
        return 5 * 1024 * 1024 // 5MB
    }

    fun getTimeoutSeconds(): Int {
        return 30
    }

    // 消耗品链接
    val consumableLinks = mapOf(
        "paper_ft" to "item.taobao.com/item.htm?id=630742839508",
        "paper_gt1" to "item.taobao.com/item.htm?id=625980480933",
        "paper_mt810" to "item.taobao.com/item.htm?id=681038239486",
        "paper_mt800" to "item.taobao.com/item.htm?id=625980480933",
        "carbon_mt800" to "item.taobao.com/item.htm?id=612310482502",
        "carbon_gt1" to "item.taobao.com/item.htm?id=684493734594"
    )

}
