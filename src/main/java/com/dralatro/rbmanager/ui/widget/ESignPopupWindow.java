package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

/**
 * Shows a centred XPopup dialog with a fixed title, the caller's styled text, and agree and refuse
 * buttons, and reports the choice through OnListener. The constructor only stores the text and
 * listener. The views are looked up and wired in onCreate, after the layout from getImplLayoutId
 * has been inflated.
 */
public class ESignPopupWindow extends CenterPopupView {

    private TextView mTitle;
    private Context mContext;
    private OnListener mListener;
    private SpannableString spannableString;

    // 设置回调接口
    public interface OnListener {
        void onAgree();

        void onRefuse();
    }

    public ESignPopupWindow(Context context, SpannableString spannableString, OnListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.spannableString = spannableString;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_privacy_content = findViewById(R.id.tv_privacy_content);
        tv_privacy_content.setText(spannableString);
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight hides the pressed-link background.
        tv_privacy_content.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());


        // The popup is dismissed before the callback runs. The listener is called without a null
        // check, so the constructor must receive a non-null one.
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onAgree();
            }
        });

        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onRefuse();
            }
        });

        mTitle = findViewById(R.id.title);
        mTitle.setText("提示");
    }

    @Override
    protected int getMaxHeight() {
        // Keeps the library's default height limit unchanged.
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_popup_layout;
    }

}
