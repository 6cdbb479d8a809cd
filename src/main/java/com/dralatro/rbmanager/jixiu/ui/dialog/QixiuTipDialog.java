/*
 * Confirm popup for a payment: the confirm label shows the amount passed in, and the message has
 * its contact phrase moved into a clickable tag at the end. Tapping the message text opens
 * OnlineServiceActivity, passing a chat page address and a title as extras.
 */
package com.dralatro.rbmanager.jixiu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.ui.activity.OnlineServiceActivity;
import com.xiaozhiguang.views.TagTextView;

public class QixiuTipDialog extends ConfirmPopupView {
    TextView tvSure;
    TagTextView tv_content_ex;
    double kuaidiMoney;
    String contentMsg;

    public QixiuTipDialog(Context context, double kuaidiMoney, String contentMsg) {
        super(context);
        this.kuaidiMoney = kuaidiMoney;
        this.contentMsg = contentMsg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvSure = findViewById(R.id.tv_confirm);
        // The double is appended with Java's default formatting, so an amount of 12 shows as 12.0.
        tvSure.setText("确认支付(¥" + kuaidiMoney + ")");
        tvSure.setTextColor(Color.parseColor("#0084ff"));
        tv_content_ex =  findViewById(R.id.tv_content_ex);
        String extraTextContent;
        // Removes the phrase together with its full stop when present, so the trimmed text carries
        // no stray stop; otherwise only the bare phrase is removed.
        if (contentMsg.contains("联系客服。")) {
            extraTextContent = contentMsg.replace("联系客服。", "");
        } else {
            extraTextContent = contentMsg.replace("联系客服", "");
        }
        tv_content_ex.setTagTextSize(15);
        tv_content_ex.setTagTextColor("#0084ff");
        tv_content_ex.setTagsBackgroundStyle(R.drawable.bg_text_qixiu_xiahuaxian);
        tv_content_ex.setTagsIndex(TagTextView.TAGS_INDEX_AT_END);
        // Puts the bare phrase back as the single tag after the trimmed text, styled by the size,
        // colour and background set above.
        tv_content_ex.setSingleTagAndContent("联系客服", extraTextContent);
        tv_content_ex.setGravity(Gravity.TOP);
        tv_content_ex.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlineServiceActivity.class);
                intent.putExtra("url", "https://webchat.tycc100.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=");
                intent.putExtra("course_title", "示例在线客服");
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_qixiu_tip;
    }
}
