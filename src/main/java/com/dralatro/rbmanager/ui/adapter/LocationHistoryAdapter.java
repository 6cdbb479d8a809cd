/*
 * Lists trip history records, one row per record, showing the formatted time, the description and
 * the address.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 行程记录适配器
 */
public class LocationHistoryAdapter extends BaseQuickAdapter<LocationHistoryResponse.DataBean, BaseViewHolder> {

    public LocationHistoryAdapter() {
        super(R.layout.list_item_location_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationHistoryResponse.DataBean item) {
        // create_time is in seconds. The 1000L factor converts it to milliseconds as a long
        // without int overflow.
        Date resultDate = new Date(item.getCreate_time() * 1000L);
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(resultDate));
        helper.setText(R.id.description, item.getDescription());
        // The address parts are joined from country down to street with no separators. A null part
        // appears as the text "null".
        helper.setText(R.id.location, item.getCountry() + item.getProvence() + item.getCity() + item.getDistrict() + item.getStreet());
    }
}
