/*
 * Lets the user create a new scheduled listening plan for a bound device, or edit an existing one,
 * and sends it to the server through DNListenerPresenter. One DNListenerModel is the working copy
 * of the plan. Subject switches, popup dialogs, presenter callbacks and EventBus events from the
 * book, unit and content screens all write into it, then re-render the form from it. On save,
 * checkParams validates the model. addListenerPlan or updateListenerPlan then flattens it into a
 * signed request map with JSON "content" and "play" strings. On success a
 * DayNightListenerUpdateEvent carries the model back and the screen finishes.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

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
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.dialog.SetDaysPopupView;
import com.dralatro.rbmanager.modeule.DNListener.dialog.SetPlayTmsPopupView;
import com.dralatro.rbmanager.modeule.DNListener.dialog.SetRepeatPopupView;
import com.dralatro.rbmanager.modeule.DNListener.dialog.SetWheelPopupView;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateUnitEvent;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.modeule.DNListener.model.PickerItem;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.DNListenerPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IDNListenerView;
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
 * Acts as the view in an MVP pair. Requests go out through mPresenter, and results come back
 * through the IDNListenerView callbacks further down. Almost every handler reads or mutates
 * dayNightListenerModel in place and then calls one of the update* render methods, so the view
 * state always follows the model rather than the reverse.
 */
public class DayNightSettingActivity extends BaseActivity<DNListenerPresenter> implements View.OnClickListener, IDNListenerView {
    private static final String TAG = "DayNightSettingActivity";
    private LinearLayout llBook;
    private TextView tvBokName;
    /**
     * Device identifier sent as "imei" in the add, update and smart-listener requests. It is read
     * from the intent extras or from restored state in initView.
     */
    private String mImei;
    /**
     * Shared plan state. In create mode it is built lazily by updateSubject; in edit mode it
     * arrives as a Parcelable extra. Most handlers dereference it without a null check, so it must
     * be set before the user can interact with the form.
     */
    private DNListenerModel dayNightListenerModel;
    /**
     * Zero means noSmartTutor() is true. In that case the book arrow is shown, tapping the book
     * name opens BookActivity and getChildBook fetches the child's book. Any non-zero value skips
     * those steps and makes addListenerPlan force ctype 3 with smart_listener 1.
     */
    private int smart_tutor = 0;
    /**
     * -1 marks create mode: the title reads "新建", the subject can change and save calls
     * addListenerPlan. Any other value is echoed back in DayNightListenerUpdateEvent, and save
     * calls updateListenerPlan instead.
     */
    private int mPosition = -1;
    /**
     * Supplies the account uid used to build "sn" and the access token. Every request builder
     * returns silently when this is null, so a missing registration makes save do nothing after
     * relogin() is called.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Points to whichever auto-update switch updateContentView bound last: sb_autoupd1_id for
     * subject 1, or sb_autoupd_id for subject 3 when mIsEnFtz2 is true.
     */
    private SwitchButton mSBAutoUpd;
    /**
     * One dialog instance is reused for every save. It is attached as a fragment tagged "progress"
     * before a request and dismissed in the add and update callbacks and in onError.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Selects between the English panel with unit, page and mode choices (true) and the
     * page-range-only panel (false). It is also read by checkParams, and it decides whether the
     * "mode" parameter is sent. Book-file checks in onGetDayNightListenerBookSection and
     * onGetChildBook, the stored file in initView, and error 7021 all change it.
     */
    private boolean mIsEnFtz2 = true;
    private SubjectPopupWindow mSubjectPopupWindow;
    private TextView tv_subject;
    private ImageView iv_subject_arrow;
    private ImageView iv_book_arrow;

    @Override
    protected DNListenerPresenter createPresenter() {
        return new DNListenerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daynight_setting;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The four keys written here must match the ones initView reads back. Because the model
        // goes through putParcelable, DNListenerModel has to implement Parcelable.
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("position", mPosition);
        outState.putInt("smart_tutor", smart_tutor);
        outState.putParcelable("daynightmodel", dayNightListenerModel);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it the destroyed activity would keep
        // receiving the @Subscribe events below.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Uses the inherited savedInstanceState field rather than a parameter. When the activity
        // is recreated, the values saved by onSaveInstanceState take precedence over the launching
        // intent's extras.
        Bundle bundle = savedInstanceState;
        if (bundle != null) {
            mImei = bundle.getString("imei", "");
            mPosition = savedInstanceState.getInt("position", -1);
            smart_tutor = savedInstanceState.getInt("smart_tutor", 0);
            dayNightListenerModel = savedInstanceState.getParcelable("daynightmodel");
        } else {
            Log.i(TAG, "initView: " + getIntent().getData());
            mImei = getIntent().getStringExtra("imei");
            mPosition = getIntent().getIntExtra("position", -1);
            smart_tutor = getIntent().getIntExtra("smart_tutor", 0);
            dayNightListenerModel = getIntent().getParcelableExtra("daynightmodel");
        }

        tv_subject = findViewById(R.id.tv_subject);
        iv_subject_arrow = findViewById(R.id.subject_right_arrow);
        tvBokName = findViewById(R.id.tv_bn_id);
        iv_book_arrow = findViewById(R.id.book_right_arrow);
        llBook = findViewById(R.id.ll_book);
        // Creating the dialog here, before any save can happen, lets addListenerPlan and
        // updateListenerPlan attach it without a null check.
        mBaseProgressDialog = BaseProgressDialog.newInstance(
                UIUtils.getString(R.string.bind_list_progress_dialog_text));


        // Create mode. initData repeats the registration check, so a null response leads to
        // relogin() from both places.
        if (mPosition == -1) {
            mIsEnFtz2 = true;
            mMobileRegisterResponse = Util.getMobileRegisterResponse();
            if (mMobileRegisterResponse == null) {
                relogin();
            }

            if (noSmartTutor()) {  //普通用户
                iv_book_arrow.setVisibility(View.VISIBLE);
            }

            // Must run after the views above are looked up, because updateSubject writes
            // tv_subject and tvBokName. It also seeds the model with English defaults and the
            // default schedule before setView renders them.
            updateSubject("同步英语");//默认同步英语

        } else {
            // Edit mode. The subject is fixed, so its arrow is hidden. With no model the method
            // returns before setView, leaving every field at its layout default.
            iv_subject_arrow.setVisibility(View.INVISIBLE);
            if (dayNightListenerModel == null) {
                return;
            }

            // The stored file is only the suffix that onGetDayNightListenerBookSection or
            // onGetChildBook extracted. For example, a stored "ftz2" makes this true.
            if (dayNightListenerModel.getFile().contains("ftz2")) {
                mIsEnFtz2 = true;
            } else {
                mIsEnFtz2 = false;
            }
            // Maps the saved subject code to the same label strings updateSubject uses: 1 and 3
            // are the textbook subjects, 4 to 8 the content subjects. A code not listed here
            // leaves the label as the layout set it.
            switch (dayNightListenerModel.getSubject()) {
                case 1:
                    tv_subject.setText("同步语文");

                    if (noSmartTutor()) {  //普通用户
                        iv_book_arrow.setVisibility(View.VISIBLE);
                    }

                    break;
                case 3:
                    // A subject-3 plan whose file contains "prd" gets a different label. Its book
                    // name is disabled, and for normal users the book arrow is hidden, so the book
                    // cannot be changed.
                    if (dayNightListenerModel.getFile().contains("prd")) {
                        tv_subject.setText("课本点读");
                        tvBokName.setEnabled(false);
                        if (noSmartTutor()) {  //普通用户隐藏
                            iv_book_arrow.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tv_subject.setText("同步英语");

                        if (noSmartTutor()) {  //普通用户
                            iv_book_arrow.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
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
                case 8:
                    tv_subject.setText("必背古诗文（小学）");
                    break;
            }
            setView();
        }


    }

    private boolean noSmartTutor() {
        return smart_tutor == 0;
    }

    /**
     * The label text itself is the switch key, so strings from SubjectPopupWindow's
     * GradeInfo.getGrade() and from the radio handler in setView must match these cases exactly.
     * Text that matches no case still changes the label and resets the schedule defaults at the
     * end.
     */
    private void updateSubject(String subject) {
        tv_subject.setText(subject);

        if (dayNightListenerModel == null) {
            dayNightListenerModel = new DNListenerModel();
        }
        Log.i(TAG, "updateSubject: " + subject);
        switch (subject) {
            case "同步英语":
                // English starts in smart mode (ctype 3, smart_listener 1) with mode 2, which
                // setView shows as the "both" radio. Book id and section are cleared so a book
                // from the previous subject is not carried over.
                dayNightListenerModel.setCtype(3);
                dayNightListenerModel.setSmart_listener(1);
                dayNightListenerModel.setSubject(3);
                dayNightListenerModel.setMode(2);
                dayNightListenerModel.setSection_name(null);
                tvBokName.setText("请选择教材");
                dayNightListenerModel.setBook_id(0);
                findViewById(R.id.tv_save_id).setEnabled(true);

                if (noSmartTutor()) {  //普通用户
                    // Only normal users fetch the child's current book. The answer arrives in
                    // onGetChildBook, which fills the book fields and calls setView again.
                    getChildBook();
                }

                break;
            case "同步语文":
                dayNightListenerModel.setCtype(3);
                dayNightListenerModel.setSmart_listener(1);
                dayNightListenerModel.setSubject(1);
                dayNightListenerModel.setBook_id(0);
                dayNightListenerModel.setSection_name(null);
                tvBokName.setText("请选择教材");

                findViewById(R.id.tv_save_id).setEnabled(true);

                if (noSmartTutor()) {  //普通用户
                    getChildBook();
                }

                break;
            case "国学":
                // Content subjects use ctype 4. On save, addListenerPlan therefore sends the
                // book_ids and section_ids strings built by handleForGuoXue or
                // handleForNightMorning instead of a section or page range.
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(4);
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
            case "必背古诗文（小学）":
                dayNightListenerModel.setCtype(4);
                dayNightListenerModel.setSmart_listener(0);
                dayNightListenerModel.setSubject(8);
                dayNightListenerModel.setBook_name(null);

                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
        }

        //默認設置
        dayNightListenerModel.setRepeat_day("everyday");
        // These defaults overwrite any schedule already chosen each time the subject changes. 7 *
        // 3600 = 25200 seconds, which popWheelDlg shows as hour 7, minute 0. 1800 seconds shows as
        // 30 minutes of play.
        dayNightListenerModel.setRepeat_time(5);
        dayNightListenerModel.setStart_time(7 * 3600);
        dayNightListenerModel.setDuartion(1800);

        setView();
    }

    @Override
    public void initData() {
        // Registering here lets the @Subscribe handlers below receive the unit, book and content
        // selections made on the screens this activity starts.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        EventBus.getDefault().register(this);
    }


    /**
     * Delivered on the main thread, so it can update views directly. It copies the chosen unit's
     * name, id and page count into the model, and total_page becomes the upper bound for the page
     * wheel in popWheelDlg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateUnitEvent(DayNightListenerUpdateUnitEvent event) {
        dayNightListenerModel.setSection_name(event.getSection_name());
        dayNightListenerModel.setSection_id(event.getSection_id());
        dayNightListenerModel.setTotal_page(event.getTotal_page());
        updateContentView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuoXueContentEvent(ArrayList<GuoXueModel.Book> content) {
        Log.i(TAG, "onGuoXueContentEvent: " + content.size());
        if (dayNightListenerModel.getSubject() == 4) {
            handleForGuoXue(content);
        } else {
            handleForNightMorning(content);
        }
        updateContentView();
    }

    /**
     * Flattens the selection tree into the model. For example, take book A (id 11, no children,
     * first article 501) and book B (id 12). B has a selected second-level item X (article 601)
     * and a third-level group Y with two selected leaves (articles 701 and 702). The result is
     * name "A,X,Y(2)篇", ids "11>12", secs "501>601>701>702", and book_id 92.
     */
    private void handleForGuoXue(ArrayList<GuoXueModel.Book> content) {

        StringBuilder childName = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();

        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            // A book with children contributes the names of its selected second-level items, plus
            // a "name(count)篇" entry for each third-level group with any selected leaf. A book
            // without children is taken whole, using its first article id.
            if (book.getChildren() != null) {
                StringBuilder sb = new StringBuilder();
                for (GuoXueModel.Children text : book.getChildren()) {
                    if (text.getChildren() == null) {   //二级
                        if (text.isSel()) {
                            secsBuilder.append(text.getArticleIds()[0]).append(">");
                            sb.append(text.getName()).append(",");
                        }
                    } else {     //三级
                        int index = 0;
                        for (GuoXueModel.Children text1 : text.getChildren()) {
                            if (text1.isSel()) {
                                index++;
                                secsBuilder.append(text1.getArticleIds()[0]).append(">");
                            }
                        }
                        if (index > 0) {
                            sb.append(text.getName()).append("(" + index + ")篇").append(",");
                        }
                    }
                }
                // Drops the trailing comma of this book's name list before it is appended to the
                // overall name.
                String str = sb.substring(0, sb.length() - 1);
                LogCat.info(TAG, "childName = " + str);
                childName.append(str).append(",");
            } else {
                secsBuilder.append(book.getArticleIds()[0]).append(">");
                childName.append(book.getName()).append(",");
            }
            idsBuilder.append(book.getId()).append(">");
        }
        Log.i(TAG, "onGuoXueContentEvent: idsBuilder  = " + idsBuilder.toString());

        // Each builder ends with one separator, so cutting the last character leaves "a,b" or
        // "1>2" with no trailing ">" or ",".
        String name = childName.substring(0, childName.length() - 1);
        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);

        Log.i(TAG, "onGuoXueContentEvent: ids  = " + ids);
        long book_id;
        // A ">" in ids means more than one id was collected, so the fixed id 92 replaces a single
        // parsed id. With one book, ids like "11" parses to book_id 11.
        if (ids.contains(">")) {
            book_id = 92;  // 选了多本时使用固定id
        } else {
            book_id = Long.parseLong(ids);
        }

        Log.i(TAG, "onGuoXueContentEvent: name  = " + name);
        Log.i(TAG, "onGuoXueContentEvent: book_id  = " + book_id);
        dayNightListenerModel.setBook_id(book_id);
        dayNightListenerModel.setBook_name(name);
        Log.i(TAG, "onGuoXueContentEvent: ids  = " + ids);
        Log.i(TAG, "onGuoXueContentEvent: secs  = " + secs);
        dayNightListenerModel.setCbook_ids(ids);
        dayNightListenerModel.setCsection_ids(secs);
    }

    /**
     * Unlike handleForGuoXue, ids here collects the id of every selected second- or third-level
     * item; a book's own id is used only when it has no children. Picking two stories inside one
     * book therefore yields ids like "21>22" and book_id 92, while one pick gives that item's id.
     */
    private void handleForNightMorning(ArrayList<GuoXueModel.Book> content) {

        StringBuilder childName = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();

        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            if (book.getChildren() != null) {
                StringBuilder sb = new StringBuilder();
                for (GuoXueModel.Children text : book.getChildren()) {
                    if (text.getChildren() == null) {   //二级
                        if (text.isSel()) {
                            // The item's id and its first article id are appended in step, so
                            // position n in ids and in secs refers to the same selected item.
                            idsBuilder.append(text.getId()).append(">");
                            secsBuilder.append(text.getArticleIds()[0]).append(">");
                            sb.append(text.getName()).append(",");
                        }
                    } else {     //三级
                        int index = 0;
                        for (GuoXueModel.Children text1 : text.getChildren()) {
                            if (text1.isSel()) {
                                index++;
                                idsBuilder.append(text1.getId()).append(">");
                                secsBuilder.append(text1.getArticleIds()[0]).append(">");
                            }
                        }
                        if (index > 0) {
                            sb.append(text.getName()).append("(" + index + ")篇").append(",");
                        }
                    }
                }
                String str = sb.substring(0, sb.length() - 1);
                LogCat.info(TAG, "childName = " + str);
                childName.append(str).append(",");
            } else {
                idsBuilder.append(book.getId()).append(">");
                secsBuilder.append(book.getArticleIds()[0]).append(">");
                childName.append(book.getName()).append(",");
            }
        }
        Log.i(TAG, "onGuoXueContentEvent: idsBuilder  = " + idsBuilder.toString());

        String name = childName.substring(0, childName.length() - 1);
        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);

        Log.i(TAG, "onGuoXueContentEvent: ids  = " + ids);
        long book_id;
        if (ids.contains(">")) {
            book_id = 92;  // 选了多本时使用固定id
        } else {
            book_id = Long.parseLong(ids);
        }

        Log.i(TAG, "onGuoXueContentEvent: name  = " + name);
        Log.i(TAG, "onGuoXueContentEvent: book_id  = " + book_id);
        dayNightListenerModel.setBook_id(book_id);
        dayNightListenerModel.setBook_name(name);
        Log.i(TAG, "onGuoXueContentEvent: ids  = " + ids);
        Log.i(TAG, "onGuoXueContentEvent: secs  = " + secs);
        dayNightListenerModel.setCbook_ids(ids);  //二级ids，如果二级没有，就等于ids.
        dayNightListenerModel.setCsection_ids(secs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSelectedEvent(DNBookModel.Book book) {
        Log.i(TAG, "onBookSelectedEvent: " + book);
        findViewById(R.id.tv_save_id).setEnabled(true);
        dayNightListenerModel.setBook_name(book.getName());
        // The book id arrives as a string and is parsed to a long. A non-numeric id makes
        // Long.parseLong throw NumberFormatException.
        dayNightListenerModel.setBook_id(Long.parseLong(book.getId()));

        //此处添加当前book的年级
        dayNightListenerModel.setGrade(book.getGrade());

        dayNightListenerModel.setSection_name("");
        dayNightListenerModel.setSection_id(0);
        // Request type 2 checks the book. Its answer in onGetDayNightListenerBookSection sets the
        // grade and file suffix, and for English may switch mIsEnFtz2 and the content layout.
        getDayNightListenerBookSection(Long.parseLong(book.getId()), 2);

        tvBokName.setText(book.getName());
    }

    @Override
    public void initListener() {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.e("Guan", " onClick id = " + id);
        if (id == R.id.btn_return) {
            finish();
        } else if (id == R.id.rb_unit_id) {
            // ctype 1 selects by unit and ctype 2 by page range. updateContentView then redraws
            // which selector text is visible.
            dayNightListenerModel.setCtype(1);
            updateContentView();
        } else if (id == R.id.rb_page_id) {
            dayNightListenerModel.setCtype(2);
            updateContentView();
        } else if (id == R.id.ll_unitsel_id) {
            if (dayNightListenerModel.getCtype() == 1) {
                enterSelectUnitActivity();
            }
        } else if (id == R.id.ll_pagesel_id) {
            if (dayNightListenerModel.getCtype() == 2) {

                // total_page 0 means the page count is not loaded yet. Request type 1 fetches it,
                // and its callback opens the page wheel itself.
                if (dayNightListenerModel.getTotal_page() > 0) {
                    popWheelDlg(2);
                } else {
                    getDayNightListenerBookSection(dayNightListenerModel.getBook_id(), 1);
                }
            }
        } else if (id == R.id.ll_unitsel1_id) {  //同步语文
            Log.i(TAG, "onClick: ll_unitsel1_id");
            // This shared row means different things by subject. For Chinese it opens unit
            // selection, for English the page range, and for subjects 4 to 8 the content picker.
            if (dayNightListenerModel.getSubject() == 1) {
                enterSelectUnitActivity();
            } else if (dayNightListenerModel.getSubject() == 3) {   //同步英语
                if (dayNightListenerModel.getTotal_page() > 0) {
                    popWheelDlg(2);
                } else {
                    getDayNightListenerBookSection(dayNightListenerModel.getBook_id(), 1);
                }
            } else if (dayNightListenerModel.getSubject() == 4 || dayNightListenerModel.getSubject() == 5 || dayNightListenerModel.getSubject() == 6 || dayNightListenerModel.getSubject() == 7 || dayNightListenerModel.getSubject() == 8) {
                enterGuoXueActivity();
            }
        } else if (id == R.id.ll_repeat_id) {
            popRepeatDlg();
        } else if (id == R.id.ll_starttm_id) {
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
                // Status 1 is set on every save, in both create and edit mode, before validation.
                dayNightListenerModel.setStatus(1);
            }
            if (mPosition == -1) {
                addListenerPlan();
            } else {
                updateListenerPlan();
            }
        }
    }

    private void showSubjectPopupWindow(View anchor) {
        // The popup is built once and reused; later calls only show it again.
        if (mSubjectPopupWindow == null) {
            mSubjectPopupWindow = new SubjectPopupWindow(this, "", false);
            mSubjectPopupWindow.setSubjectListener(new SubjectPopupWindow.SubjectListener() {
                @Override
                public void onItemSelect(GradeInfo gradeInfo) {
                    // Picking the subject already shown is ignored, because updateSubject would
                    // otherwise clear the chosen book and reset the schedule.
                    if (gradeInfo.getGrade().equals(tv_subject.getText())){
                        return;
                    }
                    updateSubject(gradeInfo.getGrade());
                }
            });
        }
        mSubjectPopupWindow.showAsDropDown(anchor, -5, 20);
    }

    /**
     * Rebuilds the whole form from the model and registers the listeners that depend on mode. It
     * runs from initView, updateSubject and onGetChildBook, so each run sets the same listeners
     * again.
     */
    private void setView() {

        RadioGroup group = findViewById(R.id.radio_group_subject);

        TextView textView = findViewById(R.id.top_title);
        if (dayNightListenerModel == null) {
            return;
        }
        tvBokName.setText(dayNightListenerModel.getBook_name());

        // Only normal users may pick a book. The current grade and subject are passed so
        // BookActivity can list matching books, and the choice returns through
        // onBookSelectedEvent.
        if (noSmartTutor()) {  //普通用户
            tvBokName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(DayNightSettingActivity.this, BookActivity.class);
                    intent.putExtra("grade", dayNightListenerModel.getGrade());
                    intent.putExtra("subject", dayNightListenerModel.getSubject());
                    startActivity(intent);

                }
            });
        }

        RelativeLayout rr_subject = findViewById(R.id.rr_subject);
        // In create mode the subject can change through either the subject popup or the
        // Chinese/English radio group; both routes go through updateSubject.
        if (mPosition == -1) {
            textView.setText("新建");

            rr_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSubjectPopupWindow(rr_subject);
                }
            });

            group.setEnabled(true);
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_sub_cn:
                            updateSubject("同步语文");
                            break;
                        case R.id.rb_sub_en:
                            updateSubject("同步英语");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // In edit mode only the radio button of the plan's own subject stays visible. Subject
            // 1 shows Chinese; any other subject shows English.
            group.setClickable(false);
            RadioButton rbSubEn = findViewById(R.id.rb_sub_en);
            RadioButton rbSubCn = findViewById(R.id.rb_sub_cn);
            if (dayNightListenerModel.getSubject() == 1) {
                rbSubEn.setVisibility(View.GONE);
                rbSubCn.setChecked(true);
            } else {
                rbSubCn.setVisibility(View.GONE);
                rbSubEn.setChecked(true);
            }

            textView.setText("编辑");
        }

        // The content panel is drawn first, then the repeat, start-time and play rows, all from
        // the current model.
        updateContentView();

        updateRepeat();
        updateStartTime();
        updatePlayView();
    }

    /**
     * Chooses one of three layouts from the subject code. Subject 1 and non-ftz2 English use
     * ll_content2_id; English with mIsEnFtz2 uses ll_content1_id; subjects 4 to 8 use
     * ll_content2_id as a content picker. Other codes leave the views untouched.
     */
    private void updateContentView() {
        Log.i(TAG, "updateContentView: subject = " + dayNightListenerModel.getSubject());
        if (dayNightListenerModel.getSubject() == 1) {
            llBook.setVisibility(View.VISIBLE);
            mSBAutoUpd = findViewById(R.id.sb_autoupd1_id);
            // For Chinese, ctype 3 shows the switch on, with the unit row dimmed to 0.3 alpha and
            // unclickable. Any other ctype, including 2, is coerced to 1.
            if (dayNightListenerModel.getCtype() == 3) {
                mSBAutoUpd.setChecked(true);
                findViewById(R.id.ll_unitsel1_id).setAlpha(0.3f);
                findViewById(R.id.ll_unitsel1_id).setClickable(false);
            } else {
                mSBAutoUpd.setChecked(false);
                dayNightListenerModel.setCtype(1);
                findViewById(R.id.ll_unitsel1_id).setAlpha(1.0f);
                findViewById(R.id.ll_unitsel1_id).setClickable(true);
            }
            LinearLayout ll_content1 = findViewById(R.id.ll_content1_id);
            ll_content1.setVisibility(View.GONE);

            LinearLayout ll_content2 = findViewById(R.id.ll_content2_id);
            ll_content2.setVisibility(View.VISIBLE);

            TextView tvUnitSel = findViewById(R.id.tv_unitsel1_id);
            String unitName = dayNightListenerModel.getSection_name();
            // Both null and empty section names show the "set lesson" prompt.
            if (unitName != null && !unitName.equalsIgnoreCase("")) {
                tvUnitSel.setText(unitName);
            } else {
                tvUnitSel.setText("请设置课时");
            }


            findViewById(R.id.ll_mode_id).setVisibility(View.GONE);
            findViewById(R.id.inc_auto1_id).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_save_id).setEnabled(true);

            // The switch keeps ctype and smart_listener in step: on gives 3 and 1, off gives 1 and
            // 0. It also toggles whether the unit row can be clicked.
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

                        findViewById(R.id.ll_unitsel1_id).setAlpha(1.0f);
                        findViewById(R.id.ll_unitsel1_id).setClickable(true);
                    }
                }
            });


            // A new plan for a smart-tutor user, or an edited plan with no book (book_id 0), hides
            // the book and unit choices and forces ctype 3. Only the smart mode is then possible.
            if ((mPosition == -1 && !noSmartTutor()) || (dayNightListenerModel.getBook_id() == 0L && mPosition != -1)) {
                llBook.setVisibility(View.GONE);

                findViewById(R.id.ll_content2_id).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_content1_id).setVisibility(View.GONE);

                findViewById(R.id.ll_unitsel1_id).setVisibility(View.GONE);
                findViewById(R.id.ll_mode_id).setVisibility(View.GONE);
                findViewById(R.id.sb_autoupd1_id).setVisibility(View.GONE);

                dayNightListenerModel.setCtype(3);
            }

        } else if (dayNightListenerModel.getSubject() == 3) {  //英语
            llBook.setVisibility(View.VISIBLE);
            Log.e("Guan000", "mIsEnFtz2 = " + mIsEnFtz2);
            // The full English panel. It offers a unit or page choice, the mode radios, and the
            // auto-update switch that dims both choices while ctype is 3.
            if (mIsEnFtz2) {
                mSBAutoUpd = findViewById(R.id.sb_autoupd_id);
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

                LinearLayout content1 = findViewById(R.id.ll_content1_id);
                content1.setVisibility(View.VISIBLE);

                LinearLayout content2 = findViewById(R.id.ll_content2_id);
                content2.setVisibility(View.GONE);

                LinearLayout llMode = findViewById(R.id.ll_mode_id);
                llMode.setVisibility(View.VISIBLE);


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

                            findViewById(R.id.inc_unit_id).setAlpha(1.0f);
                            findViewById(R.id.inc_page_id).setAlpha(1.0f);
                            findViewById(R.id.rb_unit_id).setClickable(true);
                            findViewById(R.id.ll_unitsel_id).setClickable(true);
                            findViewById(R.id.rb_page_id).setClickable(true);
                            findViewById(R.id.ll_pagesel_id).setClickable(true);
                        }
                    }
                });

                // Mode 1 checks rb_modeen_id; any other value checks rb_modeboth_id. The radio
                // listener below writes the user's change back as 1 or 2.
                if (dayNightListenerModel.getMode() == 1) {
                    RadioButton modeen = findViewById(R.id.rb_modeen_id);
                    modeen.setChecked(true);

                    RadioButton modeboth = findViewById(R.id.rb_modeboth_id);
                    modeboth.setChecked(false);
                } else {
                    RadioButton modeen = findViewById(R.id.rb_modeen_id);
                    modeen.setChecked(false);

                    RadioButton modeboth = findViewById(R.id.rb_modeboth_id);
                    modeboth.setChecked(true);
                }

                RadioGroup mode = findViewById(R.id.rg_mode_id);
                mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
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
                            default:
                                break;
                        }

                    }
                });

                // Every ctype except 2, including smart mode 3, shows the unit selector as the
                // checked choice.
                boolean isUnitSel = (dayNightListenerModel.getCtype() != 2) ? true : false;
                if (isUnitSel) {
                    TextView tvUnitSel = findViewById(R.id.tv_unitsel_id);
                    RadioButton rb_unit = findViewById(R.id.rb_unit_id);
                    rb_unit.setChecked(true);
                    tvUnitSel.setVisibility(View.VISIBLE);

                    String unitName = dayNightListenerModel.getSection_name();
                    if (unitName != null && !unitName.equalsIgnoreCase("")) {
                        tvUnitSel.setText(unitName);
                    } else {
                        tvUnitSel.setText("请设置单元");
                    }

                    RadioButton rb_page = findViewById(R.id.rb_page_id);
                    rb_page.setChecked(false);
                    TextView tvPageSel = findViewById(R.id.tv_pagesel_id);
                    tvPageSel.setVisibility(View.INVISIBLE);
                } else {
                    RadioButton rb_page = findViewById(R.id.rb_page_id);
                    rb_page.setChecked(true);
                    TextView tvPageSel = findViewById(R.id.tv_pagesel_id);
                    tvPageSel.setVisibility(View.VISIBLE);

                    // A zero start or end page counts as unset. %2d pads single digits, so pages 3
                    // to 12 render as " 3页~12页".
                    if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                        tvPageSel.setText("请设置页码");
                    } else {
                        String pageStr = String.format("%2d页~%2d页",
                                dayNightListenerModel.getStart_page(),
                                dayNightListenerModel.getEnd_page());
                        tvPageSel.setText(pageStr);
                    }

                    RadioButton rb_unit = findViewById(R.id.rb_unit_id);
                    rb_unit.setChecked(false);
                    TextView tvUnitSel = findViewById(R.id.tv_unitsel_id);
                    tvUnitSel.setVisibility(View.INVISIBLE);
                }

                findViewById(R.id.tv_save_id).setEnabled(true);
            } else {
                Log.e("Guan4444", "mIsEnFtz2 = " + mIsEnFtz2);
                // Books without the ftz2 file only support a page range, so ctype is forced to 2.
                // The range is shown in tv_unitsel1_id of the second panel.
                dayNightListenerModel.setCtype(2);
                LinearLayout content1 = findViewById(R.id.ll_content1_id);
                content1.setVisibility(View.GONE);

                LinearLayout content2 = findViewById(R.id.ll_content2_id);
                content2.setVisibility(View.VISIBLE);

                findViewById(R.id.inc_auto_id).setVisibility(View.GONE);
                findViewById(R.id.inc_auto1_id).setVisibility(View.GONE);

                TextView tvPageSel = findViewById(R.id.tv_unitsel1_id);
                if (dayNightListenerModel.getStart_page() == 0 || dayNightListenerModel.getEnd_page() == 0) {
                    tvPageSel.setText("请设置页码");
                } else {
                    String pageStr = String.format("%2d页~%2d页",
                            dayNightListenerModel.getStart_page(),
                            dayNightListenerModel.getEnd_page());
                    tvPageSel.setText(pageStr);
                }

                LinearLayout llMode = findViewById(R.id.ll_mode_id);
                llMode.setVisibility(View.GONE);

                // A new plan on such a book cannot be saved and the user is told to set it on the
                // tablet. An existing plan can still be saved.
                if (mPosition == -1) {  //新建时禁掉
                    findViewById(R.id.tv_save_id).setEnabled(false);
                    tvPageSel.setEnabled(false);
                    UIUtils.showToast("所选教材不支持远程设置，请到平板端设置");
                } else {
                    findViewById(R.id.tv_save_id).setEnabled(true);
                }
            }

            // Same hiding rule as for Chinese, except that inc_auto1_id is made visible here.
            if ((mPosition == -1 && !noSmartTutor()) || (dayNightListenerModel.getBook_id() == 0L && mPosition != -1)) {
                llBook.setVisibility(View.GONE);

                findViewById(R.id.ll_content2_id).setVisibility(View.VISIBLE);
                findViewById(R.id.inc_auto1_id).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_content1_id).setVisibility(View.GONE);

                findViewById(R.id.ll_unitsel1_id).setVisibility(View.GONE);
                findViewById(R.id.ll_mode_id).setVisibility(View.GONE);
                findViewById(R.id.sb_autoupd1_id).setVisibility(View.GONE);

                dayNightListenerModel.setCtype(3);
            }
        } else if (dayNightListenerModel.getSubject() == 4 || dayNightListenerModel.getSubject() == 5 || dayNightListenerModel.getSubject() == 6 || dayNightListenerModel.getSubject() == 7 || dayNightListenerModel.getSubject() == 8) {
            //国学、故事、古诗文和早安、晚安音乐
            llBook.setVisibility(View.GONE);

            findViewById(R.id.inc_auto1_id).setVisibility(View.GONE);
            findViewById(R.id.ll_unitsel1_id).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_unitsel1_id).setAlpha(1.0f);
            findViewById(R.id.ll_unitsel1_id).setClickable(true);

            LinearLayout ll_content1 = findViewById(R.id.ll_content1_id);
            ll_content1.setVisibility(View.GONE);

            LinearLayout ll_content2 = findViewById(R.id.ll_content2_id);
            ll_content2.setVisibility(View.VISIBLE);

            TextView tvUnitSel = findViewById(R.id.tv_unitsel1_id);
            String unitName = dayNightListenerModel.getBook_name();
            if (unitName != null) {
                tvUnitSel.setText(dayNightListenerModel.getBook_name());
            } else {
                tvUnitSel.setText("请设置内容");
            }

            LinearLayout llMode = findViewById(R.id.ll_mode_id);
            llMode.setVisibility(View.GONE);
        }
    }

    private void updatePlayView() {
        // Every ptype other than 2 counts as play-by-duration and is written back as 1. This lets
        // checkParams, which rejects any other ptype, accept a model that arrived with ptype 0.
        boolean isPlayTime = (dayNightListenerModel.getPtype() == 2) ? false : true;

        if (isPlayTime) {
            dayNightListenerModel.setPtype(1);
        }

        if (isPlayTime) {
            RadioButton rb_tm = findViewById(R.id.rb_playtm_id);
            TextView tvPlayTm = findViewById(R.id.tv_playtm_id);
            rb_tm.setChecked(true);
            tvPlayTm.setVisibility(View.VISIBLE);

            int duration = dayNightListenerModel.getDuartion();
            if (duration != 0) {
                // The three patterns are handed to DateUtil.getDurationStr with the duration in
                // seconds. A zero duration shows the prompt instead.
                String durationStr = DateUtil.getDurationStr(new String[]{"%d秒", "%d分", "%d分%d秒"}, duration);
                tvPlayTm.setText(durationStr);
            } else {
                tvPlayTm.setText("请设置播放时长");
            }


            RadioButton rb_tms = findViewById(R.id.rb_playtms_id);
            TextView tvPlayTms = findViewById(R.id.tv_playtms_id);
            rb_tms.setChecked(false);
            tvPlayTms.setVisibility(View.INVISIBLE);
        } else {
            RadioButton rb_tm = findViewById(R.id.rb_playtm_id);
            TextView tvPlayTm = findViewById(R.id.tv_playtm_id);
            rb_tm.setChecked(false);
            tvPlayTm.setVisibility(View.INVISIBLE);

            RadioButton rb_tms = findViewById(R.id.rb_playtms_id);
            TextView tvPlayTms = findViewById(R.id.tv_playtms_id);
            rb_tms.setChecked(true);
            tvPlayTms.setVisibility(View.VISIBLE);

            // In count mode the text is the bare number, whereas updatePlayTms appends "次". A zero
            // count shows the prompt.
            int repeat_time = dayNightListenerModel.getRepeat_time();
            if (repeat_time != 0) {
                tvPlayTms.setText("" + repeat_time);
            } else {
                tvPlayTms.setText("请设置播放次数");
            }
        }
    }

    /**
     * Uses unpadded %d, unlike updateContentView. For English both text views are written because
     * either the full panel or the page-only panel may be the one on screen.
     */
    private void updatePage() {
        String pageStr = String.format("%d页~%d页",
                dayNightListenerModel.getStart_page(),
                dayNightListenerModel.getEnd_page());
        if (dayNightListenerModel.getSubject() == 1) { //同步语文
            TextView tvUnitSel = findViewById(R.id.tv_unitsel1_id);
            tvUnitSel.setText(pageStr);
        } else if (dayNightListenerModel.getSubject() == 3) {  //同步英语
            TextView tvPageSel = findViewById(R.id.tv_pagesel_id);
            tvPageSel.setText(pageStr);

            TextView tvUnitSel = findViewById(R.id.tv_unitsel1_id);
            tvUnitSel.setText(pageStr);
        }
    }

    /**
     * "everyday", "workday" and "holiday" are matched case-insensitively to fixed labels. Any
     * other string, such as a custom list of day codes, goes to DateUtil.getDaysStr. A null
     * repeat_day leaves the text unchanged.
     */
    private void updateRepeat() {
        TextView tvRepeat = findViewById(R.id.tv_repeat_id);
        String[] weekStr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};// 输出汉字
        if (dayNightListenerModel.getRepeat_day() == null) return;
        String valueStr =
                (dayNightListenerModel.getRepeat_day().equalsIgnoreCase("everyday")) ?
                        "每天" :
                        ((dayNightListenerModel.getRepeat_day().equalsIgnoreCase("workday")) ?
                                "工作日" :
                                ((dayNightListenerModel.getRepeat_day().equalsIgnoreCase("holiday") ?
                                "节假日" : DateUtil.getDaysStr(dayNightListenerModel.getRepeat_day()))));

        tvRepeat.setText(valueStr);
    }

    private void updateStartTime() {
        String startTimeStr = "";
        TextView tvStartTm = findViewById(R.id.tv_starttm_id);
        // A start time of 0 is treated as unset and shows an empty string. Otherwise the seconds
        // value is narrowed to int for DateUtil.getFormatHm.
        long time = dayNightListenerModel.getStart_time();
        if (time != 0L) {
            startTimeStr = DateUtil.getFormatHm((int) time);
        }
        tvStartTm.setText(startTimeStr);
    }

    private void updatePlayTime() {
        String durationStr = DateUtil.getDurationStr(new String[]{"%d秒", "%d分", "%d分%d秒"}, dayNightListenerModel.getDuartion());
        TextView tvPlayTm = findViewById(R.id.tv_playtm_id);
        tvPlayTm.setText(durationStr);
    }

    private void updatePlayTms() {
        String timesStr = "";
        timesStr = dayNightListenerModel.getRepeat_time() + "次";
        TextView tvPlayTms = findViewById(R.id.tv_playtms_id);
        tvPlayTms.setText(timesStr);
    }

    private void enterGuoXueActivity() {
        // The subject tells the content screen which list to show. The selection returns as the
        // ArrayList event handled by onGuoXueContentEvent.
        Intent intent = new Intent(this, GuoxueContentActivity.class);
        intent.putExtra("subject", dayNightListenerModel.getSubject());
        startActivity(intent);
    }

    private void enterSelectUnitActivity() {

        // Grades above 6 are refused before the unit screen opens. The grade comes from
        // onGetChildBook, onBookSelectedEvent or the type-2 book check.
        if (dayNightListenerModel.getGrade() > 6) {
            UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
            return;
        }

        Intent intent = new Intent(this, ContentActivity.class);

        Log.i(TAG, "dayNightListenerModel.getBook_id(): " + dayNightListenerModel.getBook_id());
        // A new plan passes -1 as sect_id, which means no preselected section. An edited plan
        // passes its saved section id.
        if (mPosition == -1) {  //新建
            intent.putExtra("page_id", dayNightListenerModel.getBook_id());
            intent.putExtra("sect_id", -1);
        } else {

            intent.putExtra("page_id", dayNightListenerModel.getBook_id());
            intent.putExtra("sect_id", dayNightListenerModel.getSection_id());
        }


        startActivity(intent);
    }

    /**
     * Shows the repeat choices and preselects the one matching repeat_day. The custom entry at
     * index 3 carries the current string so the dialog can show it.
     */
    public void popRepeatDlg() {
        List<SetRepeatModel> list = new ArrayList<SetRepeatModel>();
        String[] dateTitle = {"everyday", "workday", "holiday"};
        String[] dateTitle1 = {"每天", "仅国家法定工作日", "仅国家法定节假日", "自定义"};

        String dateStr = dayNightListenerModel.getRepeat_day();
        int index = 0;
        LogCat.debug(TAG, "dateStr =" + dateStr);
        // The fixed values map to indexes 0 to 2; for example, "workday" gives 1. split always
        // returns at least one element, so any other non-null string, such as "1,3,5", selects the
        // custom entry at index 3. A null repeat_day leaves index 0.
        if (dayNightListenerModel != null && dateStr != null) {
            boolean find = false;
            for (int i = 0; i < dateTitle.length; i++) {
                if (dateStr.equalsIgnoreCase(dateTitle[i])) {
                    find = true;
                    index = i;
                    break;
                }
            }
            if (!find) {  //未找到
                String[] sDate = dateStr.split(",");
                if (sDate != null && sDate.length != 0) {  //是否设置了自定义星期
                    index = 3;
                }
            }
        }

        for (int i = 0; i < dateTitle1.length; i++) {
            SetRepeatModel item = new SetRepeatModel();
            item.setTxtStr(dateTitle1[i]);
            if (i == index) {
                item.setSelFlag(true);
            } else {
                item.setSelFlag(false);
            }
            if (i == 3) {
                item.setJmpFlag(true);
                item.setRepeatStr(dayNightListenerModel.getRepeat_day());
            }
            list.add(item);
        }

        new XPopup.Builder(this)
                .asCustom(new SetRepeatPopupView(this, list, new SetRepeatPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is not used; this callback always opens the custom weekday
                        // dialog.
                        popDaysDlg();
                    }

                    @Override
                    public void onSure(String retStr) {
                        LogCat.debug(TAG, "retStr =" + retStr);
                        if (dayNightListenerModel != null) {
                            // The returned string is stored as is and rendered by updateRepeat.
                            dayNightListenerModel.setRepeat_day(retStr);
                            updateRepeat();
                        }
                    }
                }))
                .show();
    }

    /*
    弹出自定义日期界面
     */
    public void popDaysDlg() {
        // The list runs Monday to Sunday at indexes 0 to 6. Stored day codes 1 to 6 map to index
        // code - 1, and code 0 maps to Sunday at index 6. For example, "1,3,0" selects Monday,
        // Wednesday and Sunday.
        List<SetRepeatModel> list = new ArrayList<SetRepeatModel>();
        String[] daysTitle1 = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] daysSel = null;
        String daysStr = dayNightListenerModel.getRepeat_day();

        if (dayNightListenerModel != null && daysStr != null) {
            daysSel = daysStr.split(",");
        }
        if (daysTitle1.equals("everyday") || (daysTitle1.equals("workday")) ||
                (daysTitle1.equals("holiday"))) {

        } else {
            for (int i = 0; i < daysTitle1.length; i++) {
                SetRepeatModel item = new SetRepeatModel();
                item.setTxtStr(daysTitle1[i]);
                list.add(item);
            }
        }
        if (daysSel != null) {
            for (int i = 0; i < daysSel.length; i++) {
                try {
                    // A non-numeric part such as "everyday" throws NumberFormatException, and a
                    // code outside 0 to 7 throws IndexOutOfBoundsException. The catch below logs
                    // either one and skips that part, so nothing is selected for it.
                    int day = Integer.parseInt(daysSel[i]);
                    if (day == 0) {
                        list.get(6).setSelFlag(true);
                    } else {
                        list.get(day - 1).setSelFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("popDaysDlg", e.getLocalizedMessage());
                }
            }
        }
        new XPopup.Builder(this)
                .asCustom(new SetDaysPopupView(this, list, new SetDaysPopupView.OnItemClickListener() {
                    @Override
                    public void onSure(String retStr) {
                        LogCat.debug(TAG, "retStr1 =" + retStr);
                        if (dayNightListenerModel != null) {
                            dayNightListenerModel.setRepeat_day(retStr);
                            updateRepeat();
                        }
                    }

                    @Override
                    public void onItemClick(int position) {

                    }
                }))
                .show();
    }

    public void popPlayTmsDlg() {

        // The current count seeds the dialog. A confirmed value replaces repeat_time and is shown
        // with the "次" suffix.
        int times = dayNightListenerModel.getRepeat_time();

        new XPopup.Builder(this)
                .asCustom(new SetPlayTmsPopupView(this, new SetPlayTmsPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onSure(int times) {
                        if (dayNightListenerModel != null) {
                            dayNightListenerModel.setRepeat_time(times);
                            updatePlayTms();
                        }
                    }
                }, times))
                .show();
    }

    /**
     * 弹出滚轮选择界面
     *
     * @param tp 0 播放时长，1 起始时间，2 页码
     */
    public void popWheelDlg(int tp) {
        // Prepares the wheel dialog's initial values by kind. Only the page wheels get item lists;
        // the time wheels receive null lists.
        int first = 0;
        int second = 0;
        List<PickerItem> firstList = null;
        List<PickerItem> secondList = null;
        // Both wheels list pages 1 to total_page. With total_page 0 both lists are empty, which is
        // why onClick first loads the page count.
        if (tp == 2) {
            firstList = new ArrayList<PickerItem>();
            for (int i = 1; i <= dayNightListenerModel.getTotal_page(); i++) {
                PickerItem item = new PickerItem(i, "页");
                firstList.add(item);
            }
            secondList = new ArrayList<PickerItem>();
            for (int i = 1; i <= dayNightListenerModel.getTotal_page(); i++) {
                PickerItem item = new PickerItem(i, "页");
                secondList.add(item);
            }

            first = dayNightListenerModel.getStart_page();
            second = dayNightListenerModel.getEnd_page();
        } else if (tp == 1) {
            // Splits the start time in seconds into hour and minute. For example, 27000 gives 7
            // and 30; onSure below reverses this as 7 * 3600 + 30 * 60 = 27000.
            first = dayNightListenerModel.getStart_time() / 3600;  //将秒数转为时分秒
            second = dayNightListenerModel.getStart_time() % 3600 / 60;
        } else { //tp = 0;
            // The duration wheel starts at whole minutes, so 1800 seconds gives 30.
            first = dayNightListenerModel.getDuartion() / 60;
            second = 0;
        }

        new XPopup.Builder(this)
                .asCustom(new SetWheelPopupView(this, tp, firstList, secondList, new SetWheelPopupView.OnItemClickListener() {
                    @Override
                    public void onSure(int tp, int firstItem, int secordItem) {
                        if (tp == 1) {
                            Log.d("XPopup", "firstItem = " + firstItem + "secordItem = " + secordItem);
                            int startTime = firstItem * 3600 + secordItem * 60;
                            try {
                                if (dayNightListenerModel != null) {
                                    dayNightListenerModel.setStart_time(startTime);
                                    updateStartTime();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (dayNightListenerModel != null) {
                                // Start page 8 with end page 3 is rejected with a toast and the
                                // model keeps its old range. Equal pages are accepted.
                                if (firstItem > secordItem) {//审核信息
                                    UIUtils.showToast("起始页必须小于结束页!");
                                } else {
                                    dayNightListenerModel.setStart_page(firstItem);
                                    dayNightListenerModel.setEnd_page(secordItem);
                                    updatePage();
                                }
                            }
                        }
                    }

                    @Override
                    public void onItemClick(int position) {

                    }

                    @Override
                    public void onSure(int firstItem, int secordItem) {
                        if (dayNightListenerModel != null) {
                            dayNightListenerModel.setDuartion(secordItem * 60);
                            updatePlayTime();
                        }
                    }
                }, first, second))
                .show();
    }

    @Override
    public void onAddListenerPlan(DNListenerStatusModel statusModel) {
        Log.d(TAG, "onAddListenerPlan =" + statusModel.toString());
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (statusModel.getErrno() != 0) { //失败
            if (statusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(statusModel.getErrmsg());
            }
        } else {
            //成功
            finish();

            DayNightListenerUpdateEvent event = new DayNightListenerUpdateEvent();
            event.setPosition(mPosition);
            DNListenerModel temp = dayNightListenerModel;
            // temp is the same object as the field, not a copy. The server-assigned id is written
            // into the model itself, so a later edit has a list_id.
            temp.setList_id(statusModel.getData().getId());//设置id
            event.setDayNightListenerModel(temp);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel statusModel, List<Integer> listIds) {
    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel statusModel) {
        Log.d(TAG, "onUpdateListenerPlan =" + statusModel);
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (statusModel.getErrno() != 0) {
            if (statusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(statusModel.getErrmsg());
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
    public void onUpdateListenerPlan(DNListenerStatusModel statusModel, int id, int position) {
    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel model, int type) {
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
                // Error 7021 switches to the page-only English layout and disables save.
                if (model.getErrno() == 7021) {
                    mIsEnFtz2 = false;
                    updateContentView();
                    findViewById(R.id.tv_save_id).setEnabled(false);
                }
            }
        } else {
            // Stores the page count and immediately opens the page wheel that the user asked for
            // in onClick.
            if (type == 1) {  //总页数
                int totalPage = model.getData().getTotal_page();
                dayNightListenerModel.setTotal_page(totalPage);
                popWheelDlg(2);
            } else if (type == 2) {  //年级、课本检查
                dayNightListenerModel.setGrade(model.getData().getGrade());
                LogCat.debug(TAG, "contentModel = " + model);
                if (dayNightListenerModel.getSubject() == 3) {
                    String fileName = model.getData().getFile();
                    // An English file ending in "ftz2" enables the full panel and switches to
                    // smart mode (ctype 3, smart_listener 1).
                    if (fileName.endsWith("ftz2")) {
                        mIsEnFtz2 = true;
                        dayNightListenerModel.setCtype(3);
                        dayNightListenerModel.setSmart_listener(1);
                    } else {
                        mIsEnFtz2 = false;
                    }
                    Log.e("Guan", "fileName = " + fileName);
                    // Keeps only the part after the last dot. For example, "book.ftz2" becomes
                    // "ftz2"; a name without a dot is kept whole because lastIndexOf returns -1.
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                    updateContentView();
                } else {
                    String fileName = model.getData().getFile();
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                }

                // A book with no children cannot be configured remotely, so save is disabled.
                if (model.getData().getChildren() == null) {
                    UIUtils.showToast("该教材不支持远程设置早晚听");
                    findViewById(R.id.tv_save_id).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel planModel) {

    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel statusModel) {
    }

    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {
        if (childBookModel.getErrno() != 0) {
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
                if (yy != null && dayNightListenerModel.getSubject() == 3) {
                    String file = yy.getFile();
                    dayNightListenerModel.setBook_name(yy.getBookName());
                    dayNightListenerModel.setBook_id(yy.getBookId());
                    // Same ftz2 rule as the type-2 callback, applied early so setView below
                    // already draws the right panel.
                    if (file.endsWith("ftz2")) {
                        mIsEnFtz2 = true;
                        dayNightListenerModel.setCtype(3);
                        dayNightListenerModel.setSmart_listener(1);
                    } else {
                        mIsEnFtz2 = false;
                    }
                    Log.e("Guan", "fileName = " + file);
                    String suffix = file.substring(file.lastIndexOf(".") + 1);
                    Log.e("Guan", "suffix = " + suffix);
                    dayNightListenerModel.setFile(suffix);
                    getDayNightListenerBookSection(childBookModel.getData().getYy().getBookId(), 2);
                }

                ChildBookModel.Yw yw = childBookModel.getData().getYw();
                if (yw != null && dayNightListenerModel.getSubject() == 1) {
                    dayNightListenerModel.setBook_name(yw.getBookName());
                    dayNightListenerModel.setBook_id(yw.getBookId());

                    String file1 = yw.getFile();
                    String suffix1 = file1.substring(file1.lastIndexOf(".") + 1);
                    dayNightListenerModel.setFile(suffix1);
                    getDayNightListenerBookSection(childBookModel.getData().getYw().getBookId(), 2);
                }

                // Grades above 6 only warn here. enterSelectUnitActivity and addListenerPlan are
                // where such a book is actually blocked.
                if (childBookModel.getData().getGrade() > 6) {
                    UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
                }
                // Re-renders with the fetched book, even when neither book matched the subject.
                setView();
            }
            Log.e("Guan", "mIsEnFtz23333333 = " + mIsEnFtz2);
        }
    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean mBookDetailBean) {
    }

    @Override
    public void onError(Throwable e, int type) {
        // An unknown host or SSL failure shows its tip, and the progress dialog is dismissed.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * Fetches the bound device's current book. It returns quietly when there is no registration,
     * no valid binding, or no device matching the current IMEI.
     */
    private void getChildBook() {
        Log.i(TAG, "getChildBook: ");
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (!checkBindDeviceInfo()) {
            return;
        }
        DeviceListResponse.DataBean curDataBean = getCurDataBean();
        if (curDataBean == null) {
            KLog.e("bindinfo error");
            return;
        }

        // "uid" is the bound device's uid, while "sn" is derived from the account uid in the
        // registration response.
        String UID = curDataBean.getUid();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("uid", UID);

        // onUnsubscribe is called before each presenter request made by the save, smart-listener
        // and child-book builders.
        mPresenter.onUnsubscribe();
        mPresenter.getChildBook(map);
    }

    /**
     * Returns false after showing a toast for the first missing field. Book and section rules
     * depend on subject, and then schedule and play rules apply to every subject.
     */
    private boolean checkParams(DNListenerModel model) {
        if (model == null) {
            UIUtils.showToast("参数错误!");
            return false;
        }

        if (model.getSubject() == 1) {
            if (noSmartTutor()) {
                if (model.getBook_name() == null || TextUtils.isEmpty(model.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }
            }

            // Smart mode (ctype 3) needs no lesson. Any other ctype requires a section name.
            if (model.getCtype() != 3 && (model.getSection_name() == null || TextUtils.isEmpty(model.getSection_name()))) {
                UIUtils.showToast("请设置课时!");
                return false;
            }
        } else if (model.getSubject() == 3) {
            if (noSmartTutor()) {
                if (model.getBook_name() == null || TextUtils.isEmpty(model.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }
            }

            // With the full English panel, unit mode needs a section and page mode needs both
            // pages. The page-only panel checks only the page range; other ctypes pass.
            if (mIsEnFtz2) {
                if (model.getCtype() == 1) {
                    if (model.getSection_name() == null || TextUtils.isEmpty(model.getSection_name())) {
                        UIUtils.showToast("请设置单元!");
                        return false;
                    }
                } else if (model.getCtype() == 2) {
                    if ((model.getStart_page() == 0 || model.getEnd_page() == 0)) {
                        UIUtils.showToast("请设置页码!");
                        return false;
                    }
                }
            } else {
                if (model.getCtype() == 2) {
                    if ((model.getStart_page() == 0 || model.getEnd_page() == 0)) {
                        UIUtils.showToast("请设置页码!");
                        return false;
                    }
                }
            }
        } else if (model.getSubject() == 4 || model.getSubject() == 5 || model.getSubject() == 6 || model.getSubject() == 7 || model.getSubject() == 8) {
            if (model.getBook_name() == null || TextUtils.isEmpty(model.getBook_name())) {
                UIUtils.showToast("请设置内容!");
                return false;
            }
        }

        // A start time of 0 counts as unset. The play type must be exactly 1 or 2; 1 needs a
        // non-zero duration and 2 a non-zero repeat count.
        if (model.getRepeat_day() == null || TextUtils.isEmpty(model.getRepeat_day())) {
            UIUtils.showToast("请设置重复时间!");
            return false;
        }
        if (model.getStart_time() == 0) {
            UIUtils.showToast("请设置起始时间!");
            return false;
        }
        if (model.getPtype() == 1) {
            if (model.getDuartion() == 0) {
                UIUtils.showToast("请设置播放时长!");
                return false;
            }
        } else if (model.getPtype() == 2) {
            if (model.getRepeat_time() == 0) {
                UIUtils.showToast("请设置播放次数");
                return false;
            }
        } else {
            UIUtils.showToast("请选择播放方式!");
            return false;
        }
        return true;
    }

    private void addListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The grade gate and the smart-tutor override run before checkParams. The forced ctype 3
        // is therefore what gets validated and sent.
        if (dayNightListenerModel.getSubject() == 1 || dayNightListenerModel.getSubject() == 3) {
            if (dayNightListenerModel.getGrade() > 6) {
                UIUtils.showToast("很抱歉，暂时不支持高年级段教材");
                return;
            }

            if (!noSmartTutor()) {
                dayNightListenerModel.setCtype(3);
                dayNightListenerModel.setSmart_listener(1);
            }
        }
        if (!checkParams(dayNightListenerModel)) {
            return;
        }

        // Removing the dialog first keeps it from being added while still attached. commitNow runs
        // each transaction immediately, so the removal completes before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // "sn" combines Util.getUid8 of the account uid, a timestamp, and the MD5 of that same uid
        // value. Integer.valueOf throws NumberFormatException if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        map.put("subject", dayNightListenerModel.getSubject());
        // The book fields are sent only for a real book; content subjects have book_id 92 or a
        // picked id.
        if (dayNightListenerModel.getBook_id() > 0) {
            map.put("book_id", dayNightListenerModel.getBook_id());
            map.put("book_name", dayNightListenerModel.getBook_name());
        }
        // The content JSON always has type, file and total_page. ctype 1 adds the section, ctype 2
        // the page range, ctype 4 the joined id strings, and any other ctype (smart mode 3) adds
        // smart_listener.
        JSONObject contentObject = new JSONObject();
        contentObject.put("type", dayNightListenerModel.getCtype());
        contentObject.put("file", dayNightListenerModel.getFile());
        contentObject.put("total_page", dayNightListenerModel.getTotal_page());
        if (dayNightListenerModel.getCtype() == 1) {
            contentObject.put("section_id", dayNightListenerModel.getSection_id());
            contentObject.put("section_name", dayNightListenerModel.getSection_name());
        } else if (dayNightListenerModel.getCtype() == 2) {
            contentObject.put("start_page", dayNightListenerModel.getStart_page());
            contentObject.put("end_page", dayNightListenerModel.getEnd_page());
        } else if (dayNightListenerModel.getCtype() == 4) {
            contentObject.put("book_ids", dayNightListenerModel.getCbook_ids());
            contentObject.put("section_ids", dayNightListenerModel.getCsection_ids());
        } else {
            contentObject.put("smart_listener", dayNightListenerModel.getSmart_listener());
        }
        map.put("content", contentObject.toJSONString());
        map.put("repeat_day", dayNightListenerModel.getRepeat_day());
        map.put("start_time", dayNightListenerModel.getStart_time());

        // Play type 1 sends duration, plus continue_play for subjects 4 to 8. Any other type sends
        // repeat_time.
        JSONObject playObject = new JSONObject();
        playObject.put("type", dayNightListenerModel.getPtype());
        if (dayNightListenerModel.getPtype() == 1) {
            playObject.put("duration", dayNightListenerModel.getDuartion());
            if (dayNightListenerModel.getSubject() == 4 || dayNightListenerModel.getSubject() == 5 || dayNightListenerModel.getSubject() == 6 || dayNightListenerModel.getSubject() == 7 || dayNightListenerModel.getSubject() == 8) {  //国学、故事、古诗文、音乐
                playObject.put("continue_play", dayNightListenerModel.getContinue_play());
            }
        } else {
            playObject.put("repeat_time", dayNightListenerModel.getRepeat_time());
        }
        map.put("play", playObject.toJSONString());

        // "mode" is sent only for English books on the full ftz2 panel, where the mode radios are
        // shown.
        if (mIsEnFtz2 && dayNightListenerModel.getSubject() == 3) {
            map.put("mode", dayNightListenerModel.getMode());
        }
        map.put("status", dayNightListenerModel.getStatus());

        // 日志中不输出token
        Map<String, Object> logMap = new HashMap<String, Object>(map);
        logMap.remove("token");
        LogCat.debug(TAG, "map = " + logMap);
        mPresenter.onUnsubscribe();
        mPresenter.addListenerPlan(map);
    }

    private void updateListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // list_id 0 means the server id of the plan is unknown, so the update is refused before
        // validation.
        if (dayNightListenerModel.getList_id() == 0) {
            UIUtils.showToast("参数错误,请退出该界面重试");
            return;
        }
        Log.e("Guan", "updateListenerPlan = " + dayNightListenerModel);

        if (!checkParams(dayNightListenerModel)) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        // Apart from this "id" and the absence of the grade gate and smart-tutor override, the map
        // matches what addListenerPlan builds.
        map.put("id", dayNightListenerModel.getList_id());
        map.put("subject", dayNightListenerModel.getSubject());
        if (dayNightListenerModel.getBook_id() > 0) {
            map.put("book_id", dayNightListenerModel.getBook_id());
            map.put("book_name", dayNightListenerModel.getBook_name());
        }
        JSONObject contentObject = new JSONObject();
        contentObject.put("type", dayNightListenerModel.getCtype());
        contentObject.put("file", dayNightListenerModel.getFile());
        contentObject.put("total_page", dayNightListenerModel.getTotal_page());
        if (dayNightListenerModel.getCtype() == 1) {
            contentObject.put("section_id", dayNightListenerModel.getSection_id());
            contentObject.put("section_name", dayNightListenerModel.getSection_name());
        } else if (dayNightListenerModel.getCtype() == 2) {
            contentObject.put("start_page", dayNightListenerModel.getStart_page());
            contentObject.put("end_page", dayNightListenerModel.getEnd_page());
        } else if (dayNightListenerModel.getCtype() == 4) {
            contentObject.put("book_ids", dayNightListenerModel.getCbook_ids());
            contentObject.put("section_ids", dayNightListenerModel.getCsection_ids());
        } else {
            contentObject.put("smart_listener", dayNightListenerModel.getSmart_listener());
        }
        map.put("content", contentObject.toJSONString());
        map.put("repeat_day", dayNightListenerModel.getRepeat_day());
        map.put("start_time", dayNightListenerModel.getStart_time());

        JSONObject playObject = new JSONObject();
        playObject.put("type", dayNightListenerModel.getPtype());
        if (dayNightListenerModel.getPtype() == 1) {
            playObject.put("duration", dayNightListenerModel.getDuartion());
            if (dayNightListenerModel.getSubject() == 4 || dayNightListenerModel.getSubject() == 5 || dayNightListenerModel.getSubject() == 6 || dayNightListenerModel.getSubject() == 7 || dayNightListenerModel.getSubject() == 8) {  //国学、故事、古诗文、音乐
                playObject.put("continue_play", dayNightListenerModel.getContinue_play());
            }
        } else {
            playObject.put("repeat_time", dayNightListenerModel.getRepeat_time());
        }
        map.put("play", playObject.toJSONString());

        if (mIsEnFtz2 && dayNightListenerModel.getSubject() == 3) {
            map.put("mode", dayNightListenerModel.getMode());
        }
        map.put("status", dayNightListenerModel.getStatus());

        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(map);
    }

    /**
     * Sends only the smart_listener flag for the device, signed the same way as the save requests.
     */
    private void updateSmartListener(int value) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        map.put("smart_listener", value);
        mPresenter.onUnsubscribe();
        mPresenter.updateSmartListener(map);
    }

    private void getDayNightListenerBookSection(long bookID, int ctype) {
        Log.d("Guan", "bookID = " + bookID);
        if (mMobileRegisterResponse == null) {
            return;
        }
        // A book id of 0 means no book is chosen, so the request is skipped with a prompt. The
        // ctype argument is passed through to the callback as its type.
        if (bookID == 0) {
            UIUtils.showToast("请先设置教材");
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("book_id", bookID);

        mPresenter.getDayNightListenerBookSection(map, ctype);
    }

    /**
     * The bind info must have all three responses loaded. A loaded but empty device list shows the
     * "bind a device first" toast; missing responses return false silently.
     */
    private boolean checkBindDeviceInfo() {
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null &&
                MyApp.getInstance().getBindInfo().getMineProfileResponse() != null &&
                MyApp.getInstance().getBindInfo().getDeviceListResponse() != null) {
            List<DeviceListResponse.DataBean> list = MyApp.getInstance()
                    .getBindInfo().getDeviceListResponse().getData();
            if (list.size() == 0) {
                UIUtils.showToast(R.string.please_bind_device_first_text);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns the first device whose IMEI equals the currently bound IMEI, or null when none
     * matches.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        String curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        List<DeviceListResponse.DataBean> deviceList = MyApp.getInstance()
                .getBindInfo().getDeviceListResponse().getData();
        DeviceListResponse.DataBean bean = null;
        for (DeviceListResponse.DataBean dataBean : deviceList) {
            if (curBindImei.equals(dataBean.getImei())) {
                bean = dataBean;
                break;
            }
        }
        return bean;
    }

}
