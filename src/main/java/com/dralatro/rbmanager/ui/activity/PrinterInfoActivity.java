/*
 * Shows a read-only list of four facts about a printer: model, serial number, firmware version and
 * Wi-Fi module version. They are taken from the PrinterInfoResponse.DataBean that
 * PrinterDetailActivity passes as the "data" extra. initData turns them into key/value items and
 * gives them to a BaseQuickAdapter, which binds each one into the two text views of
 * item_printer_info. Nothing is fetched, so there is no presenter.
 */
package com.dralatro.rbmanager.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseExActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.databinding.ActivityPrinterInfoBinding;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class PrinterInfoActivity extends BaseExActivity<BasePresenter, ActivityPrinterInfoBinding> {


    @Override
    protected TitleBarConfig.TitleBarConfigBuilder tiltebuilder() {
        return new TitleBarConfig.TitleBarConfigBuilder()
                .setTitle("设备信息");
    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter is enough because this screen makes no requests.
        return null;
    }


    @Override
    protected ActivityPrinterInfoBinding getViewBinding() {
        return ActivityPrinterInfoBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData() {
        super.initData();
        // The content shows at once because all the data is already in the intent.
        showContent();
        // This screen relies on the caller supplying the "data" extra; every row reads a field of
        // it.
        PrinterInfoResponse.DataBean data = getIntent().getParcelableExtra("data");
        mBinding.rvPrinterInfo.setLayoutManager(new LinearLayoutManager(this));
        // Items are shown in the order they are added here.
        List<PrinterInfoItem> data1 = new ArrayList<>();
        data1.add(new PrinterInfoItem("机型", data.getModel()));
        data1.add(new PrinterInfoItem("序列号", data.getPrinter_no()));
        data1.add(new PrinterInfoItem("打印机程序版本", data.getFirmware()));
        data1.add(new PrinterInfoItem("WIFI模块版本", data.getWifi_version()));
        mBinding.rvPrinterInfo.setAdapter(new PrinterInfoAdapter(data1));


    }


    public static class PrinterInfoAdapter extends BaseQuickAdapter<PrinterInfoItem, BaseViewHolder> {


        public PrinterInfoAdapter(List<PrinterInfoItem> data) {
            super(R.layout.item_printer_info, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PrinterInfoItem item) {
            // convert reads the item's fields directly rather than through its getters.
            baseViewHolder.setText(R.id.tv_printer_info_key, item.key);
            baseViewHolder.setText(R.id.tv_printer_info_value, item.value);
        }
    }

    /**
     * Plain label/value pair for one row; the key is the label text and the value is the field
     * taken from the detail.
     */
    public static class PrinterInfoItem {
        String key;
        String value;

        public PrinterInfoItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
