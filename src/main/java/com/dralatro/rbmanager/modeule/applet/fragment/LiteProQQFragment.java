/*
 * Shows the QQ control of one app as an on/off switch plus two checkboxes and sends level requests
 * to the hosting LiteProgramActivity. Requests use level 0 to switch off, 1 for cb_qq_l and 3 for
 * cb_qq_m or for switching on. initView finds the widgets, initLitePro copies the bean's level and
 * status into them, and onClick sends requests while leaving the checkbox states as they were, so
 * the display moves only when initLitePro runs again with fresh data. In multi-plan mode every tap
 * is ignored.
 */
package com.dralatro.rbmanager.modeule.applet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.util.UIUtils;
import com.suke.widget.SwitchButton;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiteProQQFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiteProQQFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Receives the switch taps; switch_qq itself gets no listener here and is only read and set.
     */
    private View switch_qq_copy;

    private SwitchButton switch_qq;
    private LinearLayout layout_qq;
    private CheckBox cb_qq_l;
    private CheckBox cb_qq_m;

    private LiteProgramActivity liteProgramActivity;
    private AppletListBean.DataBean.AppListBean appListBean;

    /**
     * When true, onClick returns at once and initLitePro disables both checkboxes.
     */
    private boolean mMultiPlan = false;

    private String mParam1;
    private String mParam2;

    public LiteProQQFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LiteProQQFragment.
     */
    public static LiteProQQFragment newInstance(String param1, String param2) {
        LiteProQQFragment fragment = new LiteProQQFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The host must be a LiteProgramActivity, or the cast throws; every request and list
        // reload goes through it.
        liteProgramActivity = (LiteProgramActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_lite_pro_q_q;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        switch_qq = view.findViewById(R.id.switch_qq);
        switch_qq_copy = view.findViewById(R.id.switch_qq_copy);
        layout_qq = view.findViewById(R.id.layout_qq);
        cb_qq_l = view.findViewById(R.id.cb_qq_l);
        cb_qq_m = view.findViewById(R.id.cb_qq_m);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        switch_qq_copy.setOnClickListener(this);
        cb_qq_l.setOnClickListener(this);
        cb_qq_m.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Level 0 or status 0 shows the switch off with the checkbox block hidden; otherwise it shows
     * on, with the checkbox chosen by level. Example: level 3 with status 1 gives switch on and
     * cb_qq_m checked. A null bean shows off. The widgets from initView must exist before this is
     * called.
     */
    public void initLitePro(AppletListBean.DataBean.AppListBean dataBean,boolean multiPlan) {
        mMultiPlan = multiPlan;
        appListBean = dataBean;
        if (dataBean != null) {
            int level = dataBean.getLevel();
            if (level == 0 || dataBean.getStatus() == 0) {
                switch_qq.setChecked(false);
                layout_qq.setVisibility(View.GONE);
            } else {
                switch_qq.setChecked(true);
                layout_qq.setVisibility(View.VISIBLE);
                setCheckboxStatus(level);
            }
        } else {
            switch_qq.setChecked(false);
            layout_qq.setVisibility(View.GONE);
        }
        if (mMultiPlan){
            cb_qq_l.setEnabled(false);
            cb_qq_m.setEnabled(false);
        }
    }

    /**
     * Exactly one box ends up checked: level 1 picks cb_qq_l and any other level, such as 3, picks
     * cb_qq_m.
     */
    private void setCheckboxStatus(int level) {
        if (level == 1) {
            cb_qq_l.setChecked(true);
            cb_qq_m.setChecked(false);
        } else {
            cb_qq_l.setChecked(false);
            cb_qq_m.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (mMultiPlan){
            return;
        }
        switch (v.getId()) {
            case R.id.switch_qq_copy://qq copy
                // Checked asks for level 0. Unchecked with a bean asks for level 3 at status 1,
                // shows a toast at status 0 and does nothing otherwise; with no bean it asks the
                // activity to reload the applet list.
                if (switch_qq.isChecked()) {//开启状态
                    liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 0);
                } else {
                    if (appListBean != null) {
                        if (appListBean.getStatus() == 0) {
                            UIUtils.showToast("平板端未安装QQ");
                        } else if (appListBean.getStatus() == 1) {
                            liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 3);
                        }
                    }else {
                        liteProgramActivity.getAppletList();
                    }
                }
                break;
            case R.id.cb_qq_l:
                // The click has already toggled the box, so this undoes it; the box changes only
                // when initLitePro applies the updated level.
                cb_qq_l.setChecked(!cb_qq_l.isChecked());
                // Tapping either box requests that box's level whether it was checked or not.
                liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 1);
                break;
            case R.id.cb_qq_m:
                cb_qq_m.setChecked(!cb_qq_m.isChecked());
                liteProgramActivity.setAppletLevel(appListBean.getPack_name(), 3);
                break;
        }
    }
}
