/*
 * Supplies the row for list entries whose type is 1. It uses a footer layout whose only binding
 * registers its button for the owning adapter's child click callback.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseEntity;

public class AiCourseFooterProvider extends BaseItemProvider<AiCourseEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must equal the type value that AiCourseTaskAdapter reads from each AiCourseEntity to
        // route entries here.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.adapter_aicourse_footer_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, AiCourseEntity data, int position) {
        helper.addOnClickListener(R.id.btn_aicourse_new);
    }
}
