/*
 * Lists the user's pending messages with title, description, creation time to the minute and an
 * unread badge. Card taps go to the item child click listener, and the adapter starts with no
 * data.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PendingMessageListAdapter extends BaseQuickAdapter<UserMessageResponse.DataBeanX, BaseViewHolder> {

    public PendingMessageListAdapter() {
        super(R.layout.list_item_pending_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageResponse.DataBeanX item) {
        helper.addOnClickListener(R.id.cardView);

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.description, item.getDescription());
        TextView time = helper.getView(R.id.time);

        try {
            String created_at = item.getCreated_at();
            // The timestamp is expected without zone information, so it is read and shown in the
            // device's default time zone, with only the seconds dropped.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created_at);
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ImageView badgeImg = helper.getView(R.id.badge_img);
        int readed = item.getReaded();
        // The badge uses INVISIBLE rather than GONE, so the row layout does not shift once a
        // message is read.
        if (readed == 0) { // 0为未读，1为已读
            badgeImg.setVisibility(View.VISIBLE);
        } else if (readed == 1){
            badgeImg.setVisibility(View.INVISIBLE);
        }
    }
}
