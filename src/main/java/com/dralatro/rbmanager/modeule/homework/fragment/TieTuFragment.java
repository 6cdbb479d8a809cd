/*
 * Offers five sticker tiles; clicking one decodes its drawable into a Bitmap and hands it to the
 * registered OnListener. It uses no presenter and loads no data, so its only state is the
 * listener, which must be set before a click for the selection to reach anyone.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;

public class TieTuFragment extends BaseFragment implements View.OnClickListener{

    public static TieTuFragment newInstance() {
        return new TieTuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so BaseFragment receives null for this screen.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_tie_tu;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.tietu_1).setOnClickListener(this);
        view.findViewById(R.id.tietu_2).setOnClickListener(this);
        view.findViewById(R.id.tietu_3).setOnClickListener(this);
        view.findViewById(R.id.tietu_4).setOnClickListener(this);
        view.findViewById(R.id.tietu_5).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to one sticker drawable; an unknown id is ignored.
        switch (v.getId()) {
            case R.id.tietu_1:
                select(R.drawable.hw_tiezhi_1);
                break;

            case R.id.tietu_2:
                select(R.drawable.hw_tiezhi_2);
                break;

            case R.id.tietu_3:
                select(R.drawable.hw_tiezhi_3);
                break;

            case R.id.tietu_4:
                select(R.drawable.hw_tiezhi_4);
                break;

            case R.id.tietu_5:
                select(R.drawable.hw_tiezhi_5);
                break;

            default:
                break;
        }
    }

    OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * A new Bitmap is decoded from resources on every click, even when no listener is set, so the
     * receiver gets a fresh bitmap each time.
     */
    private void select(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (onListener != null) {
            onListener.tieTuSelectedItem(bitmap);
        }
    }

    /**
     * Callback through which the host receives the chosen sticker image.
     */
    public interface OnListener {

        void tieTuSelectedItem(Bitmap bitmap);

    }

}
