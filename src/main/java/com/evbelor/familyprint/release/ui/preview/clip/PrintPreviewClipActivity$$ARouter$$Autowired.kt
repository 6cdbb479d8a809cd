/*
 * Injects the launching intent's "tag_frame_result" parcelable extra into a
 * PrintPreviewClipActivity's frameResult, after looking up a SerializationService through ARouter.
 */
package com.evbelor.familyprint.release.ui.preview.clip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter自动生成的注入类
 */
class `PrintPreviewClipActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Unchecked cast: a null target or one of another type throws here, so no field is set.
        val substitute = target as PrintPreviewClipActivity
        substitute.apply {
            frameResult = intent.getParcelableExtra("tag_frame_result")
        }
    }
}
