/*
 * A compact play list panel that wraps the RecyclerView from layout_ali_player_play_list_small for
 * callers to fill. Unlike the default list, its initViews does not change its own visibility.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerPlayListViewSmall extends PlayerViewBase {

    private RecyclerView mRecyclerView;

    public PlayerPlayListViewSmall(Context context) {
        super(context);
    }

    public PlayerPlayListViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPlayListViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_play_list_small;
    }

    @Override
    protected void initViews() {
        // This uses the same id as the default list, so this layout must also declare
        // ali_player_play_list_recycler_view, or getRecyclerView returns null.
        mRecyclerView = findViewById(R.id.ali_player_play_list_recycler_view);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
