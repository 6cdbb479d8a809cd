/*
 * Runs the screen that creates a new listening plan or edits an existing one, then sends it to the
 * server through DNListenerPresenter. A position of -1 means a new plan, and any other value means
 * an edit of the plan passed in as a DNListenerModel. The wheels, day chips, seek bar, radio group
 * and switches write straight into the shared mListenerModel as the user changes them. Book and
 * section choices arrive as EventBus events from other screens. On save, addListenerPlan or
 * updateListenerPlan builds a request map, and the presenter callbacks post a
 * DayNightListenerUpdateEvent and finish the screen.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.DaysAdapter;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DaysModel;
import com.dralatro.rbmanager.modeule.DNListener.model.HourModel;
import com.dralatro.rbmanager.modeule.DNListener.model.MinuteModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.DNListenerPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IDNListenerView;
import com.dralatro.rbmanager.modeule.DNListener.view.DnNoticePopupWindow;
import com.dralatro.rbmanager.modeule.DNListener.view.IndicatorSeekBar;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 昼夜型听好学设置页
 */
public class DNListenerSettingNewActivity extends BaseActivity<DNListenerPresenter> implements IDNListenerView, View.OnClickListener {
    private final static String TAG = "DayNightSettingActivity";

    /**
     * Device identifier read from the intent or the saved state, passed on to BookNewActivity and
     * sent as "imei" with every save.
     */
    private String mImei;
    /**
     * Session data loaded in initData; when it is null, saves return without doing anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Book the plan plays. Set from the selection event or rebuilt from mListenerModel in
     * initPage; saving requires it to be non-null.
     */
    private BookModel.DataBean.ListBean mCurBook;

    private SwitchButton mSBAutoUpd;
    private TextView tv_bn_id1, tv_bn_section_id1;
    /**
     * Sections chosen for a manual plan, or null when none have been chosen. It is reset to null
     * whenever a different book is picked.
     */
    private ArrayList<BookSectionsModel.DataBean.SectionsBean> mSectionsBeanArrayList;

    private IndicatorSeekBar indicatorSeekBar;
    private TextView add_tv, reduce_tv;
    private TextView times_tv;
    private RecyclerView mRecyclerView;
    private BaseProgressDialog mBaseProgressDialog;
    private DaysAdapter mDaysAdapter;
    private SwitchButton sb_auto_workday;
    private WheelView mWheelViewHour, mWheelViewMinute;
    /**
     * Start time in seconds after midnight, computed as hour * 3600 + minute * 60; this is the
     * value sent as "start_time".
     */
    private int mStartTime;
    private DnNoticePopupWindow mDnNoticePopupWindow;

    /**
     * Plan being edited. Every control writes into this one object, and it is saved with the
     * instance state.
     */
    private DNListenerModel mListenerModel;
    /**
     * -1 means a new plan; otherwise it is the position sent back in the update event so the
     * receiver can find the entry.
     */
    private int mPosition = -1;

    /**
     * Rows whose visibility follows the smart switch (ll_section1) and the book's subject (the
     * other two).
     */
    private View ll_section1, ll_auto_recommend1, english_mode_layout;


    @Override
    protected DNListenerPresenter createPresenter() {
        return new DNListenerPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initListener, so the subscribers stop receiving events
        // once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_d_n_listener_new_setting;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These three values are exactly what initView reads back, so the mode, the list position
        // and any unsaved edits survive recreation.
        outState.putString("imei", mImei);
        outState.putInt("position", mPosition);
        outState.putParcelable("daynightmodel", mListenerModel);
    }

    @Override
    public void initView() {
        super.initView();

        // A saved bundle takes precedence over the intent extras, so edits made before recreation
        // are not replaced by the original plan.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPosition = savedInstanceState.getInt("position", -1);
            mListenerModel = savedInstanceState.getParcelable("daynightmodel");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPosition = getIntent().getIntExtra("position", -1);
            mListenerModel = getIntent().getParcelableExtra("daynightmodel");
        }

        mSBAutoUpd = findViewById(R.id.sb_autoupd_id);
        // With smart mode on, sections are not used: the section label is reset, the book label is
        // disabled and the section row is hidden.
        mSBAutoUpd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tv_bn_section_id1.setText("请选择章节");
                    tv_bn_id1.setEnabled(false);
                    ll_section1.setVisibility(View.GONE);
                } else {
                    tv_bn_id1.setEnabled(true);
                    ll_section1.setVisibility(View.VISIBLE);
                }
            }
        });

        sb_auto_workday = findViewById(R.id.sb_auto_workday);
        // With the workday switch on, the day adapter is disabled, so taps on day chips are
        // ignored and the stored repeat value is not rebuilt from them.
        sb_auto_workday.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mDaysAdapter.setEnable(false);
                    mDaysAdapter.notifyDataSetChanged();
                } else {
                    mDaysAdapter.setEnable(true);
                    mDaysAdapter.notifyDataSetChanged();
                }
            }
        });

        //进度条弹窗
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));

        mWheelViewHour = findViewById(R.id.wheel_hour);
        mWheelViewMinute = findViewById(R.id.wheel_min);
        // Both wheel listeners recompute the start time from the items shown on both wheels, so it
        // stays consistent whichever wheel moved last.
        mWheelViewHour.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // For example, hour 7 and minute 30 give 7 * 3600 + 30 * 60 = 27000 seconds.
                mStartTime = ((HourModel) mWheelViewHour.getCurrentItem()).getHour() * 60 * 60
                        + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute() * 60;
                mListenerModel.setStart_time(mStartTime);
                LogCat.debug(TAG, "onWheelSelected 1 hour: " + ((HourModel) mWheelViewHour.getCurrentItem()).getHour()
                        + ", minute = " + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute()
                        + ", mStartTime = " + mStartTime);
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        // Same computation as the hour wheel, triggered when the minute wheel settles.
        mWheelViewMinute.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                mStartTime = ((HourModel) mWheelViewHour.getCurrentItem()).getHour() * 60 * 60
                        + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute() * 60;
                mListenerModel.setStart_time(mStartTime);
                LogCat.debug(TAG, "onWheelSelected 2 hour: " + ((HourModel) mWheelViewHour.getCurrentItem()).getHour()
                        + ", minute = " + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute()
                        + ", mStartTime = " + mStartTime);
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
        // Builds 24 hour items, 0 to 23, labeled with two digits, so the item at index i has hour
        // i. setDefaultPosition(hour) depends on this.
        List<HourModel> hourModelList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            HourModel hourModel = new HourModel();
            String h = "";
            if (i < 10) {
                h = "0" + i;
            } else {
                h = String.valueOf(i);
            }
            hourModel.setHour(i);
            hourModel.setName(h);
            hourModelList.add(hourModel);
        }
        // Builds 60 minute items, 0 to 59, so the index equals the minute, which initPage relies
        // on.
        List<MinuteModel> minuteModelList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            MinuteModel minuteModel = new MinuteModel();
            String h = "";
            if (i < 10) {
                h = "0" + i;
            } else {
                h = String.valueOf(i);
            }
            minuteModel.setMinute(i);
            minuteModel.setName(h);
            minuteModelList.add(minuteModel);
        }

        mWheelViewHour.setData(hourModelList);
        mWheelViewMinute.setData(minuteModelList);

        tv_bn_id1 = findViewById(R.id.tv_bn_id1);
        tv_bn_section_id1 = findViewById(R.id.tv_bn_section_id1);
        tv_bn_id1.setOnClickListener(this);
        tv_bn_section_id1.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        // Day chips run Monday to Sunday. Monday to Saturday get ids 1 to 6 and Sunday gets id 0,
        // so the chip order and the ids do not line up at the end.
        String[] mDays = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        List<DaysModel> daysModelList = new ArrayList<>();
        for (int i = 0; i < mDays.length; i++) {
            DaysModel daysModel = new DaysModel();
            daysModel.setName(mDays[i]);
            daysModel.setSel(false);
            if (i == mDays.length - 1) {
                daysModel.setId(0);
            } else {
                daysModel.setId(i + 1);
            }
            daysModelList.add(daysModel);
        }
        mDaysAdapter = new DaysAdapter(daysModelList);
        mRecyclerView.setAdapter(mDaysAdapter);
        // Each tap toggles one chip and rebuilds repeat_day from all selected chips in list order.
        // For example, Monday, Wednesday and Sunday give "1,3,0".
        mDaysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDaysAdapter.isEnable()) {
                    List<DaysModel> list = adapter.getData();
                    list.get(position).setSel(!list.get(position).isSel());
                    mDaysAdapter.notifyDataSetChanged();

                    String repeat_day = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSel()) {
                            repeat_day = repeat_day + list.get(i).getId() + ",";
                        }
                    }
                    // The trailing comma is removed; if nothing is selected the string stays
                    // empty, which addListenerPlan and updateListenerPlan reject.
                    if (repeat_day.endsWith(",")) {
                        repeat_day = repeat_day.substring(0, repeat_day.length() - 1);
                    }

                    mListenerModel.setRepeat_day(repeat_day);
                }
            }
        });

        indicatorSeekBar = findViewById(R.id.indicator_seek_bar);
        // The seek bar's progress is taken as minutes and stored as the duration in seconds. For
        // example, progress 25 stores 1500.
        indicatorSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                String indicatorText = progress+"";
                LogCat.info(TAG, "indicatorText:" + indicatorText);
                mListenerModel.setDuartion(progress * 60);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        add_tv = findViewById(R.id.add_tv);
        reduce_tv = findViewById(R.id.reduce_tv);
        add_tv.setOnClickListener(this);
        reduce_tv.setOnClickListener(this);
        times_tv = findViewById(R.id.times_tv);

        ll_auto_recommend1 = findViewById(R.id.ll_auto_recommend1);
        ll_section1 = findViewById(R.id.ll_section1);
        english_mode_layout = findViewById(R.id.english_mode_layout);

        RadioGroup radioGroup = findViewById(R.id.rg_mode_id);
        // Only the two mode buttons are handled; any other checked id leaves the mode unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_modeen_id:
                        if (null != mListenerModel) {
                            mListenerModel.setMode(1);
                        }
                        break;
                    case R.id.rb_modeboth_id:
                        if (null != mListenerModel) {
                            mListenerModel.setMode(2);
                        }
                        break;
                }
            }
        });

        TextView top_title = findViewById(R.id.top_title);
        // Both paths need the wheels, the day adapter and the seek bar built above, so they must
        // stay at the end of initView.
        if (mPosition == -1) {
            defaultInfo();
            top_title.setText("新增");
        } else {
            initPage();
            top_title.setText("修改");
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Without session data the user is sent to log in again, and the save methods return early
        // because this field stays null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Registered here and unregistered in onDestroy; the two @Subscribe methods below receive
        // the book and section choices.
        EventBus.getDefault().register(this);

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.iv_notice).setOnClickListener(this);
    }

    /**
     * Joins the section names with commas, with no trailing comma. For example, sections "A" and
     * "B" show as "A,B". The list must not be null when this is called.
     */
    private void setSectionName() {
        String result = "";
        for (int i = 0; i < mSectionsBeanArrayList.size(); i++) {
            if (i == (mSectionsBeanArrayList.size() - 1)) {
                result = result + mSectionsBeanArrayList.get(i).getSection_name();
            } else {
                result = result + mSectionsBeanArrayList.get(i).getSection_name() + ",";
            }
        }

        tv_bn_section_id1.setText(result);
    }

    /**
     * Shows the auto-recommend row only for subjects 1 and 3 and the English mode row only for
     * subject 3 books whose source is not 3, then checks the radio button that matches the model's
     * mode. mCurBook must be set before this is called.
     */
    private void setLlAutoRecommend1() {
        TextView auto_recommend_tv = findViewById(R.id.subject_auto_tv);
        english_mode_layout.setVisibility(View.GONE);

        if (mCurBook.getSubject() == 1 || mCurBook.getSubject() == 3) {
            ll_auto_recommend1.setVisibility(View.VISIBLE);

            String subjectName = "";
            if (mCurBook.getSubject() == 1) {
                subjectName = "语文";
            } else if (mCurBook.getSubject() == 3) {
                // A subject 3 book with source 3 keeps the English mode row hidden, although the
                // mode value below still applies.
                if (mCurBook.getSource() != 3) {
                    english_mode_layout.setVisibility(View.VISIBLE);
                }

                // Only new plans are forced to mode 1, so an edited plan keeps the mode it was
                // saved with.
                if (mPosition == -1) {
                    //新增英语计划时默认模式1
                    mListenerModel.setMode(1);
                }

                subjectName = "英语";
            }

            auto_recommend_tv.setText(subjectName + "自动推荐内容");
        } else {
            ll_auto_recommend1.setVisibility(View.GONE);
        }

        RadioButton rb_modeen_id = findViewById(R.id.rb_modeen_id);
        RadioButton rb_modeboth_id = findViewById(R.id.rb_modeboth_id);
        // Mode 1 checks the English-only button; any other value, including an unset one, checks
        // the combined button.
        if (mListenerModel.getMode() == 1) {
            rb_modeen_id.setChecked(true);
            rb_modeboth_id.setChecked(false);
        } else {
            rb_modeen_id.setChecked(false);
            rb_modeboth_id.setChecked(true);
        }
    }

    //监听章节信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSectionsBeanArrayListEvent(ArrayList<BookSectionsModel.DataBean.SectionsBean> sectionsBeanArrayList) {
        // Receives the full section selection as one list and replaces the previous selection
        // rather than merging with it.
        Log.i(TAG, "sectionsBeanArrayList: " + sectionsBeanArrayList);

        mSectionsBeanArrayList = sectionsBeanArrayList;

        setSectionName();
    }

    //监听选择的教材
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListBeanSelectedEvent(BookModel.DataBean.ListBean book) {
        // Receives a book picked in BookNewActivity. The section list is cleared because sections
        // belong to the previous book, so a manual plan needs new sections before it can be saved.
        Log.i(TAG, "onListBeanSelectedEvent: subjcet = " + book.getSubject() + "," + book.getSource());

        mCurBook = book;
        tv_bn_id1.setText(book.getName());

        //清除之前保存的章节数据
        mSectionsBeanArrayList = null;

        setLlAutoRecommend1();
    }

    /**
     * Fills defaults for a new plan: status 1, a start of 07:00 (25200 seconds), the workday
     * repeat "10" with day chips disabled, a duration of 1800 seconds and ptype 1.
     */
    private void defaultInfo() {
        if (mListenerModel == null) {
            mListenerModel = new DNListenerModel();
        }
        mListenerModel.setStatus(1);

        // Wheel position 7 is hour 7 and position 0 is minute 0, because each item's index equals
        // its value.
        mWheelViewHour.setDefaultPosition(7);
        mWheelViewMinute.setDefaultPosition(0);
        mStartTime = ((HourModel) mWheelViewHour.getCurrentItem()).getHour() * 60 * 60
                + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute() * 60;
        mListenerModel.setStart_time(mStartTime);

        sb_auto_workday.setChecked(true);
        mListenerModel.setRepeat_day("10");
        mDaysAdapter.setEnable(false);
        mDaysAdapter.notifyDataSetChanged();

        // The duration is set after the seek bar so that the model holds 1800 seconds, whatever
        // the seek-bar listener may have written.
        indicatorSeekBar.setProgress(25);
        mListenerModel.setDuartion(30 * 60);
        mListenerModel.setPtype(1);

        // initPage does nothing here because mPosition is -1; it only fills the page for an
        // existing plan.
        initPage();
    }

    /**
     * Rebuilds the current book from the plan's saved fields, then sets the switches, sections,
     * mode, wheels, repeat days and play controls to match the plan.
     */
    private void initPage() {
        if (mPosition != -1) {
            mCurBook = new BookModel.DataBean.ListBean();
            mCurBook.setId(mListenerModel.getBook_id());
            mCurBook.setName(mListenerModel.getBook_name());
            mCurBook.setCover(mListenerModel.getCover_path());
            mCurBook.setSubject(mListenerModel.getSubject());
            mCurBook.setSource(mListenerModel.getResource());
            mCurBook.setStage(mListenerModel.getStage());

            // smart_listener 1 means automatic content and 0 means manually chosen sections; any
            // other value leaves the switch and section row as the layout defines them.
            if (mListenerModel.getSmart_listener() == 1) {
                mSBAutoUpd.setChecked(true);
                tv_bn_id1.setText(mCurBook.getName());
                tv_bn_section_id1.setText("请选择章节");
                tv_bn_id1.setEnabled(false);
                ll_section1.setVisibility(View.GONE);
            } else if (mListenerModel.getSmart_listener() == 0) {
                mSBAutoUpd.setChecked(false);
                tv_bn_id1.setEnabled(true);
                ll_section1.setVisibility(View.VISIBLE);


                tv_bn_id1.setText(mCurBook.getName());
                mSectionsBeanArrayList = new ArrayList<>();

                // The chapter names and ids are stored as parallel comma-separated strings. The
                // list is rebuilt only when both have the same count, and otherwise it stays
                // empty.
                String chapter_names[] = mListenerModel.getChapter_names().split(",");
                String chapter_ids[] = mListenerModel.getChapter_ids().split(",");

                if (chapter_names.length == chapter_ids.length) {
                    for (int i = 0; i < chapter_ids.length; i++) {
                        BookSectionsModel.DataBean.SectionsBean sectionsBean = new BookSectionsModel.DataBean.SectionsBean();
                        // Each id must parse as a long, or Long.valueOf throws a
                        // NumberFormatException.
                        sectionsBean.setSection_id(Long.valueOf(chapter_ids[i]));
                        sectionsBean.setSection_name(chapter_names[i]);
                        mSectionsBeanArrayList.add(sectionsBean);
                    }
                }

                setSectionName();
            }

            setLlAutoRecommend1();

            // Splits the saved seconds back into wheel positions. For example, 27000 gives hour
            // 27000 / 3600 = 7 and minute (27000 % 3600) / 60 = 30.
            int hour = mListenerModel.getStart_time() / 3600;
            int minute = (mListenerModel.getStart_time() % 3600) / 60;
            mWheelViewHour.setDefaultPosition(hour);
            mWheelViewMinute.setDefaultPosition(minute);
            // Recomputed from the wheels so mStartTime matches what is shown, because it is sent
            // on save even if no wheel is touched.
            mStartTime = ((HourModel) mWheelViewHour.getCurrentItem()).getHour() * 60 * 60
                    + ((MinuteModel) mWheelViewMinute.getCurrentItem()).getMinute() * 60;

            updateRepeat();
            updatePlayView();
        }
    }

    /**
     * Shows the saved repeat setting: "10" means the workday switch is on, and any other string
     * marks each chip whose id appears in it. A missing model or a null repeat value leaves the
     * controls unchanged.
     */
    private void updateRepeat() {
        if (mListenerModel == null) {
            return;
        }

        if (mListenerModel.getRepeat_day() == null) {
            return;
        }

        if (mListenerModel.getRepeat_day().equalsIgnoreCase("10")) {
            sb_auto_workday.setChecked(true);
            mDaysAdapter.setEnable(false);
            mDaysAdapter.notifyDataSetChanged();
        } else {
            sb_auto_workday.setChecked(false);
            mDaysAdapter.setEnable(true);
            mDaysAdapter.notifyDataSetChanged();

            String repeat_days = mListenerModel.getRepeat_day();
            for (int i = 0; i < mDaysAdapter.getData().size(); i++) {
                // String.contains checks for the id's digit as a substring; chips that are not
                // found are left as they are, not cleared.
                if (repeat_days.contains(String.valueOf(mDaysAdapter.getData().get(i).getId()))) {
                    mDaysAdapter.getData().get(i).setSel(true);
                }
            }
            mDaysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the play controls from the model: the repeat count label, the seek bar position, and
     * one of two styles chosen by ptype.
     */
    private void updatePlayView() {
        times_tv.setText(mListenerModel.getRepeat_time() + "");
        // The duration is turned back into a seek-bar position as minutes minus 5. For example,
        // 1800 seconds gives 25.
        indicatorSeekBar.setProgress(mListenerModel.getDuartion() / 60 - 5);

        // Only ptype 2 selects the second style; any other value is written back to the model as
        // 1.
        int ptype = mListenerModel.getPtype();
        boolean rb_playtm_reslt = true;
        if (ptype == 2) {
            rb_playtm_reslt = false;
        } else {
            mListenerModel.setPtype(1);
            rb_playtm_reslt = true;
        }

        // The two branches swap the selected and unselected drawables and colors between the seek
        // bar group and the repeat-count buttons, so only the active option looks highlighted.
        if (rb_playtm_reslt) {
            ((RadioButton) findViewById(R.id.rb_playtm_id)).setChecked(true);
            ((RadioButton) findViewById(R.id.rb_playtms_id)).setChecked(false);

            indicatorSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_select_drawable));
            indicatorSeekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_select_thumb));
            TextView start_time_tv = findViewById(R.id.start_time_tv);
            TextView end_time_tv = findViewById(R.id.end_time_tv);
            start_time_tv.setTextColor(Color.parseColor("#FF8C33"));
            end_time_tv.setTextColor(Color.parseColor("#FF8C33"));
            add_tv.setBackgroundResource(R.drawable.dn_add_times_unselect_bg);
            reduce_tv.setBackgroundResource(R.drawable.dn_add_times_unselect_bg);
            times_tv.setTextColor(Color.parseColor("#80000000"));
        } else {
            ((RadioButton) findViewById(R.id.rb_playtm_id)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb_playtms_id)).setChecked(true);

            indicatorSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_unselect_drawable));
            indicatorSeekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_unselect_thumb));
            TextView start_time_tv = findViewById(R.id.start_time_tv);
            TextView end_time_tv = findViewById(R.id.end_time_tv);
            start_time_tv.setTextColor(Color.parseColor("#80000000"));
            end_time_tv.setTextColor(Color.parseColor("#80000000"));
            add_tv.setBackgroundResource(R.drawable.dn_add_times_select_bg);
            reduce_tv.setBackgroundResource(R.drawable.dn_add_times_select_bg);
            times_tv.setTextColor(Color.parseColor("#FF8C33"));
        }
    }

    /**
     * The selection screen only gets the imei; the chosen book comes back through
     * onListBeanSelectedEvent.
     */
    private void enterBookNewActivity() {
        Intent intent = new Intent(DNListenerSettingNewActivity.this, BookNewActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    /**
     * Creates the notice popup on first use and reuses it afterwards, showing it below the icon
     * shifted 100 px left and 20 px down.
     */
    private void showGradePopupWindow(View view) {
        if (mDnNoticePopupWindow == null) {
            mDnNoticePopupWindow = new DnNoticePopupWindow(this);
        }
        mDnNoticePopupWindow.showAsDropDown(view, -100, 20);
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // One handler serves the buttons, the notice icon and both labels; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_save:
                //保存
                if (mPosition == -1) {
                    // Which request is made depends only on mPosition: -1 creates a plan and any
                    // other value updates the existing one.
                    addListenerPlan();
                } else {
                    updateListenerPlan();
                }
                break;
            case R.id.iv_notice:
                showGradePopupWindow(v);
                break;
            case R.id.tv_bn_id1:
                enterBookNewActivity();
                break;
            case R.id.tv_bn_section_id1:
                // Sections can only be chosen after a book is set. Any current section ids are
                // passed comma-joined, for example "12,15", so the next screen can mark them as
                // selected.
                if (mCurBook != null) {
                    Intent intent = new Intent(DNListenerSettingNewActivity.this, BookSectionActivity.class);
                    intent.putExtra("book_id", mCurBook.getId());
                    intent.putExtra("source", mCurBook.getSource());
                    if (null != mSectionsBeanArrayList) {
                        String sectionIds = "";
                        for (int i = 0; i < mSectionsBeanArrayList.size(); i++) {
                            if (i == (mSectionsBeanArrayList.size() - 1)) {
                                sectionIds = sectionIds + mSectionsBeanArrayList.get(i).getSection_id();
                            } else {
                                sectionIds = sectionIds + mSectionsBeanArrayList.get(i).getSection_id() + ",";
                            }
                        }
                        intent.putExtra("sectionIds", sectionIds);
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the progress dialog, then handles the result: errno 0 means success, 8002 starts a
     * new login, and any other code shows the server message.
     */
    @Override
    public void onAddListenerPlan(DNListenerStatusModel dnListenerStatusModel) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (dnListenerStatusModel.getErrno() != 0) {
            if (dnListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnListenerStatusModel.getErrmsg());
            }
        } else {
            //更新Activity界面
            DayNightListenerUpdateEvent dnLUpdateEvent = new DayNightListenerUpdateEvent();
            dnLUpdateEvent.setPosition(mPosition);
            // This is the same object as mListenerModel, not a copy, so the new list_id from the
            // response is also stored on the screen's model before the event is posted.
            DNListenerModel dnListenerModel = mListenerModel;
            dnListenerModel.setList_id(dnListenerStatusModel.getData().getId());
            dnLUpdateEvent.setDayNightListenerModel(dnListenerModel);
            // The receiver gets the position (-1 for a new plan) and the updated model, and this
            // screen then finishes.
            EventBus.getDefault().post(dnLUpdateEvent);

            finish();
        }
    }

    /**
     * Handles the update result the same way as onAddListenerPlan, except that the model is posted
     * without a new list_id.
     */
    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel dnListenerStatusModel) {
        // Unlike the other handlers, this one does not check isAdded before dismissing.
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (dnListenerStatusModel.getErrno() != 0) {
            if (dnListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnListenerStatusModel.getErrmsg());
            }
        } else {
            //更新Activity界面
            DayNightListenerUpdateEvent dnLUpdateEvent = new DayNightListenerUpdateEvent();
            dnLUpdateEvent.setPosition(mPosition);
            dnLUpdateEvent.setDayNightListenerModel(mListenerModel);
            EventBus.getDefault().post(dnLUpdateEvent);

            finish();
        }
    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel dnListenerStatusModel, List<Integer> integerList) {

    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel dnListenerStatusModel) {

    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel dnListenerPlanModel) {

    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel contentModel, int position) {

    }

    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {

    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean bookDetailBean) {

    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel dnListenerStatusModel, int responseCode, int plan_status) {

    }

    /**
     * Always closes the progress dialog. Only an unresolved host and an SSL handshake failure show
     * a message; other errors only close the dialog.
     */
    @Override
    public void onError(Throwable throwable, int mRequest) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getDayNightListenerBookSection(long bookId, int responseCode) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (bookId == 0) {
            UIUtils.showToast("请先设置教材");
            return;
        }

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid()))
        );
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("book_id", bookId);

        mPresenter.getDayNightListenerBookSection(map, responseCode);
    }

    /**
     * Checks the input, shows the progress dialog and sends a create request. It stops with a
     * toast when no book is set, when a manual plan has no sections, or when custom days are used
     * but none are selected.
     */
    private void addListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mCurBook == null) {
            UIUtils.showToast("请先设置教材");
            return;
        }
        // A null list means no sections were ever chosen; an empty list passes this check.
        if (!mSBAutoUpd.isChecked() && mCurBook != null) {
            if (mSectionsBeanArrayList == null) {
                UIUtils.showToast("请先设置章节");
                return;
            }
        }
        // The repeat string is rebuilt from the chips here, so the saved value matches what is
        // shown even if earlier taps happened while the chips were disabled.
        if (!sb_auto_workday.isChecked()) {
            String repeat_day = "";
            List<DaysModel> list = mDaysAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSel()) {
                    repeat_day = repeat_day + list.get(i).getId() + ",";
                }
            }
            if (repeat_day.endsWith(",")) {
                repeat_day = repeat_day.substring(0, repeat_day.length() - 1);
            }

            if (TextUtils.isEmpty(repeat_day)) {
                UIUtils.showToast("请设置重复设置");
                return;
            }

            mListenerModel.setRepeat_day(repeat_day);
        }
        // The dialog is removed first if it is still attached, because the FragmentManager does
        // not allow the same fragment instance to be added twice.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        // The signature comes from the 8-character uid, the current timestamp and the MD5 of that
        // uid, and is sent together with the access token.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid()))
        );
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);

        // The top-level subject is always 20; the book's own subject is sent inside the content
        // JSON.
        map.put("subject", 20);
        map.put("book_id", mCurBook.getId());
        map.put("book_name", mCurBook.getName());

        JSONObject contentJson = new JSONObject();
        contentJson.put("cover_path", mCurBook.getCover());
        contentJson.put("resource", mCurBook.getSource());
        contentJson.put("subject", mCurBook.getSubject());
        contentJson.put("stage", mCurBook.getStage());

        // A new plan starts from the beginning with no last chapter (-1) and a stop time of 0; an
        // existing plan keeps its saved playback position.
        if (mPosition == -1) {
            contentJson.put("last_played_chapter_id", -1);
            contentJson.put("stop_time", 0);
            contentJson.put("play_from_start", true);
        } else {
            contentJson.put("last_played_chapter_id", mListenerModel.getLast_played_chapter_id());
            contentJson.put("stop_time", mListenerModel.getStop_time());
            contentJson.put("play_from_start", mListenerModel.isPlay_from_start());
        }
        if (mSBAutoUpd.isChecked()) {
            contentJson.put("smart_listener", 1);
        } else {
            contentJson.put("smart_listener", 0);
            String chapter_ids = "";
            String chapter_names = "";
            // Chapter ids and names are joined with commas in the same order, which is the format
            // initPage splits again when the plan is edited.
            for (int i = 0; i < mSectionsBeanArrayList.size(); i++) {
                if (i == (mSectionsBeanArrayList.size() - 1)) {
                    chapter_ids = chapter_ids + mSectionsBeanArrayList.get(i).getSection_id();
                    chapter_names = chapter_names + mSectionsBeanArrayList.get(i).getSection_name();
                } else {
                    chapter_ids = chapter_ids + mSectionsBeanArrayList.get(i).getSection_id() + ",";
                    chapter_names = chapter_names + mSectionsBeanArrayList.get(i).getSection_name() + ",";
                }
            }
            contentJson.put("chapter_ids", chapter_ids);
            contentJson.put("chapter_names", chapter_names);
        }

        // Content and play settings are sent as JSON strings inside the form map, not as nested
        // objects.
        map.put("content", contentJson.toJSONString());
//-----------重复日期设置
        if (sb_auto_workday.isChecked()) {
            //workday
            map.put("repeat_day", "10");
        } else {
            map.put("repeat_day", mListenerModel.getRepeat_day());
        }

//-----------时间设置完成
        map.put("start_time", mStartTime);

//-----------时长&&类型（多次/连续）
        JSONObject playJson = new JSONObject();
        // The type is always 1 in this request, whatever ptype the model holds.
        playJson.put("type", 1);
        playJson.put("duration", mListenerModel.getDuartion());

        map.put("play", playJson.toJSONString());

        // Mode is sent only when the chosen book's subject is 3.
        if (mCurBook.getSubject() == 3) {
            //英语模式
            map.put("mode", mListenerModel.getMode());
        }
        // New plans carry status 1, set in defaultInfo.
        map.put("status", mListenerModel.getStatus());

        // Any pending presenter request is cancelled before the new one starts.
        mPresenter.onUnsubscribe();
        mPresenter.addListenerPlan(map);
    }

    /**
     * Runs the same checks and builds the same map as addListenerPlan, but also sends the plan's
     * list id and calls the update endpoint.
     */
    private void updateListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mCurBook == null) {
            UIUtils.showToast("请先设置教材");
            return;
        }
        if (!mSBAutoUpd.isChecked() && mCurBook != null) {
            if (mSectionsBeanArrayList == null) {
                UIUtils.showToast("请先设置章节");
                return;
            }
        }
        if (!sb_auto_workday.isChecked()) {
            String repeat_day = "";
            List<DaysModel> list = mDaysAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSel()) {
                    repeat_day = repeat_day + list.get(i).getId() + ",";
                }
            }
            if (repeat_day.endsWith(",")) {
                repeat_day = repeat_day.substring(0, repeat_day.length() - 1);
            }

            if (TextUtils.isEmpty(repeat_day)) {
                UIUtils.showToast("请设置重复设置");
                return;
            }

            mListenerModel.setRepeat_day(repeat_day);
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid()))
        );
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        // The id links this request to the plan stored on the server; for a plan saved on this
        // screen, it is the list_id set in onAddListenerPlan.
        map.put("id", mListenerModel.getList_id());
        map.put("subject", 20);
        map.put("book_id", mCurBook.getId());
        map.put("book_name", mCurBook.getName());

        JSONObject contentJson = new JSONObject();
        contentJson.put("cover_path", mCurBook.getCover());
        contentJson.put("resource", mCurBook.getSource());
        contentJson.put("subject", mCurBook.getSubject());
        contentJson.put("stage", mCurBook.getStage());

        if (mPosition == -1) {
            contentJson.put("last_played_chapter_id", -1);
            contentJson.put("stop_time", 0);
            contentJson.put("play_from_start", true);
        } else {
            contentJson.put("last_played_chapter_id", mListenerModel.getLast_played_chapter_id());
            contentJson.put("stop_time", mListenerModel.getStop_time());
            contentJson.put("play_from_start", mListenerModel.isPlay_from_start());
        }
        if (mSBAutoUpd.isChecked()) {
            contentJson.put("smart_listener", 1);
        } else {
            contentJson.put("smart_listener", 0);
            String chapter_ids = "";
            String chapter_names = "";
            for (int i = 0; i < mSectionsBeanArrayList.size(); i++) {
                if (i == (mSectionsBeanArrayList.size() - 1)) {
                    chapter_ids = chapter_ids + mSectionsBeanArrayList.get(i).getSection_id();
                    chapter_names = chapter_names + mSectionsBeanArrayList.get(i).getSection_name();
                } else {
                    chapter_ids = chapter_ids + mSectionsBeanArrayList.get(i).getSection_id() + ",";
                    chapter_names = chapter_names + mSectionsBeanArrayList.get(i).getSection_name() + ",";
                }
            }
            contentJson.put("chapter_ids", chapter_ids);
            contentJson.put("chapter_names", chapter_names);
        }

        map.put("content", contentJson.toJSONString());

//-----------重复日期设置
        if (sb_auto_workday.isChecked()) {
            //workday
            map.put("repeat_day", "10");
        } else {
            map.put("repeat_day", mListenerModel.getRepeat_day());
        }

//-----------时间设置完成
        map.put("start_time", mStartTime);

//-----------时长&&类型（多次/连续）
        JSONObject playJson = new JSONObject();
        playJson.put("type", 1);
        playJson.put("duration", mListenerModel.getDuartion());

        map.put("play", playJson.toJSONString());
        // Here the mode depends on the subject stored in the plan, not on mCurBook, so picking a
        // book of another subject during the edit does not change whether the mode is sent.
        if (mListenerModel.getSubject() == 3) {
            //英语模式
            map.put("mode", mListenerModel.getMode());
        }
        map.put("status", mListenerModel.getStatus());

        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(map);
    }
}
