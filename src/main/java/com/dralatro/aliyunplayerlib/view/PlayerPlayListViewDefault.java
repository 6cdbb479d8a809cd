/*
 * A play list panel that wraps the RecyclerView from layout_ali_player_play_list and exposes it
 * through getRecyclerView, so callers can set its adapter and items. The panel hides itself as
 * soon as its views are found, so a caller must make it visible to show the list.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerPlayListViewDefault extends PlayerViewBase {

    private RecyclerView mRecyclerView;

    public PlayerPlayListViewDefault(Context context) {
        super(context);
    }

    public PlayerPlayListViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPlayListViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_play_list;
    }

    @Override
    protected void initViews() {
        mRecyclerView = findViewById(R.id.ali_player_play_list_recycler_view);
        // Setting GONE here keeps the list off screen whatever the layout declares, until a caller
        // sets it VISIBLE.
        setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
