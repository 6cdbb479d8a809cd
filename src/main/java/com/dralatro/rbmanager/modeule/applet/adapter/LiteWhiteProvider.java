/*
 * Renders the list row of view type 2, the type the DD fragment gives its apply/whitelist entry.
 * The row shows the sizes of the apply list and whitelist, a red dot while the apply list is not
 * empty, and a limit switch whose state decides whether the two list rows appear. Taps on the two
 * list rows and on the switch's copy view go out through the adapter's item-child clicks and are
 * not handled here.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.suke.widget.SwitchButton;

public class LiteWhiteProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {

    private static final String TAG ="LiteWhiteProvider";

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.lite_white_apply_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {
        helper.addOnClickListener(R.id.ll_apply);//申请名单
        helper.addOnClickListener(R.id.ll_white);//白名单
        // Both lists are expected to be non-null, since their sizes are read without a check.
        int size = data.getApplyBean().size();
        ImageView ivRedSpot = helper.getView(R.id.apply_message_unread);
        if (size > 0){
            ivRedSpot.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // when the apply list empties.
            ivRedSpot.setVisibility(View.INVISIBLE);
        }
        SwitchButton switchButton = helper.getView(R.id.switch_applet_limit);
        // The switch itself gets no listener here; the host reads its checked state when the copy
        // view is tapped.
        helper.addOnClickListener(R.id.switch_applet_limit_copy);


        LinearLayout llApply = helper.getView(R.id.ll_apply_item);
        LinearLayout llWhite = helper.getView(R.id.ll_white_item);

        if (data.getApplet_limit() == 1){
            switchButton.setChecked(true);
            llApply.setVisibility(View.VISIBLE);
            llWhite.setVisibility(View.VISIBLE);
        }else {
            switchButton.setChecked(false);
            llApply.setVisibility(View.GONE);
            llWhite.setVisibility(View.GONE);
        }
        // Multi-plan hides both list rows even when the limit is 1, overriding the branch above.
        if (data.isMultiPlan()){
            llApply.setVisibility(View.GONE);
            llWhite.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_apply_count,size+"个");

        helper.setText(R.id.white_count_id,data.getWhiteBean().size()+"个");
    }

}
