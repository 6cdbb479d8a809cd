/*
 * Binds question entries to list rows: each row shows the creation time, a question image, a state
 * icon, a video badge and either a pair of answer buttons or an already-answered label. The answer
 * type picks which of these is shown and what the buttons say, and the two buttons are registered
 * as child-click targets for the hosting screen.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.ArrayList;

public class AskListAdapter extends BaseQuickAdapter<AskQusResponse.QusBean, BaseViewHolder> {
    private Context mContext;
    public AskListAdapter(Context context, ArrayList<AskQusResponse.QusBean> qusBeans) {
        super(R.layout.ask_list_adapter_layout, qusBeans);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AskQusResponse.QusBean item) {
        // Registering these ids routes taps on the two answer buttons to the adapter's item-child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_answer_system)
                .addOnClickListener(R.id.tv_answer_user);
        TextView date_tv = helper.getView(R.id.ask_date_tv);
        ImageView stateIv = helper.getView(R.id.ask_state_iv);
        ImageView qusIv = helper.getView(R.id.ask_qus_iv);
        ImageView is_video = helper.getView(R.id.img_is_video);
        LinearLayout ll_answer_btn = helper.getView(R.id.ll_answer_btn);
        LinearLayout ll_has_answer = helper.getView(R.id.ll_has_answer);
        // created_at is in seconds; multiplying by 1000L does the math in long, since for example
        // 3,000,000 seconds times int 1000 would exceed the int limit of 2,147,483,647.
        date_tv.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm",item.getCreated_at()*1000L));
        int type = item.getAnswer_type();
        // Type 0 shows the answer buttons; the state icon then depends on with_call, 0 giving the
        // request icon and any other value the finished icon.
        if(type==0){
            if(item.getWith_call() == 0) {
                stateIv.setImageResource(R.drawable.ask_answrer_req);
            } else {
                stateIv.setImageResource(R.drawable.ask_answrer_finished);
            }
            ll_answer_btn.setVisibility(View.VISIBLE);
            ll_has_answer.setVisibility(View.GONE);
            helper.setText(R.id.tv_answer_system,"系统解答");
            helper.setTextColor(R.id.tv_answer_system,Color.parseColor("#ff8500"));
            helper.setText(R.id.tv_answer_user,"家长解答");
        }else{
            stateIv.setImageResource(R.drawable.ask_answrer_finished);
            // Type 2 hides the buttons and shows only the answered label in their place.
            if(type==2){
                ll_answer_btn.setVisibility(View.GONE);
                ll_has_answer.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_has_answer,"家长已解答");
            }else if(type==1||type==3){
                ll_answer_btn.setVisibility(View.VISIBLE);
                ll_has_answer.setVisibility(View.GONE);
                helper.setText(R.id.tv_answer_system,"系统已解答");
                helper.setTextColor(R.id.tv_answer_system, Color.parseColor("#e6000000"));
                helper.setText(R.id.tv_answer_user,"家长解答");
            }
        }
        // Loaded with the options GlideUtil provides for this list.
        GlideUtil.load(mContext,item.getFile_url(),qusIv,GlideUtil.getAskAnswerOptions(mContext));
        // Only with_call equal to 1 shows the video badge; every other value hides it, so recycled
        // rows never keep a stale badge.
        if(item.getWith_call() == 1){
            is_video.setVisibility(View.VISIBLE);
        }else {
            is_video.setVisibility(View.GONE);
        }
    }
}
