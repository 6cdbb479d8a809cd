// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose content comes from createView. The window settings (gravity, width as a
 * share of the screen, max height share, dim, y offset, animation, cancel flags) may be set up to
 * onActivityCreated and are applied when the dialog starts.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {

    private int mGravity = Gravity.CENTER;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCanceledBack = true;
    private float mWidth = 0.9f;
    private float mMaxHeight = 0f;
    private int mRadius = 0;
    private int mY = 0;
    private int mAnimStyle = 0;
    private boolean mDimEnabled = true;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        setCancelable(mCanceledBack);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = mGravity;
        lp.width = (int) (metrics.widthPixels * mWidth);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        if (mMaxHeight > 0 && view != null) {
            int max = (int) (metrics.heightPixels * mMaxHeight);
            view.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredHeight() > max) {
                lp.height = max;
            }
        }
        lp.y = mY;
        if (mDimEnabled) {
            lp.dimAmount = 0.5f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mAnimStyle != 0) {
            window.setWindowAnimations(mAnimStyle);
        }
        window.setAttributes(lp);
        if (view != null && mRadius > 0) {
            final int radius = mRadius;
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    public void setCanceledBack(boolean cancel) {
        mCanceledBack = cancel;
    }

    /** Width as a share of the screen width. */
    public void setWidth(float width) {
        mWidth = width;
    }

    /** Maximum height as a share of the screen height; 0 for none. */
    public void setMaxHeight(float height) {
        mMaxHeight = height;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setY(int y) {
        mY = y;
    }

    public void setAnimations(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setDimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
    }
}
