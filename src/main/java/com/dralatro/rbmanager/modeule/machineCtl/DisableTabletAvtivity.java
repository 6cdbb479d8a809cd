/*
 * Lets the user pick how long to disable the bound tablet and sends the request through a
 * TimeSettingPresenter handed over via the app object. A fixed list of minute options fills a
 * three-column grid. A tap updates the selection and the hint, and the last option opens a popup
 * for a custom duration. Confirm builds a request map from the stored login response and the
 * selection, then calls setDisableMode. The presenter's listener reports the outcome: success
 * closes the page after a short delay, and failure shows a toast.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.machineCtl.Adapter.DisableTabletDurationAdapter;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.ui.activity.MomOrderActivity;
import com.dralatro.rbmanager.ui.widget.MomOrderDurationPopup;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisableTabletAvtivity extends BaseActivity {

    private RecyclerView rvSelectDuration;
    private DisableTabletDurationAdapter mAdapter;
    /**
     * Minute options in grid order. -1 stands for "always" and -2 for a custom duration picked in
     * a popup.
     */
    private List<Integer> mData;
    private int selectedIndex = 0;
    private MobileRegisterResponse mMobileRegisterResponse;
    private TimeSettingPresenter timeSettingPresenter;
    /**
     * Duration that will be sent, as minutes times 60; -1 means always, and -2 means custom with
     * nothing picked yet. It starts at -1 to match the preselected first option.
     */
    private int selectedDuraion = -1;
    private AppCompatEditText etNote;
    private TextView tvDurationHint;
    private TextView tvConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_disable_tablet;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        rvSelectDuration = findViewById(R.id.rv_select_duration);
        etNote = findViewById(R.id.et_note);
        tvDurationHint = findViewById(R.id.tv_duration_hint);
        tvConfirm = findViewById(R.id.tv_confirm_time_disable);
        // Three columns with vertical scrolling turned off, so the nine options sit in three fixed
        // rows.
        rvSelectDuration.setLayoutManager(new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelectDuration.addItemDecoration(
                new MomOrderActivity.GridSpaceItemDecoration(
                        3, Util.dp2px(this, 13), Util.dp2px(this, 11), 0));
    }

    @Override
    public void initData() {
        // Clearing the shared slot after taking the presenter means the instance is taken only
        // once.
        BasePresenter tempPresenter = MyApp.getInstance().getTempPresenter();
        if (tempPresenter != null && tempPresenter instanceof TimeSettingPresenter) {
            timeSettingPresenter = (TimeSettingPresenter) tempPresenter;
            MyApp.getInstance().setTempPresenter(null);
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mData = new ArrayList<>();
        mData.add(-1);
        mData.add(10);
        mData.add(15);
        mData.add(30);
        mData.add(45);
        mData.add(60);
        mData.add(120);
        mData.add(180);
        mData.add(-2);

        mAdapter = new DisableTabletDurationAdapter(mData);
        // The first option, "always", starts selected.
        mAdapter.setSelected(selectedIndex);
        rvSelectDuration.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        ((TextView)findViewById(R.id.btn_return)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses mAdapter created in initData, so initData must run before this method.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                refreshPage();
                // refreshPage has already set selectedDuraion to -2 for this option, so confirm
                // stays blocked until the popup returns a value.
                if (mData.get(position) == -2) {
                    popSelectDuration();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDisable();
            }
        });
        // Without a presenter no listener is set, and sendDisable only shows an error toast.
        if (timeSettingPresenter != null){
            timeSettingPresenter.setDisableLisener(new TimeSettingPresenter.DisableLisener() {
                @Override
                public void onSuccess() {
                    dismissLoadingDialog();
                    UIUtils.showToast("设置禁用时长成功");
                    // Closes the page 800 ms later instead of at once, so the success toast is
                    // shown first.
                    tvConfirm.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 800);
                }

                @Override
                public void onFail(String msg) {
                    dismissLoadingDialog();
                    UIUtils.showToast(msg == null ? "设置禁用时长失败" : msg + ",设置禁用时长失败");
                }
            });
        }
    }

    /**
     * Recomputes the duration and hint from selectedIndex. For example, index 3 yields 30, which
     * is stored as 1800, and the hint reads 30 minutes. For the custom option the hint is empty
     * and the duration stays -2.
     */
    private void refreshPage() {
        selectedDuraion = mData.get(selectedIndex);
        String durationHint = "";
        if (selectedDuraion == -1) {
            durationHint = "始终";
        } else if (selectedDuraion == -2) {

        } else {
            selectedDuraion *= 60;
            durationHint = selectedDuraion / 60 + "分钟";
        }
        tvDurationHint.setText(durationHint);
        mAdapter.setSelected(selectedIndex);
        mAdapter.notifyDataSetChanged();
    }

    private void popSelectDuration() {
        BasePopupView popup = new XPopup.Builder(this)
                .asCustom(new MomOrderDurationPopup(this, new MomOrderDurationPopup.OnDurationSelectedLisener() {
                    @Override
                    public void onSelected(int duration) {
                        // A zero value is rejected and the previous value is kept. Other values
                        // are minutes, scaled by 60 like the grid options, so 25 becomes 1500. The
                        // grid highlight stays on the custom option.
                        if (duration == 0) {
                            UIUtils.showToast("请选择大于0的禁用时长");
                            return;
                        }
                        selectedDuraion = duration * 60;
                        String durationHint = selectedDuraion == -1 ? "始终" : selectedDuraion == -2 ? "" : selectedDuraion/60 + "分钟";
                        tvDurationHint.setText(durationHint);
                    }
                }));
        popup.show();
        popup.postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.onNavigationBarChange(false);
            }
        }, 100);
    }

    /**
     * Sends status 1 with sn, token, imei and the optional note. The duration key is left out for
     * "always"; a 45-minute choice sends 2700. The presenter also receives the status, note and
     * duration as separate arguments.
     */
    private void sendDisable() {
        if (timeSettingPresenter == null) {
            UIUtils.showToast("发送禁用出错，请退出页面重试");
            return;
        }
        if (selectedDuraion == -2) {
            UIUtils.showToast("您还未选择禁用时长");
            return;
        }

        showLoadingDialog();
        // The sn is built from Util.getUid8 of the uid, a timestamp, and an MD5 of that same
        // getUid8 value.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", MyApp.getInstance().getBindInfo().getCurBindImei());
        map.put("status", 1);
        Editable editable = etNote.getText();
        // When there is no Editable, the note key is left out and the presenter gets an empty
        // string.
        if (editable != null) {
            map.put("note", editable.toString());
        }
        if (selectedDuraion != -1) {
            map.put("duration", selectedDuraion);
        }
        timeSettingPresenter.setDisableMode(map, 1, editable == null ? "" : editable.toString(), true, selectedDuraion);
    }

    /**
     * Removing the listener stops the presenter from calling back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeSettingPresenter != null) {
            timeSettingPresenter.setDisableLisener(null);
        }
    }
}
