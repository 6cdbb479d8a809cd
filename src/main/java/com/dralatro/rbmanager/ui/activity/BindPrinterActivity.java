/*
 * Confirms binding of one printer passed in the intent under "printer". Its display name and model
 * are shown, and a bind request is sent through BindPrinterPresenter. The presenter reports back
 * through onBindPrinterSuccess or onError. On success the printer number is stored, a refresh
 * event is posted on EventBus and the screen closes.
 */
package com.dralatro.rbmanager.ui.activity;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseExActivity;
import com.dralatro.rbmanager.databinding.ActivityBindPrinterBinding;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.presenter.BindPrinterPresenter;
import com.dralatro.rbmanager.presenter.view.IBindPrinterView;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 绑定打印机
 */
public class BindPrinterActivity extends BaseExActivity<BindPrinterPresenter,ActivityBindPrinterBinding> implements IBindPrinterView {

    /**
     * Set once in initData from the intent. The bind request and the saved "last_bind_imei" both
     * read its printer number.
     */
    private PrinterInfoResponse.DataBean data;

    @Override
    protected BindPrinterPresenter createPresenter() {
        return new BindPrinterPresenter(this);
    }

    @Override
    protected TitleBarConfig.TitleBarConfigBuilder tiltebuilder() {
        return new TitleBarConfig.TitleBarConfigBuilder().setTitle("绑定打印机");
    }

    @Override
    protected ActivityBindPrinterBinding getViewBinding() {
        return ActivityBindPrinterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        data = getIntent().getParcelableExtra("printer");
        showContent();
        // The label combines the model with the last four characters of the printer number. For
        // example, model "X1" with number "ABC123456" gives "打印机X1-3456". This needs a non-null
        // extra and a number at least four characters long.
        mBinding.name.setText("打印机"+data.getModel()+"-"+data.getPrinter_no().substring(data.getPrinter_no().length()-4));
        mBinding.model.setText(data.getModel());
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnBind.setOnClickListener(v -> {
            // Binding is refused until the checkbox is ticked. A toast is shown instead and no
            // request is sent.
            if(!mBinding.checkbox.isChecked()){
                UIUtils.showToast(R.string.bind_device_click_checkbox_tip);
                return;
            }
            showLoadingDialog();
            String bakId = mBinding.etBakId.getText().toString();
            if(bakId==null) bakId = "";
            // The loading dialog opened above is closed in both onError and onBindPrinterSuccess.
            mPresenter.bindPrinter(data.getPrinter_no(),bakId);
        });
    }

    @Override
    public void onError(Throwable e, int cmd) {
        dismissLoadingDialog();
        // Every error closes the dialog, but only cmd 1 shows the failure toast.
        if(cmd==1){
            UIUtils.showToast("绑定失败");
        }
    }

    @Override
    public void onBindPrinterSuccess(DeviceBindSyncResponse data) {
        dismissLoadingDialog();
        // Errno 0 counts as success. Errno 7014 gets its own toast, and any other value asks the
        // user to try again.
        if(data.getErrno()==0){
            UIUtils.showToast("绑定成功");
            // this.data is needed because the parameter named data hides the field holding the
            // printer.
            PreUtils.putString("last_bind_imei", this.data.getPrinter_no());
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            finish();
        }else if(data.getErrno()==7014){
            UIUtils.showToast("该打印机已被绑定");
        }else{
            UIUtils.showToast("绑定失败,请重新绑定");
        }
    }
}
