package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.Util;

/**
 * Title bar of BaseExActivity screens: a back arrow on the left, the title in the middle and an
 * optional text action on the right.
 */
public class TitleBarView extends RelativeLayout {

    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mRight;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = Util.dp2px(context, 48);
        int padding = Util.dp2px(context, 12);
        setMinimumHeight(height);

        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.icon_back);
        mBack.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(mBack, backParams);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mRight = new TextView(context);
        mRight.setTextColor(Color.DKGRAY);
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(padding, 0, padding, 0);
        mRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRight, rightParams);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRight.setText(text);
    }

    public void setRightColor(int color) {
        mRight.setTextColor(color);
    }

    public void setRightVisibility(boolean visible) {
        mRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
