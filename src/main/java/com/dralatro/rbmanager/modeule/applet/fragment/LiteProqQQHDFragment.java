/*
 * Shows a single on/off switch for one app and sends the chosen level to the hosting
 * LiteProgramActivity. The host pushes the app bean through initLitePro, which sets the switch
 * state and shows or hides the detail layout. Taps on the overlay view switch_qqhd_copy are turned
 * into setAppletLevel calls, or into a fresh getAppletList request when no bean is held yet. In
 * multi-plan mode, taps are ignored.
 */
package com.dralatro.rbmanager.modeule.applet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.util.UIUtils;
import com.suke.widget.SwitchButton;

public class LiteProqQQHDFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private SwitchButton switch_qqhd;
    /**
     * Receives the taps in place of the switch; the handler reads the switch's current state and
     * leaves changing it to the next initLitePro call.
     */
    private View switch_qqhd_copy;
    private LinearLayout layout_qqhd;
    private AppletListBean.DataBean.AppListBean appListBean;
    private LiteProgramActivity liteProgramActivity;
    private boolean mMultiPlan = false;

    public LiteProqQQHDFragment() {
        // Required empty public constructor
    }

    public static LiteProqQQHDFragment newInstance(String param1, String param2) {
        LiteProqQQHDFragment fragment = new LiteProqQQHDFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Cast on creation, so a different host activity throws ClassCastException here.
        liteProgramActivity = (LiteProgramActivity) getActivity();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_lite_proq_q_q_h_d;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        switch_qqhd = view.findViewById(R.id.switch_qqhd);
        layout_qqhd = view.findViewById(R.id.layout_qqhd);
        switch_qqhd_copy = view.findViewById(R.id.switch_qqhd_copy);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only the overlay view is registered, so onClick runs for taps on it.
        switch_qqhd_copy.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * The switch is on and the layout shown only when a bean exists with a non-zero level and a
     * non-zero status; a null bean, level 0 or status 0 turns it off and hides the layout.
     */
    public void initLitePro(AppletListBean.DataBean.AppListBean appListBean,boolean multiPlan) {
        this.mMultiPlan = multiPlan;
        this.appListBean = appListBean;

        if (appListBean != null) {
            if (appListBean.getLevel() == 0 || appListBean.getStatus() == 0) {
                switch_qqhd.setChecked(false);
                layout_qqhd.setVisibility(View.GONE);
            } else {
                switch_qqhd.setChecked(true);
                layout_qqhd.setVisibility(View.VISIBLE);
            }
        } else {
            switch_qqhd.setChecked(false);
            layout_qqhd.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_qqhd:
            case R.id.switch_qqhd_copy: {
                // In multi-plan mode the level cannot be changed from this screen, so the tap does
                // nothing.
                if(mMultiPlan) {
                    return;
                }
                // Checked means the user is turning it off, which sends level 0. Unchecked with
                // status 0 shows a toast, status 1 sends level 1, any other status sends nothing,
                // and a missing bean asks the host to reload the applet list.
                if (switch_qqhd.isChecked()) {
                    liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 0);
                } else {
                    if (appListBean != null) {
                        if (appListBean.getStatus() == 0) {
                            UIUtils.showToast("平板端未安装QQ HD");
                        } else if (appListBean.getStatus() == 1) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1);
                        }
                    } else {
                        liteProgramActivity.getAppletList();
                    }
                }

            }
            break;
        }

    }
}
