/*
 * ARouter calls inject to copy intent extras into PrintPreviewActivity fields. The string and int
 * fields keep their current values when their keys are absent. The Bundle, the image list and the
 * page size become null when their keys are absent.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.print.process.attr.PageAttr

/** ARouter 按“页面类名 + \$\$ARouter\$\$Autowired”查找此注入类，类名不可更改。 */
class `PrintPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a PrintPreviewActivity makes this cast throw ClassCastException.
        val substitute = target as PrintPreviewActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("tag_extra")
        // getString's default covers a missing key, and the elvis covers a null extras bundle;
        // both keep the existing filePath.
        substitute.filePath = substitute.intent.extras?.getString("tag_file_path", substitute.filePath) ?: substitute.filePath
        substitute.fileName = substitute.intent.extras?.getString("tag_file_name", substitute.fileName) ?: substitute.fileName
        substitute.excelPath = substitute.intent.extras?.getString("tag_file_excel", substitute.excelPath) ?: substitute.excelPath
        // A Serializable value under this key that is not an ArrayList makes the cast throw.
        substitute.filePaths = substitute.intent.getSerializableExtra("tag_image_list") as ArrayList<String>?
        substitute.pageSize = substitute.intent.getParcelableExtra<PageAttr.PageSize>("tag_page_size")
        substitute.selectedFilterIndex = substitute.intent.getIntExtra("tag_jump_from", substitute.selectedFilterIndex)
        substitute.frameIndex = substitute.intent.getIntExtra("FIXED_FILTER", substitute.frameIndex)
    }
}
