// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup: a full-screen view shown in its own Dialog window, with an optional dim background and
 * the subclass's layout (getImplLayoutId) placed by contentGravity(). A tap on the background
 * dismisses it when dismissOnTouchOutside is on; the back key when dismissOnBackPressed is on.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private Dialog dialog;
    private FrameLayout container;
    private boolean created = false;
    private boolean showing = false;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the subclass builds it in createDefaultContent. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * This stub never calls this method and plays no animation, so the popup, its content and its
     * dim background appear and vanish at once, where XPopup animates them on show and on dismiss.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content sits in the window. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    /** Whether the content takes the whole width when it has no fixed width. */
    protected boolean contentFillsWidth() {
        return false;
    }

    /** The content used when getImplLayoutId() is 0. */
    protected View createDefaultContent() {
        return new FrameLayout(getContext());
    }

    private PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private void create() {
        created = true;
        final PopupInfo info = info();
        setBackgroundColor(info.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        container.setClickable(true); // taps on the content don't reach the background
        LayoutParams lp = new LayoutParams(
                contentFillsWidth() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, contentGravity());
        if (contentGravity() == Gravity.FILL) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        }
        addView(container, lp);
        int layoutId = getImplLayoutId();
        View content = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, container, false)
                : createDefaultContent();
        container.addView(content);
        onCreate();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onCreated();
        }
    }

    private static int limit(int spec, int fixed, int max) {
        if (fixed > 0) {
            return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        }
        if (max > 0) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        return spec;
    }

    private Dialog dialog() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                    PopupInfo info = info();
                    if (info.xPopupCallback != null && info.xPopupCallback.onBackPressed()) {
                        return true;
                    }
                    if (info.dismissOnBackPressed) {
                        dismiss();
                    }
                    return true;
                }
            });
        }
        return dialog;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            create();
        }
        PopupInfo info = info();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeShow();
        }
        dialog().show();
        showing = true;
        onShow();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        PopupInfo info = info();
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
        onDismiss();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onDismiss();
        }
    }

    /** The popup's window spans the whole screen, so a navigation bar change needs no re-layout here. */
    public void onNavigationBarChange(boolean show) {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }
}
