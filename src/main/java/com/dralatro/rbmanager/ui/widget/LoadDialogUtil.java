/*
 * Holds at most one popup in mPopup. showLoadingDialog returns early while one is showing, and
 * dismissLoadingDialog closes it and always clears the field, so the next show builds a new popup.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;

import com.dralatro.rbmanager.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The loading popup of a fragment: the same centred view_loading_dialog the screens show, one at a
 * time.
 */
public class LoadDialogUtil {

    private BasePopupView mPopup;

    public void showLoadingDialog(Context context) {
        // A popup that is held but no longer showing gets replaced.
        if (mPopup != null && mPopup.isShow()) {
            return;
        }
        // Shown without a shadow background.
        mPopup = new XPopup.Builder(context).hasShadowBg(false).asCustom(new CenterPopupView(context) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.view_loading_dialog;
            }
        }).show();
    }

    public void dismissLoadingDialog() {
        if (mPopup != null && !mPopup.isDismiss()) {
            mPopup.dismiss();
        }
        // Cleared even when the popup was already dismissed.
        mPopup = null;
    }
}
