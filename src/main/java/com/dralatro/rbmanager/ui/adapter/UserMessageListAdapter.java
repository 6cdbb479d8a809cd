/*
 * Renders a user's messages in one row layout that holds three alternative cards, picking the card
 * from the message type. Types 1 to 3 use cardView1 with a request-style panel, type 7 uses
 * cardView2 with keyword lines, and all other types use the plain cardView with a title and
 * description. Every branch sets the visibility of all three cards, since a reused holder may
 * carry another type's state. Clicks on the cards are reported through the base adapter's
 * child-click mechanism, while each branch decides whether its own card is clickable.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.util.UIUtils;

public class UserMessageListAdapter extends BaseQuickAdapter<UserMessageResponse.DataBeanX,BaseViewHolder> {

    public UserMessageListAdapter() {
        super(R.layout.list_item_user_message_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageResponse.DataBeanX item) {
        // All three cards are registered on every bind. The setClickable calls below run
        // afterwards, so they decide each card's final clickable state.
        helper.addOnClickListener(R.id.cardView)
                .addOnClickListener(R.id.cardView1)
                .addOnClickListener(R.id.cardView2);
        helper.setText(R.id.message_post_time,item.getCreated_at());
        View cardView = helper.getView(R.id.cardView);
        View cardView1 = helper.getView(R.id.cardView1);
        View cardView2 = helper.getView(R.id.cardView2);

        int type = item.getType();
        if (type == 1 || type == 2 || type == 3) {
           cardView.setVisibility(View.GONE);
           cardView1.setVisibility(View.VISIBLE);
           cardView2.setVisibility(View.GONE);

           TextView title1 = (TextView) helper.getView(R.id.title1);
           View admin_layout = helper.getView(R.id.admin_layout);
           View admin_request_layout = helper.getView(R.id.admin_request_layout);
           TextView btn_agree = (TextView) helper.getView(R.id.btn_agree);

           // Type 1 shows the request panel, hides the button while keeping its space (INVISIBLE,
           // not GONE), and leaves the card clickable. Types 2 and 3 hide the panel and show the
           // button instead, with the card not clickable.
           if (type == 1) {
               admin_request_layout.setVisibility(View.VISIBLE);
               btn_agree.setVisibility(View.INVISIBLE);
               cardView1.setClickable(true);
           }else{
               cardView1.setClickable(false);
               admin_request_layout.setVisibility(View.GONE);
               btn_agree.setVisibility(View.VISIBLE);
               // Type 2 gets the agree background and label, and type 3 gets the unagree ones.
               if(type == 2){
                   btn_agree.setBackgroundResource(R.drawable.user_message_item_btn_agree_bg_shape);
                   btn_agree.setText("同意");
               }else if(type == 3){
                   btn_agree.setBackgroundResource(R.drawable.user_message_item_btn_unagree_bg_shape);
                   btn_agree.setText("拒绝");
               }
           }

           // Colour and background follow a separate split from the button logic. Types 1 and 2
           // share the agree styling and type 3 alone gets the unagree styling, so type 1 pairs
           // the request panel with agree colours.
           if (type == 1 || type == 2){
            title1.setTextColor(UIUtils.getColor(R.color.user_message_list_title1_agree_color));
            admin_layout.setBackgroundResource(R.drawable.user_message_agree_item_bg_shape);
           }else if(type ==3){
            title1.setTextColor(UIUtils.getColor(R.color.user_message_list_title1_unagree_color));
            admin_layout.setBackgroundResource(R.drawable.user_message_unagree_item_bg_shape);
           }

           title1.setText(item.getTitle());

           // Each applicant line is a fixed prefix followed by the matching value from the
           // message's data object.
           if (item.getData() != null) {
           helper.setText(R.id.real_name,"申请人：" + item.getData().getReal_name());
           helper.setText(R.id.user_name,"申请手机号：" + item.getData().getUser_name());
           helper.setText(R.id.model,"产品型号：" + item.getData().getModel());
           }

        }else if (type == 7) {
           // Type 7 always uses the agree colour and background. Apart from type 1, it is the only
           // branch that makes its card clickable.
           cardView.setVisibility(View.GONE);
           cardView1.setVisibility(View.GONE);
           cardView2.setVisibility(View.VISIBLE);
           cardView2.setClickable(true);

           TextView title2 = (TextView) helper.getView(R.id.title2);
           View admin_layout2 = helper.getView(R.id.admin_layout2);

           title2.setTextColor(UIUtils.getColor(R.color.user_message_list_title1_agree_color));
           admin_layout2.setBackgroundResource(R.drawable.user_message_agree_item_bg_shape);

           helper.setText(R.id.title2, item.getTitle());

           // The three keyword lines get fixed prefixes, while first and remark are shown as
           // given.
           if (item.getData() != null) {
           helper.setText(R.id.first,item.getData().getFirst());
           helper.setText(R.id.keyword1,"活动主题：" + item.getData().getKeyword1());
           helper.setText(R.id.keyword2,"活动时间：" + item.getData().getKeyword2());
           helper.setText(R.id.keyword3,"活动结果：" + item.getData().getKeyword3());
           helper.setText(R.id.remark,item.getData().getRemark());
           }
        }else{
           // Fallback for every type other than 1, 2, 3 and 7: a plain card that is not clickable,
           // showing the title and description.
           cardView.setVisibility(View.VISIBLE);
           cardView1.setVisibility(View.GONE);
           cardView2.setVisibility(View.GONE);
           cardView.setClickable(false);

           helper.setText(R.id.title, item.getTitle());
           helper.setText(R.id.description, item.getDescription());
        }

    }
}
