/*
 * Fills a PrintPreviewProcessActivity's fields from the intent that started it: the page under
 * tag_page, and three integers under tag_smart_type, tag_jump_from and FIXED_FILTER. It also
 * fetches ARouter's SerializationService into its own field.
 */
package com.evbelor.familyprint.release.ui.preview.process

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.print.process.attr.PageItem

class `PrintPreviewProcessActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        target as PrintPreviewProcessActivity
        target.pageItem = target.intent.getParcelableExtra<PageItem>("tag_page")
        // Each integer read passes the field's current value as the default, so a missing extra
        // keeps the activity's initial value.
        target.smartType = target.intent.getIntExtra("tag_smart_type", target.smartType)
        target.jumpFrom = target.intent.getIntExtra("tag_jump_from", target.jumpFrom)
        target.fixedFilter = target.intent.getIntExtra("FIXED_FILTER", target.fixedFilter)
    }
}
