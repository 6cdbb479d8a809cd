/*
 * Centered consent popup built on XPopup's CenterPopupView. The caller passes formatted spannable
 * text and a listener. onCreate shows that text with tappable spans, picks one of two titles from
 * isPrivacy, and wires the agree and refuse buttons. Each button calls dismiss() first and then
 * calls onAgree or onRefuse on the listener.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.R;

public class PrivacyPopupWindow extends CenterPopupView {
    private Context mContext;

    /**
     * Both button handlers call this listener without a null check, so it must be set when either
     * button is tapped.
     */
    private OnListener mListener;

    private SpannableString spannableString;

    private TextView mTitle;

    /**
     * onCreate reads this to choose the title: true gives the privacy title, false the general
     * permission title.
     */
    private boolean isPrivacy = false;

    public PrivacyPopupWindow(Context context, SpannableString spannableString,OnListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.spannableString = spannableString;
        this.isPrivacy = false;
    }

    public PrivacyPopupWindow(Context context, SpannableString spannableString, OnListener listener, boolean isPrivacy) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.spannableString = spannableString;
        // This overload always shows the privacy title; the flag only selects the overload
        this.isPrivacy = true;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView privacyContentT = findViewById(R.id.tv_privacy_content);
        privacyContentT.setText(spannableString);
        privacyContentT.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod makes ClickableSpans in the text respond to taps. The transparent
        // highlight set just above keeps a tapped link from being shaded.
        privacyContentT.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() is called first, so the listener runs after the popup has been asked
                // to close.
                dismiss();
                mListener.onAgree();
            }
        });

        findViewById(R.id.tv_refuse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onRefuse();
            }
        });
        mTitle = findViewById(R.id.title);
        if (isPrivacy) {
            mTitle.setText(R.string.privacy_permission_title_text);
        } else {
            mTitle.setText(R.string.permission_title_text);
        }
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain the content, agree, refuse and title ids that onCreate looks
        // up.
        return R.layout.privacy_popup_layout;
    }

    public interface OnListener {
        void onAgree();

        void onRefuse();
    }
}
