/*
 * Shows a timeline of control password entries, each row with a fixed entry label and its
 * reformatted creation time. setPosition then picks which connector lines beside the row are
 * visible from the row's place in the list, so the lines join only between neighbouring rows.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GetPasswordRecordResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PasswordRecordListAdapter extends BaseQuickAdapter<GetPasswordRecordResponse.DataBean.ListBean, BaseViewHolder> {
    private static final String TAG = "PasswordRecordListAdapter";

    public PasswordRecordListAdapter(List<GetPasswordRecordResponse.DataBean.ListBean> list) {
        super(R.layout.password_record_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetPasswordRecordResponse.DataBean.ListBean item) {
        TextView timeText = holder.getView(R.id.time_text);
        TextView recordText = holder.getView(R.id.password_record_text);

        recordText.setText("输入管控密码");

        try {
            String created_at = item.getCreated_at();
            // The pattern expects an ISO 8601 timestamp with a zone offset; the second pattern
            // prints it in the device's default time zone, to the minute.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(created_at);
            timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        setPosition(holder, holder.getLayoutPosition());
    }

    /**
     * For three rows, position 0 shows only line2, position 1 shows both lines and position 2
     * shows only line1; a list with a single row shows neither.
     */
    private void setPosition(BaseViewHolder holder, int position) {
        View line1 = holder.getView(R.id.v_line1);
        View line2 = holder.getView(R.id.v_line2);
        if (position == 0) {
            if (getData().size() >= 2) {
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
            } else {
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
            }
        } else if (position < getData().size() - 1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
        }
    }
}
