/*
 * A side panel for the player with a lock image, a shot image and a root container. initViews
 * finds all three by id in layout_ali_player_left. The getters hand these views out. The setters
 * only replace the stored references and do not put the views into the layout.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerLeftViewDefault extends PlayerViewBase {

    private ImageView lock;
    private ImageView shot;
    private View root;

    public PlayerLeftViewDefault(Context context) {
        super(context);
    }

    public PlayerLeftViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLeftViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_left;
    }

    public ImageView getLock() {
        return lock;
    }

    public void setLock(ImageView lock) {
        this.lock = lock;
    }

    public ImageView getShot() {
        return shot;
    }

    public void setShot(ImageView shot) {
        this.shot = shot;
    }

    public View getRoot() {
        return root;
    }

    public void setRoot(View root) {
        this.root = root;
    }

    @Override
    protected void initViews() {
        // findViewById returns null for an id that the layout lacks, and the matching getter then
        // returns null too.
        lock = findViewById(R.id.iv_lock);
        shot = findViewById(R.id.iv_shot);
        root = findViewById(R.id.ll_root);
    }
}
