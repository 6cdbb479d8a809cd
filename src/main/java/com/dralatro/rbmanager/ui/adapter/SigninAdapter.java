/*
 * Renders a row of sign-in days in one of three looks per item: signed, today not yet signed, or
 * another unsigned day. Each look shows exactly one of the signed image, the animated hook view
 * and the unsigned image, and sets the color of both connector lines.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.SigninInfo;
import com.dralatro.rbmanager.ui.widget.DrawHookView;
import com.dralatro.rbmanager.ui.widget.DrawStaticHookView;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class SigninAdapter extends BaseQuickAdapter<SigninInfo, BaseViewHolder> {

    public SigninAdapter(List<SigninInfo> data) {
        super(R.layout.list_item_signin_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SigninInfo bean) {
        DrawHookView hookView = helper.getView(R.id.hookview);
        DrawStaticHookView signedImg = helper.getView(R.id.signed_img);
        // Every branch sets all three indicator views and both lines, because a recycled row would
        // otherwise keep the previous item's state.
        if(bean.getSign()){//已经签到
            helper.setVisible(R.id.signed_img,true);
            helper.setVisible(R.id.hookview,false);
            helper.setVisible(R.id.unsigned_img,false);
            helper.setBackgroundColor(R.id.line1, UIUtils.getColor(R.color.score_draw_line_signed_color));
            helper.setBackgroundColor(R.id.line2, UIUtils.getColor(R.color.score_draw_line_signed_color));
        }else{
            if(bean.getCurSign()){//当前天，未签到
                helper.setVisible(R.id.hookview,true);
                // Only the current, unsigned day starts the hook animation; a signed day takes
                // this first branch even if curSign is also set.
                hookView.setStartAnimation(true);
                helper.setVisible(R.id.signed_img,false);
                helper.setVisible(R.id.unsigned_img,false);
                helper.setBackgroundColor(R.id.line1, UIUtils.getColor(R.color.score_draw_line_signed_color));
                helper.setBackgroundColor(R.id.line2, UIUtils.getColor(R.color.score_draw_line_signed_color));
            }else{//其他天，未签到
                helper.setVisible(R.id.signed_img,false);
                helper.setVisible(R.id.hookview,false);
                helper.setVisible(R.id.unsigned_img,true);
                helper.setBackgroundColor(R.id.line1, UIUtils.getColor(R.color.score_draw_line_unsigned_color));
                helper.setBackgroundColor(R.id.line2, UIUtils.getColor(R.color.score_draw_line_unsigned_color));
            }
        }

        // One leading zero is dropped from the day text, so "05" shows as "5" while "10" is kept
        // as is.
        String day = bean.getDay();
        if(day.substring(0,1).equals("0")){
            day = day.substring(1);
        }
        helper.setText(R.id.day,day);
    }

}
