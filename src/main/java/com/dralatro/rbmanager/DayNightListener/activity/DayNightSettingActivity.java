/*
 * Lets the user create or edit one scheduled listening plan for a bound device and send it to the
 * server. A plan covers the subject and book or chosen content, the content range (a unit, a page
 * range, automatic progress or a list of content ids), the repeat days, the start time, and either
 * a play length or a play count. All choices live in one shared model object. The update* methods
 * redraw the screen from that model, and the picker dialogs and the EventBus handlers write back
 * into it. Network results arrive through the presenter callbacks below, which refill the model
 * and redraw. A new plan is sent with addListenerPlan and an existing one with updateListenerPlan.
 */
package com.dralatro.rbmanager.DayNightListener.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.Model.DayNightListenerModel;
import com.dralatro.rbmanager.DayNightListener.dialog.SetDaysPopupView;
import com.dralatro.rbmanager.DayNightListener.dialog.SetPlayTmsPopupView;
import com.dralatro.rbmanager.DayNightListener.dialog.SetRepeatPopupView;
import com.dralatro.rbmanager.DayNightListener.dialog.SetWheelPopupView;
import com.dralatro.rbmanager.DayNightListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.DayNightListener.event.DayNightListenerUpdateUnitEvent;
import com.dralatro.rbmanager.DayNightListener.model.ChildBookModel;
import com.dralatro.rbmanager.DayNightListener.model.ContentModel;
import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerPlanModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerStatusModel;
import com.dralatro.rbmanager.DayNightListener.model.GradeInfo;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.DayNightListener.model.PickerItem;
import com.dralatro.rbmanager.DayNightListener.model.SetRepeatModel;
import com.dralatro.rbmanager.DayNightListener.presenter.DayNightListenerPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IDayNightListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.SubjectPopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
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
 * Handles clicks by view id in onClick. The presenter reports results through the
 * IDayNightListenerView callbacks; several of those callbacks are left empty because this screen
 * never starts the matching request.
 */
public class DayNightSettingActivity extends BaseActivity<DayNightListenerPresenter>
        implements View.OnClickListener, IDayNightListenerView {

    private static final String TAG = "DayNightSettingActivity";
    /**
     * Set to -1 when a new plan is being created; any other value marks edit mode. The value is
     * copied into the update event posted after a successful save, so the receiver can tell which
     * plan changed.
     */
    private int                  mPosition                  = -1;
    /**
     * The single working copy of the plan. Every dialog, event handler and network callback writes
     * into this object, and it is the object sent in the save request.
     */
    private DayNightListenerModel dayNightListenerModel;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;
    private String             mImei;
    /**
     * True when the English book's file name ends in "ftz2". That enables the unit, page,
     * automatic-progress and mode controls. When false, English is limited to a page range.
     */
    private boolean mIsEnFtz2 = true;
    private TextView tv_subject;
    private ImageView iv_subject_arrow;
    private TextView tvBokName;
    private ImageView iv_book_arrow;
    private LinearLayout llBook;
    /**
     * Reassigned to whichever auto-progress switch the current subject layout shows:
     * sb_autoupd1_id for subject 1, sb_autoupd_id for subject 3 with ftz2.
     */
    private SwitchButton mSBAutoUpd;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daynight_setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events posted after this screen closes do
        // not reach it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads these same three keys back when the activity is recreated, so an edit in
        // progress keeps its plan and mode.
        outState.putString("imei", mImei);
        outState.putInt("position", mPosition);
        outState.putParcelable("daynightmodel", dayNightListenerModel);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initListener() {
    }


    @Override
    protected DayNightListenerPresenter createPresenter() {
        return new DayNightListenerPresenter(this);
    }

    @Override
    public void initView() {
        // Restored state wins over the intent. Without it, a recreated activity would reload the
        // model from the intent and lose unsaved changes.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPosition = savedInstanceState.getInt("position", -1);
            dayNightListenerModel = savedInstanceState.getParcelable("daynightmodel");
        } else {
            Log.i(TAG, "initView: "+getIntent().getData());
            mImei = getIntent().getStringExtra("imei");
            mPosition = getIntent().getIntExtra("position", -1);
            dayNightListenerModel = getIntent().getParcelableExtra("daynightmodel");
        }
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        iv_subject_arrow = (ImageView) findViewById(R.id.subject_right_arrow);
        tvBokName = (TextView) findViewById(R.id.tv_bn_id);
        iv_book_arrow = (ImageView) findViewById(R.id.book_right_arrow);
        llBook = findViewById(R.id.ll_book);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
        // New plan. The login response is needed to sign requests. updateSubject with the English
        // label sets default values and starts the child-book lookup that fills in the default
        // textbook.
        if (mPosition == -1) {
            mIsEnFtz2 = true;
            mMobileRegisterResponse = Util.getMobileRegisterResponse();
            if (mMobileRegisterResponse == null) {
                relogin();
            }
            iv_book_arrow.setVisibility(View.VISIBLE);
            updateSubject("同步英语");
        } else {
            // Edit mode: the subject cannot be changed, so its arrow is hidden.
            iv_subject_arrow.setVisibility(View.INVISIBLE);
            // Without a model there is nothing to show, so setView is skipped and the views stay
            // at their layout defaults.
            if (dayNightListenerModel == null)
                return;
            // getFile holds the suffix taken from the book file name (for example "ftz2") by
            // onGetChildBook or onGetDayNightListenerBookSection.
            if (dayNightListenerModel.getFile().contains("ftz2"))
                mIsEnFtz2 = true;
            else
                mIsEnFtz2 = false;

            // Maps the stored subject code to its label: 1 is Chinese, 3 is English, 4 to 7 are
            // content subjects. For subject 3, a file containing "prd" gets a separate label and
            // the book cannot be changed.
            switch (dayNightListenerModel.getSubject()) {
                case 1:
                    tv_subject.setText("同步语文");
                    iv_book_arrow.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (dayNightListenerModel.getFile().contains("prd")){
                        tv_subject.setText("课本点读");
                        tvBokName.setEnabled(false);
                        iv_book_arrow.setVisibility(View.INVISIBLE);
                    }else {
                        tv_subject.setText("同步英语");
                        iv_book_arrow.setVisibility(View.VISIBLE);
                    }break;
                case 4:
                    tv_subject.setText("国学");
                    break;
                case 5:
                    tv_subject.setText("睡前故事");
                    break;
                case 6:
                    tv_subject.setText("早安音乐");
                    break;
                case 7:
                    tv_subject.setText("晚安音乐");
                    break;
                default:
                    break;
            }
            setView();
        }

    }

    /**
     * Switches a new plan to the subject that matches the given label and resets the fields tied
     * to the old subject. For subjects 1 and 3 it clears the book and asks for the child's default
     * textbook; for 4 to 7 it clears the chosen content. Then it applies the default schedule and
     * redraws. A label outside the six cases only gets the default schedule.
     */
    private void updateSubject(String subject) {
        tv_subject.setText(subject);
        // Created lazily because a new plan may start without a model from the intent.
        if (dayNightListenerModel == null) {
            dayNightListenerModel = new DayNightListenerModel();
        }
        Log.i(TAG, "updateSubject: "+subject);
        switch (subject) {
            case "同步语文":
                dayNightListenerModel.setCtype(3);
                dayNightListenerModel.setSmart_listener(1);
                dayNightListenerModel.setSubject(1);
                // A book id of 0 makes getDayNightListenerBookSection show a toast and return.
                // Section and page lookups therefore stay blocked until onGetChildBook or
                // onBookSelectedEvent supplies a real id.
                dayNightListenerModel.setBook_id(0);
                dayNightListenerModel.setSection_name(null);
                tvBokName.setText("请选择教材");
                findViewById(R.id.tv_save_id).setEnabled(true);
                // The answer arrives in onGetChildBook, which fills in the book, grade and file
                // and calls setView again.
                getChildBook();
                break;
            case "同步英语":
                dayNightListenerModel.setCtype(3);
                dayNightListenerModel.setSmart_listener(1);
                dayNightListenerModel.setSubject(3);
                // Mode 2 is the value updateContentView shows as rb_modeboth_id checked; mode 1
                // checks rb_modeen_id.
                dayNightListenerModel.setMode(2);
                dayNightListenerModel.setSection_name(null);
                tvBokName.setText("请选择教材");
                dayNightListenerModel.setBook_id(0);
                findViewById(R.id.tv_save_id).setEnabled(true);
                getChildBook();
                break;
            case "国学":
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(4);
                // A null book_name makes the content row show its placeholder, and makes
                // checkParams refuse to save until content is picked.
                dayNightListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
            case "睡前故事":
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(5);
                dayNightListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
            case "早安音乐":
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(6);
                dayNightListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
            case "晚安音乐":
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(7);
                dayNightListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
        }
        // Default schedule. Start and duration are in seconds, as the wheel dialog shows: 25200 /
        // 3600 = 7, giving 07:00, and 1800 / 60 = 30, giving 30 minutes. The play count defaults
        // to 5.
        dayNightListenerModel.setRepeat_day("everyday");
        dayNightListenerModel.setRepeat_time(5);
        dayNightListenerModel.setStart_time(25200);
        dayNightListenerModel.setDuartion(1800);
        setView();

    }

    @Override
    public void initData() {
        // The login response is read again here. getChildBook and every request method return
        // early while it is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // Starts delivery to the three @Subscribe methods below, on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives the chosen unit: its name, its id and the book's page count. updateContentView then
     * shows the unit name on the unit row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateUnitEvent(DayNightListenerUpdateUnitEvent event) {
        dayNightListenerModel.setSection_name(event.getSection_name());
        dayNightListenerModel.setSection_id(event.getSection_id());
        dayNightListenerModel.setTotal_page(event.getTotal_page());
        updateContentView();
    }

    /**
     * Receives the content tree chosen for subjects 4 to 7. EventBus matches on the runtime class,
     * so any ArrayList posted to the default bus is delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuoXueContentEvent(ArrayList<GuoXueModel.Book> content) {
        Log.i(TAG, "onGuoXueContentEvent: " + content.size());
        // Subject 4 records the ids of the top-level books. The other content subjects record the
        // ids of the selected leaf items.
        if (dayNightListenerModel.getSubject() == 4) {
            handleForGuoXue(content);
        } else {
            handleForNightMorning(content);
        }
        updateContentView();
    }

    /**
     * Flattens the selected content into a display name, a ">"-joined list of top-level book ids
     * and a ">"-joined list of first article ids. For example, book 11 with child "A" that has 2
     * of its grandchildren selected gives name "A(2)篇", ids "11" and book id 11.
     */
    private void handleForGuoXue(ArrayList<GuoXueModel.Book> content) {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();
        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            if (book.getChildren() != null) {//有子列表，就是二级列表
                StringBuilder childNameBuilder = new StringBuilder();
                for (GuoXueModel.Children children : book.getChildren()) {
                    if (children.getChildren() == null) {//没有孙列表，表示子列表为三级列表
                        if (children.isSel()) {
                            // Only the first article id of each selected item is sent.
                            secsBuilder.append(children.getArticleIds()[0]);
                            secsBuilder.append(">");
                            childNameBuilder.append(children.getName());
                            childNameBuilder.append(",");
                        }
                    } else {//有孙列表，表示子列表为二级列表
                        int childSelCount = 0;
                        for (GuoXueModel.Children grandchild : children.getChildren()) {
                            if (grandchild.isSel()) {
                                childSelCount++;
                                secsBuilder.append(grandchild.getArticleIds()[0]);
                                secsBuilder.append(">");
                            }
                        }
                        // A child with grandchildren is named once, with its selected count, and
                        // only when at least one grandchild is selected.
                        if (childSelCount > 0) {
                            childNameBuilder.append(children.getName());
                            childNameBuilder.append("(" + childSelCount + ")篇");
                            childNameBuilder.append(",");
                        }
                    }
                }
                // Removes the trailing comma. At least one selected child is required: an empty
                // builder makes substring(0, -1) throw StringIndexOutOfBoundsException.
                String childName = childNameBuilder.substring(0, childNameBuilder.length() - 1);
                LogCat.info(TAG, "childName = " + childName);
                nameBuilder.append(childName);
                nameBuilder.append(",");
            } else {//一级列表
                secsBuilder.append(book.getArticleIds()[0]);
                secsBuilder.append(">");
                nameBuilder.append(book.getName());
                nameBuilder.append(",");
            }
            // The book id is added for every book in the list, whether or not a deeper item is
            // selected.
            idsBuilder.append(book.getId());
            idsBuilder.append(">");
        }
        Log.i(TAG, "onGuoXueContentEvent: idsBuilder  = "+idsBuilder.toString());
        // Removes the last separator from each builder. The list must hold at least one book, and
        // at least one article id must have been added.
        String name = nameBuilder.substring(0, nameBuilder.length() - 1);
        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);
        Log.i(TAG, "onGuoXueContentEvent: ids  = "+ids);
        long bookId;
        // more than one book selected: use a fixed book id
        if (ids.contains(">")){
            bookId = 92;
        }else {
            // A single id is parsed as the book id, so ids "11" gives book id 11, while "11>12"
            // takes the fixed id above.
            bookId = Long.parseLong(ids);
        }
        Log.i(TAG, "onGuoXueContentEvent: name  = "+name);
        Log.i(TAG, "onGuoXueContentEvent: book_id  = "+bookId);
        dayNightListenerModel.setBook_id(bookId);
        dayNightListenerModel.setBook_name(name);
        Log.i(TAG, "onGuoXueContentEvent: ids  = "+ids);
        Log.i(TAG, "onGuoXueContentEvent: secs  = "+secs);
        // Stored for content type 4. addListenerPlan and updateListenerPlan send these values as
        // book_ids and section_ids.
        dayNightListenerModel.setCbook_ids(ids);
        dayNightListenerModel.setCsection_ids(secs);
    }

    /**
     * Same flattening as handleForGuoXue, except the id list holds the ids of the selected
     * children, grandchildren or leaf books, not the top-level book ids. With two selected
     * grandchildren 21 and 22, ids becomes "21>22" and the fixed book id is used.
     */
    private void handleForNightMorning(ArrayList<GuoXueModel.Book> content) {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();
        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            if (book.getChildren() != null) {//有子列表，就是二级列表
                StringBuilder childNameBuilder = new StringBuilder();
                for (GuoXueModel.Children children : book.getChildren()) {
                    if (children.getChildren() == null) {//没有孙列表，表示子列表为三级列表
                        if (children.isSel()) {
                            // A leaf child adds its own id, not its parent book's id.
                            idsBuilder.append(children.getId());
                            idsBuilder.append(">");
                            secsBuilder.append(children.getArticleIds()[0]);
                            secsBuilder.append(">");
                            childNameBuilder.append(children.getName());
                            childNameBuilder.append(",");
                        }
                    } else {//有孙列表，表示子列表为二级列表
                        int childSelCount = 0;
                        for (GuoXueModel.Children grandchild : children.getChildren()) {
                            if (grandchild.isSel()) {
                                childSelCount++;
                                idsBuilder.append(grandchild.getId());
                                idsBuilder.append(">");
                                secsBuilder.append(grandchild.getArticleIds()[0]);
                                secsBuilder.append(">");
                            }
                        }
                        if (childSelCount > 0) {
                            childNameBuilder.append(children.getName());
                            childNameBuilder.append("(" + childSelCount + ")篇");
                            childNameBuilder.append(",");
                        }

                    }
                }
                // Removes the trailing comma. As above, a book whose children have no selected
                // item leaves the builder empty, and substring then throws.
                String childName = childNameBuilder.substring(0, childNameBuilder.length() - 1);
                LogCat.info(TAG, "childName = " + childName);
                nameBuilder.append(childName);
                nameBuilder.append(",");
            } else {//一级列表
                // A top-level leaf book adds its own id and first article id.
                idsBuilder.append(book.getId());
                idsBuilder.append(">");
                secsBuilder.append(book.getArticleIds()[0]);
                secsBuilder.append(">");
                nameBuilder.append(book.getName());
                nameBuilder.append(",");
            }
        }
        Log.i(TAG, "onGuoXueContentEvent: idsBuilder  = "+idsBuilder.toString());
        // Removes the last separator from each builder. The same non-empty requirement applies as
        // in handleForGuoXue.
        String name = nameBuilder.substring(0, nameBuilder.length() - 1);
        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);
        Log.i(TAG, "onGuoXueContentEvent: ids  = "+ids);
        long bookId;
        // more than one book selected: use a fixed book id
        if (ids.contains(">")){
            bookId = 92;
        }else {
            bookId = Long.parseLong(ids);
        }
        Log.i(TAG, "onGuoXueContentEvent: name  = "+name);
        Log.i(TAG, "onGuoXueContentEvent: book_id  = "+bookId);
        dayNightListenerModel.setBook_id(bookId);
        dayNightListenerModel.setBook_name(name);
        Log.i(TAG, "onGuoXueContentEvent: ids  = "+ids);
        Log.i(TAG, "onGuoXueContentEvent: secs  = "+secs);
        dayNightListenerModel.setCbook_ids(ids);
        dayNightListenerModel.setCsection_ids(secs);
    }

    /**
     * Receives the book picked in BookActivity. It stores the book, then refreshes the grade and
     * file by fetching the book's sections with tag 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSelectedEvent(DNBookModel.Book book) {
        Log.i(TAG, "onBookSelectedEvent: " + book);
        findViewById(R.id.tv_save_id).setEnabled(true);
        dayNightListenerModel.setBook_name(book.getName());
        // The book id arrives as a string; a value that is not numeric throws
        // NumberFormatException.
        dayNightListenerModel.setBook_id(Long.parseLong(book.getId()));
        dayNightListenerModel.setGrade(book.getGrade());
        // Clears the section, because the old section belongs to the previous book.
        dayNightListenerModel.setSection_name("");
        dayNightListenerModel.setSection_id(0);
        getDayNightListenerBookSection(Long.parseLong(book.getId()), 2);
        tvBokName.setText(book.getName());
    }

    /**
     * Routes every click on this screen by view id. Most branches only change the model's content
     * type (ctype) or play type (ptype) and redraw, or open a picker whose result writes back into
     * the model.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.e("Guan", " onClick id = " + id);
        if (id == R.id.btn_return) {
            finish();
        } else if (id == R.id.rb_unit_id) {
            // Content type 1 is unit mode and type 2 is page-range mode. updateContentView redraws
            // the matching rows.
            dayNightListenerModel.setCtype(1);
            updateContentView();
        } else if (id == R.id.rb_page_id) {
            dayNightListenerModel.setCtype(2);
            updateContentView();
        } else if (id == R.id.ll_unitsel_id) {
            // Unit selection opens only while unit mode is active. In automatic mode the row is
            // also made unclickable.
            if (dayNightListenerModel.getCtype() == 1) {
                enterSelectUnitActivity();
            }
        } else if (id == R.id.ll_pagesel_id) {
            if (dayNightListenerModel.getCtype() == 2) {
                // When the page count is already known, the page wheel opens at once. Otherwise
                // the book's sections are fetched with tag 1, and that callback stores the count
                // and opens the wheel.
                if (dayNightListenerModel.getTotal_page() > 0) {
                    popWheelDlg(2);
                } else {
                    getDayNightListenerBookSection(dayNightListenerModel.getBook_id(), 1);
                }
            }
        } else if (id == R.id.ll_unitsel1_id) {
            Log.i(TAG, "onClick: ll_unitsel1_id");
            if (dayNightListenerModel.getSubject() == 1) {
                enterSelectUnitActivity();
            } else if (dayNightListenerModel.getSubject() == 3) {
                if (dayNightListenerModel.getTotal_page() > 0) {
                    popWheelDlg(2);
                } else {
                    getDayNightListenerBookSection(dayNightListenerModel.getBook_id(), 1);
                }
            } else if (dayNightListenerModel.getSubject() == 4
                    || dayNightListenerModel.getSubject() == 5
                    || dayNightListenerModel.getSubject() == 6
                    || dayNightListenerModel.getSubject() == 7) {
                enterGuoXueActivity();
            }
        } else if (id == R.id.ll_repeat_id) {
            // Opens the repeat presets. The custom row leads on to the weekday picker.
            popRepeatDlg();
        } else if (id == R.id.ll_starttm_id) {
            // Wheel type 1 edits the start time, type 0 the play length and type 2 the page range.
            popWheelDlg(1);
        } else if (id == R.id.rb_playtm_id) {
            dayNightListenerModel.setPtype(1);
            updatePlayView();
        } else if (id == R.id.ll_playtm_id) {
            if (dayNightListenerModel.getPtype() == 1) {
                popWheelDlg(0);
            }
        } else if (id == R.id.rb_playtms_id) {
            dayNightListenerModel.setPtype(2);
            updatePlayView();
        } else if (id == R.id.ll_playtms_id) {
            if (dayNightListenerModel.getPtype() == 2) {
                popPlayTmsDlg();
            }
        } else if (id == R.id.tv_save_id) {
            if (dayNightListenerModel != null) {
                // Status 1 is set before either request, so both send it.
                dayNightListenerModel.setStatus(1);
            }
            if (mPosition == -1) {
                addListenerPlan();
            } else {
                updateListenerPlan();
            }
        }
    }

    private SubjectPopupWindow mSubjectPopupWindow;
    /**
     * Opens the subject list under the given view; picking a different subject resets the plan
     * through updateSubject.
     */
    private void showSubjectPopupWindow(View v){

        if (mSubjectPopupWindow==null){
            // Created once and reused, so its listener is attached only one time.
            mSubjectPopupWindow = new SubjectPopupWindow(DayNightSettingActivity.this, "");
            mSubjectPopupWindow.setSubjectListener(new SubjectPopupWindow.SubjectListener() {
                @Override
                public void onItemSelect(GradeInfo grade) {
                    // Picking the current subject again is ignored; otherwise the chosen book and
                    // schedule would be reset.
                    if (grade.getGrade().equals(tv_subject.getText())) return;
                    updateSubject(grade.getGrade());
                }
            });
        }
        mSubjectPopupWindow.showAsDropDown(v,-5,20);

    }

    /**
     * Sets up the static parts of the form from the model (title, book row, subject controls) and
     * then redraws content, repeat, start time and play rows. It is called again after each
     * subject change or child-book answer, so the listeners are reattached on each call.
     */
    private void setView() {
        RadioGroup rgSubject = (RadioGroup) findViewById(R.id.radio_group_subject);
        TextView top_title = (TextView) findViewById(R.id.top_title);
        // The views are looked up first, but nothing is drawn without a model.
        if (dayNightListenerModel == null) {
            return;
        }
        tvBokName.setText(dayNightListenerModel.getBook_name());
        // Tapping the book name opens BookActivity for the current grade and subject; the chosen
        // book comes back as onBookSelectedEvent.
        tvBokName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DayNightSettingActivity.this, BookActivity.class);
                intent.putExtra("grade",dayNightListenerModel.getGrade());
                intent.putExtra("subject",dayNightListenerModel.getSubject());
                startActivity(intent);
            }
        });
        RelativeLayout rr_subject = (RelativeLayout) findViewById(R.id.rr_subject);
        // Only new plans may change subject, both from the subject row and from the radio group.
        if (mPosition == -1) {//新建
            top_title.setText("新建");
            rr_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSubjectPopupWindow(rr_subject);
                }
            });
            rgSubject.setEnabled(true);
            rgSubject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_sub_cn:
                            updateSubject("同步语文");
                            break;
                        case R.id.rb_sub_en:
                            updateSubject("同步英语");
                            break;
                    }
                }
            });
        } else {//编辑
            // In edit mode only the radio for the plan's own subject stays visible and checked.
            rgSubject.setClickable(false);
            RadioButton rb_sub_en = (RadioButton) findViewById(R.id.rb_sub_en);
            RadioButton rb_sub_cn = (RadioButton) findViewById(R.id.rb_sub_cn);
            if (dayNightListenerModel.getSubject() == 1) {
                rb_sub_en.setVisibility(View.GONE);
                rb_sub_cn.setChecked(true);
            } else {
                rb_sub_cn.setVisibility(View.GONE);
                rb_sub_en.setChecked(true);
            }
            top_title.setText("编辑");
        }
        // Content is redrawn first because it may change ctype (for example forcing 1 or 2), and
        // later checks rely on that value.
        updateContentView();
        updateRepeat();
        updateStartTime();
        updatePlayView();
    }

    /**
     * Shows the content controls for the current subject and brings ctype back in line with them.
     * Subject 1 uses the unit row with an auto-progress switch. Subject 3 with ftz2 offers unit,
     * page, auto and mode. Subject 3 without ftz2 offers pages only. Subjects 4 to 7 show the
     * chosen content name.
     */
    private void updateContentView() {
        Log.i(TAG, "updateContentView: subject = "+dayNightListenerModel.getSubject());
        if (dayNightListenerModel.getSubject() == 1) {
            llBook.setVisibility(View.VISIBLE);
            mSBAutoUpd = (SwitchButton) findViewById(R.id.sb_autoupd1_id);

            // Content type 3 is automatic progress: the switch is on and manual unit choice is
            // dimmed and disabled.
            if (dayNightListenerModel.getCtype() == 3) {
                mSBAutoUpd.setChecked(true);
                findViewById(R.id.ll_unitsel1_id).setAlpha(0.3f);
                findViewById(R.id.ll_unitsel1_id).setClickable(false);
            } else {
                mSBAutoUpd.setChecked(false);
                // Any type other than 3, such as 2 left from English page mode, becomes unit mode
                // (type 1) for Chinese.
                dayNightListenerModel.setCtype(1);
                findViewById(R.id.ll_unitsel1_id).setAlpha(1.f);
                findViewById(R.id.ll_unitsel1_id).setClickable(true);
            }
            ((LinearLayout) findViewById(R.id.ll_content1_id)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.ll_content2_id)).setVisibility(View.VISIBLE);
            TextView unitTV = (TextView) findViewById(R.id.tv_unitsel1_id);
            String unitStr = dayNightListenerModel.getSection_name();
            if (unitStr == null || unitStr.equalsIgnoreCase("")) {
                // An empty or null section name shows the placeholder, and checkParams blocks
                // saving in unit mode until a section is chosen.
                unitTV.setText("请设置课时");
            } else {
                unitTV.setText(unitStr);
            }
            ((LinearLayout) findViewById(R.id.ll_mode_id)).setVisibility(View.GONE);

            findViewById(R.id.inc_auto1_id).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_save_id).setEnabled(true);
            // Toggling only writes ctype and smart_listener and changes the row state; no full
            // redraw is needed.
            mSBAutoUpd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        dayNightListenerModel.setCtype(3);
                        dayNightListenerModel.setSmart_listener(1);
                        findViewById(R.id.ll_unitsel1_id).setAlpha(0.3f);
                        findViewById(R.id.ll_unitsel1_id).setClickable(false);
                    } else {
                        dayNightListenerModel.setCtype(1);
                        dayNightListenerModel.setSmart_listener(0);
                        findViewById(R.id.ll_unitsel1_id).setAlpha(1.f);
                        findViewById(R.id.ll_unitsel1_id).setClickable(true);
                    }
                }
            });

        } else if (dayNightListenerModel.getSubject() == 3) {
            llBook.setVisibility(View.VISIBLE);
            Log.e("Guan000", "mIsEnFtz2 = " + mIsEnFtz2);
            // ftz2 books get the full English panel with unit, page, auto and mode controls.
            if (mIsEnFtz2) {
                mSBAutoUpd = (SwitchButton) findViewById(R.id.sb_autoupd_id);
                // In automatic mode all four unit and page controls are dimmed and disabled. They
                // are re-enabled only through the switch listener below.
                if (dayNightListenerModel.getCtype() == 3) {
                    mSBAutoUpd.setChecked(true);
                    findViewById(R.id.inc_unit_id).setAlpha(0.3f);
                    findViewById(R.id.inc_page_id).setAlpha(0.3f);
                    findViewById(R.id.rb_unit_id).setClickable(false);
                    findViewById(R.id.ll_unitsel_id).setClickable(false);
                    findViewById(R.id.rb_page_id).setClickable(false);
                    findViewById(R.id.ll_pagesel_id).setClickable(false);
                } else {
                    mSBAutoUpd.setChecked(false);
                }
                ((LinearLayout) findViewById(R.id.ll_content1_id)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.ll_content2_id)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_mode_id)).setVisibility(View.VISIBLE);

                findViewById(R.id.inc_auto_id).setVisibility(View.VISIBLE);

                mSBAutoUpd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            dayNightListenerModel.setCtype(3);
                            dayNightListenerModel.setSmart_listener(1);
                            findViewById(R.id.inc_unit_id).setAlpha(0.3f);
                            findViewById(R.id.inc_page_id).setAlpha(0.3f);
                            findViewById(R.id.rb_unit_id).setClickable(false);
                            findViewById(R.id.ll_unitsel_id).setClickable(false);
                            findViewById(R.id.rb_page_id).setClickable(false);
                            findViewById(R.id.ll_pagesel_id).setClickable(false);
                        } else {
                            dayNightListenerModel.setCtype(1);
                            dayNightListenerModel.setSmart_listener(0);
                            findViewById(R.id.inc_unit_id).setAlpha(1.f);
                            findViewById(R.id.inc_page_id).setAlpha(1.f);
                            findViewById(R.id.rb_unit_id).setClickable(true);
                            findViewById(R.id.ll_unitsel_id).setClickable(true);
                            findViewById(R.id.rb_page_id).setClickable(true);
                            findViewById(R.id.ll_pagesel_id).setClickable(true);
                        }
                    }
                });

                // Mode 1 checks rb_modeen_id; any other value checks rb_modeboth_id. Changing the
                // radio writes 1 or 2 back into the model.
                if (dayNightListenerModel.getMode() == 1) {
                    ((RadioButton) findViewById(R.id.rb_modeen_id)).setChecked(true);
                    ((RadioButton) findViewById(R.id.rb_modeboth_id)).setChecked(false);
                } else {
                    ((RadioButton) findViewById(R.id.rb_modeen_id)).setChecked(false);
                    ((RadioButton) findViewById(R.id.rb_modeboth_id)).setChecked(true);
                }
                RadioGroup modeRG = (RadioGroup) findViewById(R.id.rg_mode_id);
                modeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {
                        switch (id) {
                            case R.id.rb_modeen_id:
                                if (dayNightListenerModel != null) {
                                    dayNightListenerModel.setMode(1);
                                }
                                break;
                            case R.id.rb_modeboth_id:
                                if (dayNightListenerModel != null) {
                                    dayNightListenerModel.setMode(2);
                                }
                                break;
                        }
                    }
                });

                // Every type except 2 shows the unit row, so automatic mode (type 3) also displays
                // the stored unit name.
                boolean isCNUnit = (dayNightListenerModel.getCtype() == 2) ? false : true;
                if (isCNUnit) {
                    TextView unitTV = (TextView) findViewById(R.id.tv_unitsel_id);
                    RadioButton rb = (RadioButton) findViewById(R.id.rb_unit_id);
                    rb.setChecked(true);
                    unitTV.setVisibility(View.VISIBLE);
                    String unitStr = dayNightListenerModel.getSection_name();
                    if (unitStr == null || unitStr.equalsIgnoreCase("")) {
                        unitTV.setText("请设置单元");
                    } else {
                        unitTV.setText(unitStr);
                    }
                    RadioButton rbp = (RadioButton) findViewById(R.id.rb_page_id);
                    rbp.setChecked(false);
                    TextView pageTV = (TextView) findViewById(R.id.tv_pagesel_id);
                    pageTV.setVisibility(View.INVISIBLE);
                } else {
                    RadioButton rb = (RadioButton) findViewById(R.id.rb_page_id);
                    rb.setChecked(true);
                    TextView pageTV = (TextView) findViewById(R.id.tv_pagesel_id);
                    pageTV.setVisibility(View.VISIBLE);

                    // A start or end page of 0 counts as unset.
                    if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                        pageTV.setText("请设置页码");
                    } else {
                        // Numbers are padded to two places: start 3 and end 12 show as " 3页~12页".
                        String str = String.format("%2d页~%2d页", dayNightListenerModel.getStart_page(), dayNightListenerModel.getEnd_page());
                        pageTV.setText(str);
                    }

                    RadioButton rbu = (RadioButton) findViewById(R.id.rb_unit_id);
                    rbu.setChecked(false);
                    TextView unitTV = (TextView) findViewById(R.id.tv_unitsel_id);
                    unitTV.setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.tv_save_id).setEnabled(true);
            } else {
                Log.e("Guan4444", "mIsEnFtz2 = " + mIsEnFtz2);
                // Books without ftz2 support only page ranges, so ctype is forced to 2 and the
                // shared row shows pages.
                dayNightListenerModel.setCtype(2);
                ((LinearLayout) findViewById(R.id.ll_content1_id)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_content2_id)).setVisibility(View.VISIBLE);
                findViewById(R.id.inc_auto_id).setVisibility(View.GONE);
                findViewById(R.id.inc_auto1_id).setVisibility(View.GONE);
                TextView pageTV = (TextView) findViewById(R.id.tv_unitsel1_id);
                if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                    pageTV.setText("请设置页码");
                } else {
                    String str = String.format("%2d页~%2d页", dayNightListenerModel.getStart_page(), dayNightListenerModel.getEnd_page());
                    pageTV.setText(str);
                }
                ((LinearLayout) findViewById(R.id.ll_mode_id)).setVisibility(View.GONE);
                // A new plan for such a book cannot be saved from here: save is disabled and a
                // toast is shown. An existing plan can still be saved.
                if (mPosition == -1) {
                    findViewById(R.id.tv_save_id).setEnabled(false);
                    pageTV.setEnabled(false);
                    UIUtils.showToast("所选教材不支持远程设置，请到平板端设置");
                } else {
                    findViewById(R.id.tv_save_id).setEnabled(true);
                }
            }
        } else if (dayNightListenerModel.getSubject() == 4
                || dayNightListenerModel.getSubject() == 5
                || dayNightListenerModel.getSubject() == 6
                || dayNightListenerModel.getSubject() == 7) {
            // Content subjects have no textbook row and no auto-progress switch. The shared row is
            // re-enabled in case subject 1 had disabled it.
            llBook.setVisibility(View.GONE);
            findViewById(R.id.inc_auto1_id).setVisibility(View.GONE);
            findViewById(R.id.ll_unitsel1_id).setAlpha(1.f);
            findViewById(R.id.ll_unitsel1_id).setClickable(true);

            ((LinearLayout) findViewById(R.id.ll_content1_id)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.ll_content2_id)).setVisibility(View.VISIBLE);
            TextView contentTV = (TextView) findViewById(R.id.tv_unitsel1_id);
            String contentStr = dayNightListenerModel.getBook_name();
            // Only null shows the placeholder; an empty name is shown as it is.
            if (contentStr != null) {
                contentTV.setText(dayNightListenerModel.getBook_name());
            } else {
                contentTV.setText("请设置内容");
            }
            ((LinearLayout) findViewById(R.id.ll_mode_id)).setVisibility(View.GONE);
        }

    }

    /**
     * Shows either the play-length row or the play-count row, according to ptype.
     */
    private void updatePlayView() {
        // Every ptype other than 2, including 0, is treated as play length and stored back as 1.
        // checkParams therefore sees a valid type.
        boolean isTimePlay = dayNightListenerModel.getPtype() == 2 ? false : true;
        if (isTimePlay) {//按时长播放
            dayNightListenerModel.setPtype(1);
            RadioButton rb = (RadioButton) findViewById(R.id.rb_playtm_id);
            TextView tv = (TextView) findViewById(R.id.tv_playtm_id);
            rb.setChecked(true);
            tv.setVisibility(View.VISIBLE);
            int val = dayNightListenerModel.getDuartion();
            if (val != 0) {
                String[] formateStr = new String[3];
                formateStr[0] = "%d秒";
                formateStr[1] = "%d分";
                formateStr[2] = "%d分%d秒";
                // Duration is in seconds. DateUtil.getDurationStr receives the seconds, minutes
                // and minutes-plus-seconds formats; a value of 0 shows the placeholder.
                tv.setText(DateUtil.getDurationStr(formateStr, val));
            } else {
                tv.setText("请设置播放时长");
            }

            RadioButton rb1 = (RadioButton) findViewById(R.id.rb_playtms_id);
            TextView tv1 = (TextView) findViewById(R.id.tv_playtms_id);
            rb1.setChecked(false);
            tv1.setVisibility(View.INVISIBLE);


        } else {//按次数播放
            RadioButton rb = (RadioButton) findViewById(R.id.rb_playtm_id);
            TextView tv = (TextView) findViewById(R.id.tv_playtm_id);
            rb.setChecked(false);
            tv.setVisibility(View.INVISIBLE);

            RadioButton rb1 = (RadioButton) findViewById(R.id.rb_playtms_id);
            TextView tv1 = (TextView) findViewById(R.id.tv_playtms_id);
            rb1.setChecked(true);
            tv1.setVisibility(View.VISIBLE);
            int val = dayNightListenerModel.getRepeat_time();
            if (val != 0) {
                // The play count is shown as a bare number here, while updatePlayTms appends "次".
                String str = "" + val;
                tv1.setText(str);
            } else {
                tv1.setText("请设置播放次数");
            }
        }
    }

    /**
     * Writes the page range after the wheel dialog confirms. Unlike updateContentView there is no
     * padding: start 3 and end 12 give "3页~12页".
     */
    private void updatePage() {
        String str = String.format("%d页~%d页", dayNightListenerModel.getStart_page(), dayNightListenerModel.getEnd_page());
        if (dayNightListenerModel.getSubject() == 1) {
            TextView pageTV = (TextView) findViewById(R.id.tv_unitsel1_id);
            pageTV.setText(str);
        } else if (dayNightListenerModel.getSubject() == 3) {
            TextView pageTV = (TextView) findViewById(R.id.tv_pagesel_id);
            pageTV.setText(str);
            // English writes both the ftz2 page row and the shared row, because either layout may
            // be the one on screen.
            pageTV = (TextView) findViewById(R.id.tv_unitsel1_id);
            pageTV.setText(str);
        }
    }

    /**
     * Converts repeat_day into its label. The three presets map to fixed labels, and a comma list
     * of weekday numbers goes to DateUtil.getDaysStr. A null value leaves the label unchanged.
     */
    private void updateRepeat() {
        TextView dateTV = (TextView) findViewById(R.id.tv_repeat_id);
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String dateStr = dayNightListenerModel.getRepeat_day();
        if (dateStr == null) {
            return;
        }
        if (dateStr.equalsIgnoreCase("everyday")) {
            dateStr = "每天";
        } else if (dateStr.equalsIgnoreCase("workday")) {
            dateStr = "工作日";
        } else if (dateStr.equalsIgnoreCase("holiday")) {
            dateStr = "节假日";
        } else {
            dateStr = DateUtil.getDaysStr(dayNightListenerModel.getRepeat_day());
        }
        dateTV.setText(dateStr);
    }

    /**
     * Shows the start time in hours and minutes. 0 is left blank, and checkParams also treats 0 as
     * unset, so 00:00 counts as no start time.
     */
    private void updateStartTime() {
        TextView timeTV = (TextView) findViewById(R.id.tv_starttm_id);
        int time = (int) dayNightListenerModel.getStart_time();
        String txt = "";
        if (time != 0) {
            txt = DateUtil.getFormatHm(time);
        }
        timeTV.setText(txt);
    }

    /**
     * Redraws only the play-length label after the wheel confirms; the value is in seconds.
     */
    private void updatePlayTime() {
        final String[] formateStr = new String[3];
        formateStr[0] = "%d秒";
        formateStr[1] = "%d分";
        formateStr[2] = "%d分%d秒";
        int val = dayNightListenerModel.getDuartion();
        TextView playTimeTV = (TextView) findViewById(R.id.tv_playtm_id);
        String resultStr = DateUtil.getDurationStr(formateStr, val);
        playTimeTV.setText(resultStr);
    }

    private void updatePlayTms() {
        TextView playTimeTV = (TextView) findViewById(R.id.tv_playtms_id);
        String str = dayNightListenerModel.getRepeat_time() + "次";
        playTimeTV.setText(str);
    }

    /**
     * Opens the content picker for the current subject code.
     */
    private void enterGuoXueActivity() {
        Intent i = new Intent(this, GuoxueContentActivity.class);
        i.putExtra("subject", dayNightListenerModel.getSubject());
        startActivity(i);
    }

    /**
     * Opens ContentActivity to pick a unit for the current book. Grades above 6 are refused with a
     * toast.
     */
    private void enterSelectUnitActivity() {
        if (dayNightListenerModel.getGrade() > 6) {
            UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
            return;
        }
        Intent it = new Intent(this, ContentActivity.class);
        Log.i(TAG, "dayNightListenerModel.getBook_id(): " + dayNightListenerModel.getBook_id());
        if (mPosition == -1) {
            // Both branches send the book id under the "page_id" key. A new plan sends section -1;
            // an edit sends its current section id.
            it.putExtra("page_id", dayNightListenerModel.getBook_id());
            it.putExtra("sect_id", -1);
        } else {
            it.putExtra("page_id", dayNightListenerModel.getBook_id());
            it.putExtra("sect_id", dayNightListenerModel.getSection_id());
        }
        startActivity(it);

    }

    /**
     * Shows the repeat presets with the current choice marked. Confirming stores the chosen string
     * in repeat_day, and tapping an item opens the weekday picker.
     */
    public void popRepeatDlg() {
        List<SetRepeatModel> repeatList = new ArrayList<>();
        String[] repeatStrs = {"everyday", "workday", "holiday"};
        String[] txtStrs = {"每天", "仅国家法定工作日", "仅国家法定节假日", "自定义"};

        String dateStr = dayNightListenerModel.getRepeat_day();
        LogCat.debug(TAG, "dateStr =" + dateStr);
        int selIndex = 0;
        // A value equal to a preset marks that row. Any other value that splits into at least one
        // comma-separated piece marks the custom row (index 3), for example "1,3,5".
        if (dayNightListenerModel != null && dateStr != null) {
            // match against the preset repeat values
            boolean flag = false;
            for (int i = 0; i < repeatStrs.length; i++) {
                if (dateStr.equalsIgnoreCase(repeatStrs[i])) {
                    flag = true;
                    selIndex = i;
                    break;
                }
            }
            if (flag != true) {
                String[] dayStrs = dateStr.split(",");
                if (dayStrs != null && dayStrs.length != 0) {
                    selIndex = 3;
                }
            }
        }

        for (int i = 0; i < txtStrs.length; i++) {
            SetRepeatModel model = new SetRepeatModel();
            model.setTxtStr(txtStrs[i]);
            if (i == selIndex) {
                model.setSelFlag(true);
            } else {
                model.setSelFlag(false);
            }
            // Only the custom row has the jump flag and carries the current repeat string, which
            // the dialog can use to show the chosen days.
            if (i == 3) {
                model.setJmpFlag(true);
                model.setRepeatStr(dayNightListenerModel.getRepeat_day());
            }
            repeatList.add(model);
        }

        new XPopup.Builder(this).asCustom(new SetRepeatPopupView(this, repeatList, new SetRepeatPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every item click reported by the dialog opens the weekday picker.
                popDaysDlg();
            }

            @Override
            public void onSure(String str) {
                LogCat.debug(TAG, "retStr =" + str);
                if (dayNightListenerModel != null) {
                    dayNightListenerModel.setRepeat_day(str);
                    updateRepeat();
                }
            }

        })).show();
    }

    /**
     * Shows seven weekday toggles, Monday first, with the days in repeat_day marked. Confirming
     * stores the dialog's string as repeat_day.
     */
    public void popDaysDlg() {

        List<SetRepeatModel> repeatList = new ArrayList<>();
        // Index 6 is Sunday, so stored day 0 maps to the last row.
        String[] txtStrs = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        String dateStr = dayNightListenerModel.getRepeat_day();
        String[] dayStrs = null;
        if (dayNightListenerModel != null && dateStr != null) {
            dayStrs = dateStr.split(",");
        }

        if (txtStrs.equals("everyday") || txtStrs.equals("workday") || txtStrs.equals("holiday")) {
        } else {//自定义
            for (int i = 0; i < txtStrs.length; i++) {
                SetRepeatModel model = new SetRepeatModel();
                model.setTxtStr(txtStrs[i]);
                repeatList.add(model);
            }
        }

        if (dayStrs != null) {
            // Stored numbers are weekdays with 0 meaning Sunday: "1,3,0" marks index 0 (Monday),
            // index 2 (Wednesday) and index 6 (Sunday).
            for (int k = 0; k < dayStrs.length; k++) {
                try {
                    int idx = Integer.parseInt(dayStrs[k]);
                    if (idx == 0) {
                        repeatList.get(6).setSelFlag(true);
                    } else {
                        repeatList.get(idx - 1).setSelFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("popDaysDlg", e.getLocalizedMessage());
                }
            }
        }


        new XPopup.Builder(this).asCustom(new SetDaysPopupView(this, repeatList, new SetDaysPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSure(String str) {
                LogCat.debug(TAG, "retStr1 =" + str);
                if (dayNightListenerModel != null) {
                    dayNightListenerModel.setRepeat_day(str);
                    updateRepeat();
                }
            }

        })).show();
    }

    /**
     * Opens the play-count picker set to the current count, and stores the confirmed count.
     */
    public void popPlayTmsDlg() {
        int repeatTmp = dayNightListenerModel.getRepeat_time();
        new XPopup.Builder(this).asCustom(new SetPlayTmsPopupView(this, new SetPlayTmsPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSure(int repeat) {
                if (dayNightListenerModel != null) {
                    dayNightListenerModel.setRepeat_time(repeat);
                    updatePlayTms();
                }
            }
        }, repeatTmp)).show();

    }

    /**
     * One wheel dialog for three values, chosen by type: 2 gives start and end pages from 1 to
     * total_page, 1 gives start hour and minute, and any other value gives play minutes. The
     * confirmed values are converted back into the model's units.
     */
    public void popWheelDlg(int type) {
        int firstItem = 0, secordItem = 0;
        final String unit = "页";
        List<PickerItem> firstList = null, secondList = null;
        if (type == 2) {//page
            firstList = new ArrayList<>();
            // With total_page 0 both lists are empty; onClick avoids this by fetching the page
            // count first.
            for (int i = 1; i <= dayNightListenerModel.getTotal_page(); i++) {
                firstList.add(new PickerItem(i, unit));
            }

            secondList = new ArrayList<>();
            for (int i = 1; i <= dayNightListenerModel.getTotal_page(); i++) {
                secondList.add(new PickerItem(i, unit));
            }
            firstItem = dayNightListenerModel.getStart_page();
            secordItem = dayNightListenerModel.getEnd_page();
        } else if (type == 1) {//start time
            // Splits seconds into hours and minutes: 27000 s gives 7 and 30, which is 07:30.
            firstItem = (int) dayNightListenerModel.getStart_time() / 3600;
            secordItem = (dayNightListenerModel.getStart_time() % 3600) / 60;
        } else {//play Time
            // Play length is shown in whole minutes; leftover seconds are dropped, so 90 s opens
            // at 1.
            firstItem = (int) dayNightListenerModel.getDuartion() / 60;
        }

        new XPopup.Builder(this).asCustom(new SetWheelPopupView(this, type,
                firstList, secondList, new SetWheelPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onSure(int type, int firstItem, int secordItern) {
                if (type == 1) {//start time
                    Log.d("XPopup", "firstItem = " + firstItem + "secordItem = " + secordItern);
                    // Hours and minutes go back to seconds: 7 and 30 give 7 × 3600 + 30 × 60 =
                    // 27000.
                    int time = (firstItem * 3600) + (secordItern * 60);
                    try {
                        if (dayNightListenerModel != null) {
                            dayNightListenerModel.setStart_time(time);
                            updateStartTime();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {// page
                    if (dayNightListenerModel != null) {
                        // A start page after the end page is refused. Equal pages are allowed,
                        // such as 5 to 5.
                        if (firstItem > secordItern) {
                            UIUtils.showToast("起始页必须小于结束页!");
                            return;
                        }
                        dayNightListenerModel.setStart_page(firstItem);
                        dayNightListenerModel.setEnd_page(secordItern);
                        updatePage();
                    }
                }
            }

            @Override
            public void onSure(int type, int tm) {//playTime
                if (dayNightListenerModel != null) {
                    // The wheel returns minutes; the model stores seconds, so 30 becomes 1800.
                    dayNightListenerModel.setDuartion(tm * 60);
                    updatePlayTime();
                }
            }

        }, firstItem, secordItem)).show();
    }

    @Override
    public void onGetDayNightListenerPlan(DayNightListenerPlanModel dayNightListenerPlanModel) {

    }

    /**
     * Fills a new plan with the child's default books. For English it sets the book, grade, ftz2
     * flag and file suffix; for Chinese it sets the book and suffix. Each then fetches the book's
     * sections with tag 2 to refine grade and file, and the form is redrawn.
     */
    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {
        if (childBookModel.getErrno() != 0) {
            // Error 8002 leads to relogin; any other error shows the server message.
            if (childBookModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(childBookModel.getErrmsg());
            }
        } else {
            Log.e("Guan", "mIsEnFtz21111 = " + mIsEnFtz2);
            if (childBookModel != null && childBookModel.getData() != null) {
                ChildBookModel.Yy yy = childBookModel.getData().getYy();
                dayNightListenerModel.setGrade(childBookModel.getData().getGrade());
                Log.e("Guan", "subject = " + dayNightListenerModel.getSubject());
                // Only the default book for the current subject is applied: English when the
                // subject is 3, Chinese when it is 1.
                if (yy != null && dayNightListenerModel.getSubject() == 3) {
                    String fileName = yy.getFile();
                    dayNightListenerModel.setBook_name(yy.getBookName());
                    dayNightListenerModel.setBook_id(yy.getBookId());
                    // An ftz2 English book starts in automatic mode: type 3 with smart_listener 1.
                    if (fileName.endsWith("ftz2")) {
                        mIsEnFtz2 = true;
                        dayNightListenerModel.setCtype(3);
                        dayNightListenerModel.setSmart_listener(1);
                    } else {
                        mIsEnFtz2 = false;
                    }
                    Log.e("Guan", "fileName = " + fileName);
                    // Keeps only the text after the last dot: "book.ftz2" gives "ftz2". With no
                    // dot, lastIndexOf gives -1 and the whole name is kept.
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                    getDayNightListenerBookSection(childBookModel.getData().getYy().getBookId(), 2);
                }
                ChildBookModel.Yw yw = childBookModel.getData().getYw();
                if (yw != null && dayNightListenerModel.getSubject() == 1) {
                    dayNightListenerModel.setBook_name(yw.getBookName());
                    dayNightListenerModel.setBook_id(yw.getBookId());
                    String fileName = yw.getFile();
                    String suffix = fileName.substring(fileName.lastIndexOf(".")+1);
                    dayNightListenerModel.setFile(suffix);
                    getDayNightListenerBookSection(childBookModel.getData().getYw().getBookId(), 2);
                }
                // High grades are only warned about here; addListenerPlan and
                // enterSelectUnitActivity enforce the limit.
                if (childBookModel.getData().getGrade() > 6) {
                    UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
                }
                setView();
            }
            Log.e("Guan", "mIsEnFtz23333333 = " + mIsEnFtz2);
        }
    }

    /**
     * Result of an add. On success it closes the screen and posts an update event carrying the new
     * server id. On an error it shows a message or relogs in and keeps the form open.
     */
    @Override
    public void onAddListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel) {
        Log.d("DayNightSettingActivity", "onAddListenerPlan =" + dayNightListenerStatusModel.toString());
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (dayNightListenerStatusModel.getErrno() != 0) {
            if (dayNightListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dayNightListenerStatusModel.getErrmsg());
            }
        } else {
            // finish() only schedules the close, so the event is still posted after it.
            finish();
            DayNightListenerUpdateEvent event = new DayNightListenerUpdateEvent();
            event.setPosition(mPosition);
            DayNightListenerModel model = dayNightListenerModel;
            // The working model object itself gets the new list id and goes into the event; no
            // copy is made.
            model.setList_id(dayNightListenerStatusModel.getData().getId());
            event.setDayNightListenerModel(model);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDeleteListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel, List<Integer> deletePlans) {

    }

    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel, int listenerId, int i) {

    }

    /**
     * Result of an update. On success it posts the edited model with its original position so the
     * receiver can replace that entry.
     */
    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel) {
        Log.d("DayNightSettingActivity", "onUpdateListenerPlan =" + dayNightListenerStatusModel);
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (dayNightListenerStatusModel.getErrno() != 0) {
            if (dayNightListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dayNightListenerStatusModel.getErrmsg());
            }
        } else {
            finish();
            DayNightListenerUpdateEvent event = new DayNightListenerUpdateEvent();
            event.setPosition(mPosition);
            event.setDayNightListenerModel(dayNightListenerModel);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onUpdateSmartListener(DayNightListenerStatusModel dayNightListenerStatusModel) {

    }

    /**
     * Result of the book-section lookup. Tag 1 came from a page-range click and opens the page
     * wheel once the count is known. Tag 2 came from choosing or loading a book and refreshes
     * grade, file suffix and ftz2 mode.
     */
    @Override
    public void onGetDayNightListenerBookSection(ContentModel contentModel, int tag) {
        if (contentModel.getErrno() != 0) {
            if (contentModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(contentModel.getErrmsg());
                // Error 7021 switches English to the page-only layout and disables saving.
                if (contentModel.getErrno()==7021){
                    mIsEnFtz2 = false;
                    updateContentView();
                    findViewById(R.id.tv_save_id).setEnabled(false);
                }
            }
        } else {
            if (tag == 1) {
                int page = contentModel.getData().getTotal_page();
                dayNightListenerModel.setTotal_page(page);
                popWheelDlg(2);
            } else if (tag == 2) {
                dayNightListenerModel.setGrade(contentModel.getData().getGrade());
                LogCat.debug(TAG, "contentModel = " + contentModel);
                if (dayNightListenerModel.getSubject() == 3) {
                    String fileName = contentModel.getData().getFile();
                    // Same ftz2 rule as onGetChildBook: ftz2 enables automatic mode by default,
                    // anything else uses the page-only layout.
                    if (fileName.endsWith("ftz2")) {
                        mIsEnFtz2 = true;
                        dayNightListenerModel.setCtype(3);
                        dayNightListenerModel.setSmart_listener(1);
                    } else {
                        mIsEnFtz2 = false;
                    }
                    Log.e("Guan", "fileName = " + fileName);
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                    updateContentView();
                }else {
                    String fileName = contentModel.getData().getFile();
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                }
                // A book with no section children cannot be set up remotely, so saving is
                // disabled.
                if (contentModel.getData().getChildren()==null){
                    UIUtils.showToast("该教材不支持远程设置早晚听");
                    findViewById(R.id.tv_save_id).setEnabled(false);
                }
            }
        }
    }

    /**
     * Shows a network or SSL message and closes the progress dialog if it is attached. The SSL
     * branch returns after closing it, and every other error closes it below.
     */
    @Override
    public void onError(Throwable throwable, int requestType) {
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * Requests the bound child's default textbooks, signed with the login uid and token and sent
     * for the uid of the currently bound device. It needs a login response, complete bind
     * information and a device that matches the current IMEI; otherwise it returns quietly.
     */
    private void getChildBook() {
        Log.i(TAG, "getChildBook: ");
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean bindInfo = getCurDataBean();
        if (bindInfo == null) {
            KLog.e("bindinfo error");
            return;
        }

        String uid = bindInfo.getUid();
        // The uid is parsed with Integer.valueOf; a uid that is not numeric throws
        // NumberFormatException.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("uid", uid);
        // Each request method here except getDayNightListenerBookSection calls onUnsubscribe
        // before its request.
        mPresenter.onUnsubscribe();
        mPresenter.getChildBook(map);
    }


    /**
     * Checks that the plan can be saved and shows a toast naming the first missing field. The
     * subject decides the content checks; then repeat days, start time and the play setting are
     * checked for all subjects.
     */
    private boolean checkParams(DayNightListenerModel dayNightListenerModel) {
        if (dayNightListenerModel == null) {
            UIUtils.showToast("参数错误!");
            return false;
        } else {
            if (dayNightListenerModel.getSubject() == 1) {
                if (dayNightListenerModel.getBook_name() == null || TextUtils.isEmpty(dayNightListenerModel.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }
                // Chinese in automatic mode (type 3) needs no section; unit mode does.
                if (dayNightListenerModel.getCtype() != 3) {
                    if (dayNightListenerModel.getSection_name() == null || TextUtils.isEmpty(dayNightListenerModel.getSection_name())) {
                        UIUtils.showToast("请设置课时!");
                        return false;
                    }
                }
            } else if (dayNightListenerModel.getSubject() == 3) {
                if (dayNightListenerModel.getBook_name() == null || TextUtils.isEmpty(dayNightListenerModel.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }
                // ftz2 English needs a section in unit mode and both pages in page mode; automatic
                // mode needs neither. Without ftz2, both pages are always required.
                if (mIsEnFtz2) {
                    if (dayNightListenerModel.getCtype() == 1) {
                        if (dayNightListenerModel.getSection_name() == null || TextUtils.isEmpty(dayNightListenerModel.getSection_name())) {
                            UIUtils.showToast("请设置单元!");
                            return false;
                        }
                    } else if (dayNightListenerModel.getCtype() == 2) {
                        if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                            UIUtils.showToast("请设置页码!");
                            return false;
                        }
                    }
                } else {
                    if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                        UIUtils.showToast("请设置页码!");
                        return false;
                    }
                }
            } else if (dayNightListenerModel.getSubject() == 4
                    || dayNightListenerModel.getSubject() == 5
                    || dayNightListenerModel.getSubject() == 6
                    || dayNightListenerModel.getSubject() == 7) {
                if (dayNightListenerModel.getBook_name() == null || TextUtils.isEmpty(dayNightListenerModel.getBook_name())) {
                    UIUtils.showToast("请设置内容!");
                    return false;
                }
            }
        }
        // Shared schedule checks: repeat days must be set, start time must not be 0, and the play
        // type must be 1 with a non-zero length or 2 with a non-zero count.
        if (dayNightListenerModel.getRepeat_day() == null || TextUtils.isEmpty(dayNightListenerModel.getRepeat_day())) {
            UIUtils.showToast("请设置重复时间!");
            return false;
        } else {
            if (dayNightListenerModel.getStart_time() == 0) {
                UIUtils.showToast("请设置起始时间!");
                return false;
            }
            if (dayNightListenerModel.getPtype() == 1) {
                if (dayNightListenerModel.getDuartion() == 0) {
                    UIUtils.showToast("请设置播放时长!");
                    return false;
                }
            } else if (dayNightListenerModel.getPtype() == 2) {
                if (dayNightListenerModel.getRepeat_time() == 0) {
                    UIUtils.showToast("请设置播放次数");
                    return false;
                }
            } else {
                UIUtils.showToast("请选择播放方式!");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks and sends a new plan. The request map holds the signature, token, device IMEI and
     * book. Content and play settings are encoded as JSON strings whose keys depend on ctype and
     * ptype, and the result arrives in onAddListenerPlan.
     */
    private void addListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The grade limit is checked only for textbook subjects (1 and 3), before the field
        // checks.
        if ((dayNightListenerModel.getSubject() == 1 || dayNightListenerModel.getSubject() == 3) && dayNightListenerModel.getGrade() > 6) {
            UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
            return;
        }
        DayNightListenerModel model = dayNightListenerModel;
        if (!checkParams(model)) {
            return;
        }
        // The progress dialog is removed first if it is already attached, because adding an
        // attached fragment again makes FragmentManager throw.
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The signature combines the login uid, the current timestamp and the MD5 of the uid; the
        // same recipe is used by every request here.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        map.put("subject", model.getSubject());
        map.put("book_id", model.getBook_id());
        map.put("book_name", model.getBook_name());
        // Type, file and total page are always sent. Type 1 adds the section, type 2 the page
        // range, type 4 the id lists, and any other type (such as 3) sends smart_listener.
        JSONObject contentobj = new JSONObject();
        contentobj.put("type", model.getCtype());
        contentobj.put("file", model.getFile());
        contentobj.put("total_page", model.getTotal_page());
        if (model.getCtype() == 1) {
            contentobj.put("section_id", model.getSection_id());
            contentobj.put("section_name", model.getSection_name());
        } else if (model.getCtype() == 2) {
            contentobj.put("start_page", model.getStart_page());
            contentobj.put("end_page", model.getEnd_page());
        } else if (model.getCtype() == 4) {
            contentobj.put("book_ids", model.getCbook_ids());
            contentobj.put("section_ids", model.getCsection_ids());
        } else {
            contentobj.put("smart_listener", model.getSmart_listener());
        }
        map.put("content", contentobj.toJSONString());

        map.put("repeat_day", model.getRepeat_day());
        map.put("start_time", model.getStart_time());

        // Play type 1 sends the duration in seconds; any other type sends the repeat count.
        JSONObject playobj = new JSONObject();
        playobj.put("type", model.getPtype());
        if (model.getPtype() == 1) {
            playobj.put("duration", model.getDuartion());
            // continue_play is sent only for the content subjects 4 to 7.
            if (model.getSubject() == 4 || model.getSubject() == 5 || model.getSubject() == 6 || model.getSubject() == 7)
            {
                playobj.put("continue_play", model.getContinue_play());
            }
        } else {
            playobj.put("repeat_time", model.getRepeat_time());
        }
        map.put("play", playobj.toJSONString());
        // mode is sent only for English with ftz2, which is the layout that shows the mode radios.
        if (mIsEnFtz2 && model.getSubject() == 3) {
            map.put("mode", model.getMode());
        }
        map.put("status", model.getStatus());
        mPresenter.onUnsubscribe();
        mPresenter.addListenerPlan(map);
    }

    /**
     * Same request as addListenerPlan, with the plan's server id under "id". The result arrives in
     * onUpdateListenerPlan.
     */
    private void updateListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // A list id of 0 means the plan has no server id, so an update cannot point at any plan.
        if (dayNightListenerModel.getList_id() == 0) {
            UIUtils.showToast("参数错误,请退出该界面重试");
            return;
        }
        Log.e("Guan", "updateListenerPlan = " + dayNightListenerModel);
        DayNightListenerModel model = dayNightListenerModel;
        if (!checkParams(model)) {
            return;
        }
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        map.put("id", model.getList_id());
        map.put("subject", model.getSubject());
        map.put("book_id", model.getBook_id());
        map.put("book_name", model.getBook_name());

        JSONObject contentobj = new JSONObject();
        contentobj.put("type", model.getCtype());
        contentobj.put("file", model.getFile());
        contentobj.put("total_page", model.getTotal_page());
        if (model.getCtype() == 1) {
            contentobj.put("section_id", model.getSection_id());
            contentobj.put("section_name", model.getSection_name());
        } else if (model.getCtype() == 2) {
            contentobj.put("start_page", model.getStart_page());
            contentobj.put("end_page", model.getEnd_page());
        } else if (model.getCtype() == 4) {
            contentobj.put("book_ids", model.getCbook_ids());
            contentobj.put("section_ids", model.getCsection_ids());
        } else {
            contentobj.put("smart_listener", model.getSmart_listener());
        }
        map.put("content", contentobj.toJSONString());

        map.put("repeat_day", model.getRepeat_day());
        map.put("start_time", model.getStart_time());

        JSONObject playobj = new JSONObject();
        playobj.put("type", model.getPtype());
        if (model.getPtype() == 1) {
            playobj.put("duration", model.getDuartion());
            if (model.getSubject() == 4 || model.getSubject() == 5 || model.getSubject() == 6 || model.getSubject() == 7)
            {
                playobj.put("continue_play", model.getContinue_play());
            }
        } else {
            playobj.put("repeat_time", model.getRepeat_time());
        }
        map.put("play", playobj.toJSONString());

        if (mIsEnFtz2 && model.getSubject() == 3) {
            map.put("mode", model.getMode());
        }
        map.put("status", model.getStatus());

        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(map);
    }

    /**
     * Sends the automatic-listen flag for the device on its own, signed the same way as the plan
     * requests.
     */
    private void updateSmartListener(int smart) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        map.put("smart_listener", smart);

        mPresenter.onUnsubscribe();
        mPresenter.updateSmartListener(map);
    }

    /**
     * Looks up a book's sections; tag is passed back to onGetDayNightListenerBookSection to pick
     * the follow-up. It does not call onUnsubscribe first, unlike the other request methods.
     */
    private void getDayNightListenerBookSection(long bookid, int tag) {
        Log.d("Guan", "bookID = " + bookid);
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Book id 0 means no book has been chosen yet; the user is asked to pick one and nothing
        // is sent.
        if (bookid == 0) {
            UIUtils.showToast("请先设置教材");
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("book_id", bookid);
        mPresenter.getDayNightListenerBookSection(map, tag);
    }

    /**
     * Bind information counts as ready only when all three cached responses are present. An empty
     * device list also shows a prompt to bind a device first.
     */
    private boolean checkBindDeviceInfo() {
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null
                || MyApp.getInstance().getBindInfo().getMineProfileResponse() == null
                || MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            return false;
        }

        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
            UIUtils.showToast(R.string.please_bind_device_first_text);
            return false;
        }
        return true;
    }
    /**
     * Returns the bound device whose IMEI equals the current bind IMEI, or null when none matches.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        List<DeviceListResponse.DataBean> data = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
        for (DeviceListResponse.DataBean bindInfo : data) {
            if (imei.equals(bindInfo.getImei())) {
                return bindInfo;
            }
        }
        return null;
    }

}
