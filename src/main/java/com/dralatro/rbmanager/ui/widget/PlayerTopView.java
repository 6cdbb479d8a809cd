/*
 * Top bar for a player view: initViews binds a back label and a share button from its layout, and
 * getters expose both. Unlike the end view, it stays visible after binding.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.view.PlayerViewBase;
import com.dralatro.rbmanager.R;

public class PlayerTopView extends PlayerViewBase {
    private TextView mBackView;
    private ImageButton mBtnShare;

    public PlayerTopView(Context context) {
        super(context);
    }

    public PlayerTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // The end view looks up these same ids, which works because findViewById searches only
        // this view's own subtree.
        mBackView = findViewById(R.id.ali_player_back);
        mBtnShare = findViewById(R.id.btn_share);
    }

    public TextView getBackView() {
        return mBackView;
    }

    public ImageButton getBtnShare() {
        return mBtnShare;
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.player_top_view_layout;
    }
}
