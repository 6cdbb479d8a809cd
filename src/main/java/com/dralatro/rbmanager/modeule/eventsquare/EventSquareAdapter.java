/*
 * Binds each event to a card showing its cover image, title, optional description, a price or
 * expired label, and a hot or new badge. A tap on the card is reported as a child click on
 * R.id.cardView, which the activity handles.
 */
package com.dralatro.rbmanager.modeule.eventsquare;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class EventSquareAdapter extends BaseQuickAdapter<EventSquareResponse.DataBean, BaseViewHolder> {


    public EventSquareAdapter(List<EventSquareResponse.DataBean> data) {
        super(R.layout.eventsquare_adapter_layout,data);
    }

    public EventSquareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventSquareResponse.DataBean dataBean) {
        // Registers the card as a clickable child so the adapter's OnItemChildClickListener
        // receives the tap.
        helper.addOnClickListener(R.id.cardView);
        ImageView imageView = helper.getView(R.id.es_image_iv);
        GlideUtil.load(mContext, dataBean.getCover(), imageView,GlideUtil.getEsOptions());

        TextView tvTitle = helper.getView(R.id.es_title_tv);
        TextView tvDesc = helper.getView(R.id.es_desc_tv);
        tvTitle.setText(dataBean.getName());
        // Rows are reused, so visibility is set in both branches to undo a previous row's state.
        if(dataBean.getContent() == null || dataBean.getContent().isEmpty()){
            tvDesc.setVisibility(View.GONE);
        }else{
            tvDesc.setText(dataBean.getContent());
            tvDesc.setVisibility(View.VISIBLE);
        }

        TextView tvStatus = helper.getView(R.id.es_status_tv);
        int status = dataBean.getStatus();//2进行中
        int price_type = dataBean.getPrice_type();//1限时免费2固定售价其他起价
        float price = dataBean.getPrice();//售价

        // Every branch sets background, colour, size and text, so a reused row never keeps the
        // other style. For example, price_type 2 with price 9.9 shows "¥9.9" at size 22, and
        // price_type 3 with price 10 shows "¥10.0起" at size 17 because a float is concatenated.
        if(status == 2){/*进行中*/
            tvStatus.setBackground(null);
            tvStatus.setTextSize(22f);
            tvStatus.setTextColor(Color.parseColor("#ff4200"));
            if(price_type == 1){/*限时免费*/
                tvStatus.setText("限时免费");
                tvStatus.setTextSize(17f);
            }else if(price_type == 2){/*固定售价*/
                tvStatus.setText("¥"+price);
                tvStatus.setTextSize(22f);
            }else{/*起价*/
                tvStatus.setTextSize(17f);
                tvStatus.setText("¥"+price+"起");
            }
        }else{
            tvStatus.setBackgroundResource(R.drawable.es_status_bg);
            tvStatus.setTextSize(15f);
            tvStatus.setTextColor(Color.BLACK);
            tvStatus.setText("已过期");
        }


        ImageView mHotView = helper.getView(R.id.es_hot_iv);

        boolean isNew = false;
        long curTime = System.currentTimeMillis()/1000;
        long startTime = dataBean.getStart();//秒
        // Both times are in seconds, and 604800 is seven days. An event that started three days
        // ago gives 259200 and counts as new; a future start gives a negative gap and also counts.
        if(curTime - startTime <= 60*60*24*7){//活动开始未超过7天
            isNew = true;
        }

        // The hot badge wins over the new badge; with neither, the view is hidden so a reused row
        // loses its old badge.
        if(dataBean.getIs_hot() == 1){/*推荐*/
            mHotView.setImageResource(R.drawable.event_square_bg_hot);
            mHotView.setVisibility(View.VISIBLE);
        }else if(isNew){
            mHotView.setImageResource(R.drawable.event_square_bg_new);
            mHotView.setVisibility(View.VISIBLE);
        }else{
            mHotView.setVisibility(View.GONE);
        }
    }
}
