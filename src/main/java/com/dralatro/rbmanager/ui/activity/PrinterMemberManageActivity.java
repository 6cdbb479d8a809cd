package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.event.UpdateRemarkNameEvent;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseExActivity;
import com.dralatro.rbmanager.databinding.ActivityPrinterMemberManageBinding;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.PrinterMemberManagePresenter;
import com.dralatro.rbmanager.presenter.view.IPrinterMemberManageView;
import com.dralatro.rbmanager.ui.adapter.PrinterBindListAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the users bound to one printer and lets the current user apply for admin rights, withdraw
 * an application, or, as admin, transfer, refuse or remove members.
 */
public class PrinterMemberManageActivity extends BaseExActivity<PrinterMemberManagePresenter, ActivityPrinterMemberManageBinding> implements IPrinterMemberManageView {

    private PrinterBindListAdapter mBindListAdapter;
    /**
     * Members other than the current user, rebuilt on every successful load.
     */
    private ArrayList<BindListResponse.DataBean> mDataBeanArrayList;
    private MobileRegisterResponse mMobileRegisterResponse;

    private String printerName; //打印机名称
    private String imei;
    private boolean isCurUidAdmin = false;
    private boolean isCurUidApplying = false;

    @Override
    protected PrinterMemberManagePresenter createPresenter() {
        return new PrinterMemberManagePresenter(this);
    }

    @Override
    protected ActivityPrinterMemberManageBinding getViewBinding() {
        return ActivityPrinterMemberManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // initData carries on after this. Every request method returns early while the
            // registration is null, so no request is sent.
            relogin();
        }
        mDataBeanArrayList = new ArrayList<>();

        Intent intent = getIntent();
        // Both extras may be null. A null imei is sent as is in every request.
        printerName = intent.getStringExtra("PrinterName");
        imei = intent.getStringExtra("imei");

        // Shows the loading page until the first list result arrives.
        showLoading();

        refresh();
    }

    @Override
    public void onError(Throwable e, int type) {
        dismissLoadingDialog();
        if (!errorCheck(e)) {
            if(1==type) {
                UIUtils.showToast("获取打印机用户列表失败");
            }
        }
        if(1==type) {
            showError();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected BaseExActivity.TitleBarConfig.TitleBarConfigBuilder tiltebuilder() {
        return new BaseExActivity.TitleBarConfig.TitleBarConfigBuilder()
                .setTitle("用户管理");
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.swiperefreshlayout.setOnRefreshListener(() -> refresh());
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (isCurUidAdmin) {
                // An empty list means no member other than the current user is bound, so there is
                // nobody to transfer admin rights to.
                if (mDataBeanArrayList.size() == 0) {
                    UIUtils.showToast(R.string.bind_list_no_user_text);
                    return;
                }

                enterAdminTransferActivity(mDataBeanArrayList);
            } else {
                // Type 2 withdraws a pending application and type 1 files one. onAdminApplySuccess
                // picks its toast by the same two values.
                int type = isCurUidApplying ? 2 : 1;
                adminApply(imei, type);
            }
        });
    }

    @Override
    public void onGetBindListSuccess(BindListResponse response) {
        if (response.getErrno() == 0) {
            mBinding.swiperefreshlayout.setRefreshing(false);
            showContent();
            List<BindListResponse.DataBean> beans = response.getData();
            if (beans.size() == 0) {
                UIUtils.showToast(R.string.bind_list_no_user_bind_text);
            }
            int index = -1;
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getUid().equalsIgnoreCase(mMobileRegisterResponse.getUid())) {
                    index = i;
                    break;
                }
            }
            // Move the current user to the top of the list
            if (index != -1 && index != 0) {
                Util.swap2(beans, index, 0);
            }

            // Both flags are reset on every successful load so that a role from an earlier
            // response cannot survive a transfer, quit or refusal.
            isCurUidAdmin = false;
            isCurUidApplying = false;
            for (BindListResponse.DataBean bean : beans) {
                if (bean.getUid().equals(mMobileRegisterResponse.getUid())) {
                    // A power of 1 marks the admin and -1 a pending application. Only the first
                    // entry whose uid matches the current user counts.
                    if (bean.getPower() == 1) {
                        isCurUidAdmin = true;
                    }
                    if (bean.getPower() == -1) {
                        isCurUidApplying = true;
                    }
                    break;
                }
            }

            String title;
            if (isCurUidAdmin) {
                title = UIUtils.getString(R.string.bind_list_btn_confirm_transfer_text);
            } else {
                // For a non-admin the confirm button is hidden and its text cleared.
                mBinding.btnConfirm.setVisibility(View.GONE);
                title = "";
            }
            mBinding.btnConfirm.setText(title);

            // The adapter receives the full list, including the current user, together with the
            // admin flag.
            mBindListAdapter.updateData(beans, mMobileRegisterResponse.getUid(), isCurUidAdmin);
            // The copy below drops index 0. After the move above, that is the current user
            // whenever their uid was found. This copy is what the transfer screen receives and
            // what the empty check in the confirm button tests.
            mDataBeanArrayList.clear();
            mDataBeanArrayList.addAll(beans);
            if(mDataBeanArrayList.size()>0){
                mDataBeanArrayList.remove(0);
            }
        } else {
            mBinding.swiperefreshlayout.setRefreshing(false);
            showError();
            // Errno 8002 sends the user to log in again, as in every other callback here. Any
            // other error shows the server message.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }
    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse response, int type) {
        dismissLoadingDialog();
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            if (response.getErrno() == 8002) {
                relogin();
            }
        } else {
            if (type == 1) {
                UIUtils.showToast(R.string.bind_list_apply_success_text);
            } else if (type == 2) {
                UIUtils.showToast(R.string.bind_list_cancel_apply_success_text);
            }
            // Reload so the power flags and the confirm button reflect the new application state.
            this.refresh();
        }

    }

    private void refresh() {
        getBindList();
    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse response, String uid) {
        dismissLoadingDialog();

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.bind_list_transfer_success_text);
            refresh();
            // The event is posted only after a successful transfer, alongside the reload.
            UpdateRemarkNameEvent event = new UpdateRemarkNameEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse response) {
        dismissLoadingDialog();

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.bind_list_refuse_success_text);
            refresh();
        }
    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse response, String uid) {
        dismissLoadingDialog();

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.bind_list_quit_success_text);
            refresh();
        }
    }

    private void initAdapter() {
        mBindListAdapter = new PrinterBindListAdapter();
        mBindListAdapter.openLoadAnimation();
        mBindListAdapter.setNotDoAnimationCount(0);
        mBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's swipe layout is looked up so that menu taps can close it before
                // acting.
                EasySwipeMenuLayout layout = (EasySwipeMenuLayout) adapter.getViewByPosition(mBinding.recyclerview, position, R.id.root);
                BindListResponse.DataBean dataBean = (BindListResponse.DataBean) adapter.getItem(position);
                if (dataBean == null) {
                    return;
                }
                final String uid = dataBean.getUid();
                switch (view.getId()) {
                    case R.id.content: {
                        // A tap on the row body only closes the swipe menu, and only when the
                        // cached state says it is open on the right.
                        if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                            layout.resetStatus();
                        }
                        break;
                    }
                    // The right-hand swipe action asks to remove this member. A null or empty
                    // printer name falls back to the same placeholder text as a missing real name.
                    case R.id.right: {
                        layout.resetStatus();
                        String title = UIUtils.getString(R.string.bind_list_transfer_dialog_title_text);
                        String name = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(dataBean.getReal_name())) {
                            name = dataBean.getReal_name();
                        }
                        String shownPrinterName = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(printerName)) {
                            shownPrinterName = printerName;
                        }
                        String string = UIUtils.getString(R.string.bind_list_quit_dialog_body_text);
                        String message = String.format(string, name,  shownPrinterName);
                        showTransferDialog(title, message, uid, 1);
                        break;
                    }
                    // Agreeing to an applicant hands admin rights to that uid after confirmation
                    // (dialog type 0).
                    case R.id.btn_agree: {
                        String title = UIUtils.getString(R.string.bind_list_transfer_dialog_title_text);
                        String name = UIUtils.getString(R.string.bind_list_no_realname_text);
                        if (!TextUtils.isEmpty(dataBean.getReal_name())) {
                            name = dataBean.getReal_name();
                        }
                        String string = UIUtils.getString(R.string.bind_list_transfer_dialog_body_text);
                        String message = String.format(string, name);
                        showTransferDialog(title, message, uid, 0);
                        break;
                    }
                    case R.id.btn_unagree: {
                        // Refusing is sent straight away, with no confirmation dialog.
                        adminRefuse(imei, uid);
                        break;
                    }
                    default:
                        break;

                }
            }
        });
        mBinding.recyclerview.setAdapter(mBindListAdapter);
    }


    /**
     * Confirmation dialog for a transfer (type 0) or a quit (type 1). Any other type makes the
     * positive button do nothing. It cannot be dismissed by back or an outside touch, only by its
     * buttons.
     */
    private void showTransferDialog(String titleString, String bodyString, final String uid,  int type) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //可以左对齐居中等对齐方式
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        //可设置图片，字体颜色，大小，背景等
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {    //转移
                            adminTransfer(imei, uid);
                        } else if (type == 1) {//退出
                            adminQuit(imei, uid);
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        //确定按钮背景
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height); //按钮高度
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize); //字体大小
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color); //字体颜色
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);//按钮默认背景色
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);//按钮按下时的颜色
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        //取消按钮背景
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height); //按钮高度
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize); //字体大小
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color); //字体颜色
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);//按钮默认背景色
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);//按钮按下时的颜色
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void adminRefuse(String imei, String uid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        // Integer.valueOf throws NumberFormatException if the stored uid is not a decimal number
        // within int range. The same sn recipe is rebuilt in every request method.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("uid", uid);
        // Requests keyed by "imei" also send model_type 2. Transfer and quit send the printer id
        // under "printer_no" instead and omit model_type.
        map.put("model_type", 2);

        mPresenter.adminRefuse(map);
    }

    private void adminTransfer(String imei, String uid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("printer_no", imei);
        map.put("uid", uid);

        // The uid is passed through so the result callback knows which member was targeted.
        mPresenter.adminTransfer(map, uid);
    }

    private void adminQuit(String imei, String uid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("printer_no", imei);
        map.put("uid", uid);

        mPresenter.adminQuit(map, uid);
    }

    /**
     * Unlike the action requests, this one shows no loading dialog. Progress comes from the
     * loading page or the swipe-refresh spinner, and both result paths clear the spinner.
     */
    private void getBindList() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("model_type", 2);

        mPresenter.getBindList(map);
    }

    private void adminApply(String imei, int type) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        showLoadingDialog();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        map.put("type", type);
        map.put("model_type", 2);

        mPresenter.adminApply(map, type);
    }

    private void enterAdminTransferActivity(ArrayList<BindListResponse.DataBean> dataBeanArrayList) {
        Intent intent = new Intent(mContext, AdminTransferActivity.class);
        // The list excludes the current user, as built in onGetBindListSuccess.
        intent.putParcelableArrayListExtra("dataBeanArrayList", dataBeanArrayList);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    protected void onRetryClick() {
        // The loading page is shown before refetching so the error page is replaced at once.
        super.onRetryClick();
        showLoading();
        this.refresh();
    }

}
