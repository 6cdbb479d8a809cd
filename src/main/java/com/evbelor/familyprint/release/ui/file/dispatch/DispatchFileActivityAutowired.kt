/*
 * Copies intent extras into DispatchFileActivity's injectable fields when onCreate calls ARouter's
 * inject.
 */
package com.evbelor.familyprint.release.ui.file.dispatch

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the activity's class name plus "$$ARouter$$Autowired"
class `DispatchFileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DispatchFileActivity
        // When extras exist, a missing "fileName" or "filePath" key keeps the field's current
        // value as the default; with no extras at all, both fields stay unchanged.
        substitute.fileName = if (substitute.intent.extras == null) substitute.fileName else substitute.intent.extras!!.getString("fileName", substitute.fileName)
        // Always overwritten, so it becomes null when the intent has no "extra".
        substitute.extra = substitute.intent.getParcelableExtra<Bundle>("extra")
        substitute.filePath = if (substitute.intent.extras == null) substitute.filePath else substitute.intent.extras!!.getString("filePath", substitute.filePath)
    }
}
