package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.text.SpannableString;

import com.dralatro.rbmanager.R;

/**
 * Asks whether to withdraw the privacy-policy consent: the privacy popup with its own layout.
 */
public class ChehuiPrivacyPopupWindow extends PrivacyPopupWindow {

    public ChehuiPrivacyPopupWindow(Context context, SpannableString content, OnListener listener, boolean isPrivacy) {
        super(context, content, listener, isPrivacy);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chehui_privacy_popup_layout;
    }
}
