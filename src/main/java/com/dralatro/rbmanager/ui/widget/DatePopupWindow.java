/*
 * A popup listing today and the six days before it as yyyy-MM-dd strings, with today marked
 * selected, that reports a tapped date through DateListener. The constructor inflates and
 * configures the window, then getElement builds the list. A tap moves the single selection flag to
 * the tapped entry, notifies the listener if one is set, and dismisses the popup.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DateInfo;
import com.dralatro.rbmanager.ui.adapter.DatePopupWindowAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePopupWindow extends PopupWindow {
    private DatePopupWindowAdapter datePopupWindowAdapter;
    private RecyclerView recyclerView;
    private List<DateInfo> dateInfoList;

    private Context context;
    private DateListener myListener = null;

    public DatePopupWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View main = inflater.inflate(R.layout.date_popup_window_layout, null);
        main.setFocusableInTouchMode(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returning false means touches are never consumed here and go on to normal popup
        // handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 这个是为了点击“返回键”和“home”键，PopUpWindow能消失,设置了以后，只能用back键关闭该窗口，而不能捕捉onkeydown事件
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        // 设置弹出窗体的View
        this.setContentView(main);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        getElement(main);
    }

    /**
     * Builds the list once per popup, so selection changes persist across later showings of the
     * same instance.
     */
    private void getElement(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dateInfoList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Each pass formats the current calendar day and then moves back one day, so entry 0 is
        // today and entry 6 is six days earlier; Calendar.add handles month and year borders.
        for(int i = 0; i < 7;){
            String date = dateFormat.format(calendar.getTime());
            boolean isSelect = i == 0;
            DateInfo dateInfo = new DateInfo(date, isSelect);
            dateInfoList.add(dateInfo);
            i++;
            calendar.add(Calendar.DATE, -1);
        }
        datePopupWindowAdapter = new DatePopupWindowAdapter(dateInfoList);
        datePopupWindowAdapter.openLoadAnimation();//第一次加载设置动画
        datePopupWindowAdapter.setNotDoAnimationCount(0);
        datePopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dates are matched by string. The seven strings are distinct, so exactly one
                // entry ends up selected.
                DateInfo item = (DateInfo) adapter.getData().get(position);

                for (DateInfo dateInfo : (List<DateInfo>) adapter.getData()) {
                    if (dateInfo.getDate().equals(item.getDate())) {
                        dateInfo.setSelect(true);
                    } else {
                        dateInfo.setSelect(false);
                    }
                }
                // The list is refreshed before the listener is called and before dismiss, so the
                // new selection shows the next time the popup opens.
                adapter.notifyDataSetChanged();
                if(myListener != null){
                    myListener.onItemSelect(item);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(datePopupWindowAdapter);//设置适配器
    }

    public void setDateListener(DateListener listener){
        this.myListener = listener;
    }

    public interface DateListener{
        void onItemSelect(DateInfo dateInfo);
    }
}
