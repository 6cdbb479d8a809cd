/*
 * Lets the user choose one daily check-in reminder time from a fixed list of hours and keeps that
 * choice as a device calendar event, with a matching LitePal row recording its time. initData
 * builds one list item per hour from the resource array and marks the items whose hour and minute
 * match a stored row. initListener builds the adapter from that list, so initData must already
 * have run. Switching an item on removes every stored event from the calendar and the database,
 * then adds one for that time; switching the selected item off removes them all. After any switch
 * change at most one reminder is left.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.CalendarEventInfo;
import com.dralatro.rbmanager.mode.entity.SignReminderInfo;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.SigninReminderAdapter;
import com.dralatro.rbmanager.util.CalendarUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class SigninReminderActivity extends BaseActivity implements View.OnClickListener{

    private List<SignReminderInfo> mSignReminderInfoList;
    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private SigninReminderAdapter mSigninReminderAdapter;

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_signin_reminder;
    }

    @Override
    protected ScorePresenter createPresenter() {
        // This screen makes no presenter calls.
        return null;
    }

    @Override
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mRecyclerView= (RecyclerView) findViewById(R.id.recyclerview);
        // Row sizes do not change the list's own size, so RecyclerView can skip relayout when
        // items change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        mSignReminderInfoList=new ArrayList<>();
        List<CalendarEventInfo> eventList= LitePal.findAll(CalendarEventInfo.class);
        // The minute is fixed at 0 for every hour, so only the hours come from the resource array.
        int[] hourList=getResources().getIntArray(R.array.sign_reminder_hour_array);
        for (int i = 0; i < hourList.length; i++) {
            SignReminderInfo signReminderInfo=new SignReminderInfo();
            signReminderInfo.setHour(hourList[i]);
            signReminderInfo.setMimute(0);
            String mimute="";
            // The minute is always 0 here, so the "0" pad always applies. Hour 8 gives "8:00" and
            // hour 20 gives "20:00"; the hour itself is never padded.
            if (signReminderInfo.getMimute()<10) mimute="0";
            signReminderInfo.setTime(hourList[i]+":"+mimute+signReminderInfo.getMimute());
            signReminderInfo.setIsSelect(false);
            // An item is selected when any stored event has the same hour and minute; with no
            // stored rows every item starts off.
            for (CalendarEventInfo event:eventList) {
                if (event.getHour()==signReminderInfo.getHour()&&event.getMimute()==signReminderInfo.getMimute()){
                    signReminderInfo.setIsSelect(true);
                }
            }
            mSignReminderInfoList.add(signReminderInfo);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mSigninReminderAdapter=new SigninReminderAdapter(mSignReminderInfoList){
            @Override
            public void onSwitchCheckedChanged(SwitchButton view, boolean isChecked, SignReminderInfo signReminderInfo) {
                // The calendar events are removed first, using each row's saved start time, and
                // only then are the rows deleted, because those times are needed to find the
                // events.
                if (isChecked){
                    List<CalendarEventInfo> events=LitePal.findAll(CalendarEventInfo.class);
                    for (CalendarEventInfo event :events){
                        long startTime = event.getStartTime();
                        deleteCalendarEvent(startTime,null);
                    }
                    LitePal.deleteAll(CalendarEventInfo.class);
                    addCalendarEvent(signReminderInfo.getHour(),signReminderInfo.getMimute(),null);
                    List<SignReminderInfo> signReminderInfos=mSigninReminderAdapter.getData();
                    // Recomputes the selection across the whole list so only the item just turned
                    // on stays selected, then refreshes every row.
                    for (SignReminderInfo signReminder:signReminderInfos){
                        if (signReminder.getHour()==signReminderInfo.getHour()&&signReminder.getMimute()==signReminderInfo.getMimute()){
                            signReminder.setIsSelect(true);
                        }else{
                            signReminder.setIsSelect(false);
                        }
                    }
                    mSigninReminderAdapter.notifyDataSetChanged();
                }else{
                    // Off for an item that is not the selected one does nothing, so it cannot
                    // remove the reminder that belongs to another time.
                    if (signReminderInfo.isIsSelect()){
                        List<CalendarEventInfo> events=LitePal.findAll(CalendarEventInfo.class);
                        for (CalendarEventInfo event :events){
                            long startTime = event.getStartTime();
                            deleteCalendarEvent(startTime,null);
                        }
                        LitePal.deleteAll(CalendarEventInfo.class);
                        signReminderInfo.setIsSelect(false);
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mSigninReminderAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void addCalendarEvent(int hour, int minute,CalendarUtils.onCalendarRemindListener onCalendarRemindListener) {
        // Starts from today's date. Calendar.MONTH is zero-based, hence the +1: March gives 2 + 1
        // = 3.
        Calendar currtenTime = Calendar.getInstance();
        int currentYear   = currtenTime.get(Calendar.YEAR);
        int currentMonth  = currtenTime.get(Calendar.MONTH)+1;
        int currentDay    = currtenTime.get(Calendar.DAY_OF_MONTH);
        long startTime = CalendarUtils.remindTimeCalculator(currentYear,currentMonth,currentDay,hour,minute);
        String title=UIUtils.getString(R.string.signin_reminder_calendar_event_title_text);
        String des = UIUtils.getString(R.string.signin_reminder_calendar_event_description_text);
        CalendarUtils.addCalendarEventRemind(mContext, title, des, startTime, 0L, 0,onCalendarRemindListener);
        CalendarEventInfo calendarEventInfo=new CalendarEventInfo();
        calendarEventInfo.setHour(hour);
        calendarEventInfo.setMimute(minute);
        calendarEventInfo.setStartTime(startTime);
        calendarEventInfo.setTitle(title);
        calendarEventInfo.setDescription(des);
        // The saved start time lets deleteCalendarEvent find this calendar event later.
        calendarEventInfo.save();
    }

    private void deleteCalendarEvent(long startTime, CalendarUtils.onCalendarRemindListener onCalendarRemindListener){
        String title=UIUtils.getString(R.string.signin_reminder_calendar_event_title_text);
        String des = UIUtils.getString(R.string.signin_reminder_calendar_event_description_text);
        // Uses the same title and description resources as addCalendarEvent, together with the
        // start time stored for that event.
        CalendarUtils.deleteCalendarEventRemind(mContext,title,des,startTime,onCalendarRemindListener);
    }

}
