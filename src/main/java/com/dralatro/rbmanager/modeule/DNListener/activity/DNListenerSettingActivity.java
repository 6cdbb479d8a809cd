/*
 * Lets the user create or edit one day/night listening plan, held in a single DNListenerModel that
 * every handler in the class reads and writes. A position of -1 starts a new plan from a subject-3
 * default and lets the user pick the subject; any other position edits the model passed in and
 * keeps its subject fixed. Choices made on other screens (book, unit, content) arrive through
 * EventBus subscribers, which are registered in initListener and unregistered in onDestroy. Time,
 * page, count and repeat choices come from XPopup dialogs whose callbacks change the model and
 * refresh only the text they affect. On save, checkParams validates the model, then
 * addListenerPlan or updateListenerPlan flattens it into a request map with JSON "content" and
 * "play" strings for the presenter. A successful response posts a DayNightListenerUpdateEvent
 * carrying the model and position, then finishes the activity.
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
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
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
 * Serves as the presenter's view and as the click handler for the layout's rows. Only the add,
 * update and book-section callbacks do any work; the other view callbacks have empty bodies.
 */
public class DNListenerSettingActivity extends BaseActivity<DNListenerPresenter> implements IDNListenerView, View.OnClickListener {

    private static final String TAG = "DayNightSettingActivity";
    private TextView tv_subject;
    private ImageView iv_subject_arrow;
    private TextView tvBokName;
    private ImageView iv_book_arrow;
    private LinearLayout llBook;
    private SwitchButton mSBAutoUpd;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Login data read in initData. Its uid and access_token sign every request, and while it is
     * null the request helpers return without doing anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The plan being edited. Subscribers, dialog callbacks and click cases all change this one
     * object, onSaveInstanceState parcels it, and the success callbacks send it in the update
     * event.
     */
    private DNListenerModel mListenerModel;
    /**
     * Device identifier from the intent. It is sent with add and update requests and passed on to
     * BookActivity.
     */
    private String mImei;
    /**
     * -1 marks a new plan: the subject row is clickable, the unit screen gets sect_id -1, and save
     * calls addListenerPlan. Any other value edits an existing plan and is echoed back in the
     * update event.
     */
    private int mPosition = -1;
    /**
     * Arrives from the intent as an int, where 1 means true, but is saved and restored as a
     * boolean. It is only passed to SubjectPopupWindow.
     */
    private boolean support_junior_high = false;
    /**
     * Created on the first subject click and then reused, so its listener is attached once.
     */
    private SubjectPopupWindow mSubjectPopupWindow;
    /**
     * Read from the intent and kept across recreation, but not otherwise used in this class.
     */
    private int smart_tutor = 0;

    /**
     * Writes under the same keys that initView reads back, so a recreated activity keeps unsaved
     * edits along with the mode flags.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("position", mPosition);
        outState.putInt("smart_tutor", smart_tutor);
        outState.putParcelable("daynightmodel", mListenerModel);
        outState.putBoolean("support_junior_high", support_junior_high);
    }

    /**
     * Prefers the saved bundle over the intent so that recreation does not discard edits. Views
     * are looked up after the state is restored, because updateSubject and initPage read both the
     * views and the model.
     */
    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mPosition = savedInstanceState.getInt("position", -1);
            smart_tutor = savedInstanceState.getInt("smart_tutor", 0);
            mListenerModel = savedInstanceState.getParcelable("daynightmodel");
            support_junior_high = savedInstanceState.getBoolean("support_junior_high", false);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mPosition = getIntent().getIntExtra("position", -1);
            smart_tutor = getIntent().getIntExtra("smart_tutor", 0);
            mListenerModel = getIntent().getParcelableExtra("daynightmodel");
            // The intent carries the flag as an int, so only the value 1 turns it on; a missing
            // extra falls back to 0 and leaves it false.
            support_junior_high = (getIntent().getIntExtra("support_junior_high", 0) == 1);
        }
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        iv_subject_arrow = (ImageView) findViewById(R.id.subject_right_arrow);
        tvBokName = (TextView) findViewById(R.id.tv_bn_id);
        iv_book_arrow = (ImageView) findViewById(R.id.book_right_arrow);
        llBook = (LinearLayout) findViewById(R.id.ll_book);
        mSBAutoUpd = (SwitchButton) findViewById(R.id.sb_autoupd_id);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
        // A new plan runs updateSubject(3), which creates the model if the intent had none and
        // overwrites its content and schedule fields with defaults. When editing, the arrow is
        // hidden because initPage installs the subject click listener only for -1.
        if (mPosition == -1) {
            updateSubject(3);
        } else {
            iv_subject_arrow.setVisibility(View.INVISIBLE);
            initPage();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initListener; without it the bus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // If no login data is stored, relogin is started. The request helpers then find the field
        // null and send nothing.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Registering here lets the main-thread subscribers below receive selections made on the
        // screens this activity opens.
        EventBus.getDefault().register(this);
        findViewById(R.id.guoxue_content_id).setOnClickListener(this);
        // Checked selects automatic content (ctype 3, smart_listener 1); unchecked selects
        // unit-based content (ctype 1, smart_listener 0). The content area is then redrawn for the
        // new ctype.
        mSBAutoUpd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mListenerModel.setCtype(3);
                    mListenerModel.setSmart_listener(1);
                } else {
                    mListenerModel.setCtype(1);
                    mListenerModel.setSmart_listener(0);
                }
                updateContentView();
            }
        });
    }

    /**
     * A new book makes the old section and page range meaningless, so they are reset and save is
     * enabled again. For subjects other than 10 and 11, a section request with actionType 2
     * follows, and its response stores total_page and the book's grade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookSelectedEvent(DNBookModel.Book book) {
        Log.i(TAG, "onBookSelectedEvent: " + book);
        findViewById(R.id.tv_save_id).setEnabled(true);
        mListenerModel.setBook_name(book.getName());
        mListenerModel.setBook_id(Long.parseLong(book.getId()));
        mListenerModel.setGrade(book.getGrade());
        mListenerModel.setSection_name("");
        mListenerModel.setSection_id(0L);
        mListenerModel.setStart_page(0);
        mListenerModel.setTotal_page(0);
        if (mListenerModel.getSubject() != 10 && mListenerModel.getSubject() != 11) {
            getDayNightListenerBookSection(Long.parseLong(book.getId()), 2);
        }
        updateContentView();
    }

    /**
     * Applies a unit chosen on another screen. The start page is left as it is; total_page comes
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateUnitEvent(DayNightListenerUpdateUnitEvent event) {
        mListenerModel.setSection_name(event.getSection_name());
        mListenerModel.setSection_id(event.getSection_id());
        mListenerModel.setTotal_page(event.getTotal_page());
        updateContentView();
    }

    /**
     * Subject 4 stores the top-level book ids, while every other subject that reaches here stores
     * the id of each selected leaf. Both paths write book_id, book_name, cbook_ids and
     * csection_ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuoXueContentEvent(ArrayList<GuoXueModel.Book> content) {
        Log.i(TAG, "onGuoXueContentEvent: " + content.size());
        if (mListenerModel.getSubject() == 4) {
            handleForGuoXue(content);
        } else {
            handleForNightMorning(content);
        }

        updateContentView();
    }

    /**
     * Builds three strings from the content tree: names joined by ",", top-level book ids joined
     * by ">", and first article ids joined by ">". For example, book 5 with no children and first
     * article 11, plus book 7 whose child group "C" has two selected entries with first articles
     * 21 and 22, gives name "A,C(2)篇", ids "5>7" and secs "11>21>22".
     */
    private void handleForGuoXue(ArrayList<GuoXueModel.Book> content) {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();
        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            // A top-level book with no children is taken whole, without an isSel check, and only
            // its first article id is recorded.
            if (book.getChildren() == null) {
                secsBuilder.append(book.getArticleIds()[0]);
                secsBuilder.append(">");
                nameBuilder.append(book.getName());
                nameBuilder.append(",");
            } else {
                StringBuilder sb = new StringBuilder();
                List<GuoXueModel.Children> childList = book.getChildren();
                for (GuoXueModel.Children children : childList) {
                    // Child entries without children count only when isSel is set. Entries one
                    // level deeper are counted instead, and their parent's name is shown once with
                    // the count in brackets.
                    if (children.getChildren() == null) {
                        if (children.isSel()) {
                            secsBuilder.append(children.getArticleIds()[0]);
                            secsBuilder.append(">");
                            sb.append(children.getName());
                            sb.append(",");
                        }
                    } else {
                        int cnt = 0;
                        List<GuoXueModel.Children> cList = children.getChildren();
                        for (GuoXueModel.Children ch : cList) {
                            if (ch.isSel()) {
                                cnt++;
                                secsBuilder.append(ch.getArticleIds()[0]);
                                secsBuilder.append(">");
                            }
                        }
                        if (cnt > 0) {
                            sb.append(children.getName());
                            sb.append("(" + cnt + ")篇");
                            sb.append(",");
                        }
                    }
                }
                // Drops the comma after the last child entry before adding the joined names to the
                // book-level list.
                String childName = sb.substring(0, sb.length() - 1);
                LogCat.info(TAG, "childName = " + childName);
                nameBuilder.append(childName);
                nameBuilder.append(",");
            }
            // Every top-level book in the list adds its own id here, whatever was selected inside
            // it.
            idsBuilder.append(book.getId());
            idsBuilder.append(">");
        }

        Log.i(TAG, "onGuoXueContentEvent: " + "idsBuilder  = " + idsBuilder.toString());

        // Each builder ends with a separator, so the last character is dropped from each one.
        String name = nameBuilder.substring(0, nameBuilder.length() - 1);

        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);
        Log.i(TAG, "onGuoXueContentEvent: " + "ids  = " + ids);
        long book_id = 0;
        // With more than one id, the plan's book_id is set to the fixed value 92. With exactly one
        // id, that id is parsed and used, so "5>7" gives 92 and "5" gives 5.
        if (ids.contains(">")) {
            book_id = 92;
        } else {
            book_id = Long.parseLong(ids);
        }
        mListenerModel.setBook_id(book_id);
        mListenerModel.setBook_name(name);

        Log.i(TAG, "onGuoXueContentEvent: " + "ids  = " + ids);
        Log.i(TAG, "onGuoXueContentEvent: " + "secs  = " + secs);
        // When ctype is 4, these two strings are sent as book_ids and section_ids inside the
        // content JSON.
        mListenerModel.setCbook_ids(ids);
        mListenerModel.setCsection_ids(secs);
    }

    /**
     * Same walk as handleForGuoXue, except the ids list gets the id of each selected item (a whole
     * top-level book, a child, or a grandchild) instead of the top-level book id. So ids and secs
     * have one entry per selected item; a single selected entry with id 40 gives ids "40" and
     * book_id 40.
     */
    private void handleForNightMorning(ArrayList<GuoXueModel.Book> content) {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder secsBuilder = new StringBuilder();
        for (GuoXueModel.Book book : content) {
            LogCat.info(TAG, "content = " + content);
            if (book.getChildren() == null) {
                idsBuilder.append(book.getId());
                idsBuilder.append(">");
                secsBuilder.append(book.getArticleIds()[0]);
                secsBuilder.append(">");
                nameBuilder.append(book.getName());
                nameBuilder.append(",");
            } else {
                StringBuilder sb = new StringBuilder();
                List<GuoXueModel.Children> childList = book.getChildren();
                for (GuoXueModel.Children children : childList) {
                    if (children.getChildren() == null) {
                        if (children.isSel()) {
                            idsBuilder.append(children.getId());
                            idsBuilder.append(">");
                            secsBuilder.append(children.getArticleIds()[0]);
                            secsBuilder.append(">");
                            sb.append(children.getName());
                            sb.append(",");
                        }
                    } else {
                        int cnt = 0;
                        List<GuoXueModel.Children> cList = children.getChildren();
                        for (GuoXueModel.Children ch : cList) {
                            if (ch.isSel()) {
                                cnt++;
                                idsBuilder.append(ch.getId());
                                idsBuilder.append(">");
                                secsBuilder.append(ch.getArticleIds()[0]);
                                secsBuilder.append(">");
                            }
                        }
                        if (cnt > 0) {
                            sb.append(children.getName());
                            sb.append("(" + cnt + ")篇");
                            sb.append(",");
                        }
                    }
                }
                String childName = sb.substring(0, sb.length() - 1);
                LogCat.info(TAG, "childName = " + childName);
                nameBuilder.append(childName);
                nameBuilder.append(",");
            }

        }

        Log.i(TAG, "onGuoXueContentEvent: " + "idsBuilder  = " + idsBuilder.toString());

        String name = nameBuilder.substring(0, nameBuilder.length() - 1);

        String ids = idsBuilder.substring(0, idsBuilder.length() - 1);
        String secs = secsBuilder.substring(0, secsBuilder.length() - 1);
        Log.i(TAG, "onGuoXueContentEvent: " + "ids  = " + ids);
        long book_id = 0;
        if (ids.contains(">")) {
            book_id = 92;
        } else {
            book_id = Long.parseLong(ids);
        }
        Log.i(TAG, "onGuoXueContentEvent: " + "name  = " + name);
        Log.i(TAG, "onGuoXueContentEvent: " + "book_id  = " + book_id);
        mListenerModel.setBook_id(book_id);
        mListenerModel.setBook_name(name);

        Log.i(TAG, "onGuoXueContentEvent: " + "ids  = " + ids);
        Log.i(TAG, "onGuoXueContentEvent: " + "secs  = " + secs);
        mListenerModel.setCbook_ids(ids);
        mListenerModel.setCsection_ids(secs);
    }

    /**
     * Resets the model for a newly chosen subject and then redraws the whole page. Whatever
     * subject is chosen, the schedule goes back to the defaults at the bottom, so the earlier
     * repeat and time settings are lost.
     */
    private void updateSubject(int subject) {
        if (mListenerModel == null) {
            mListenerModel = new DNListenerModel();
        }
        mListenerModel.setSubject(subject);

        Log.i(TAG, "updateSubject: " + subject);
        switch (subject) {
            // Subject 1 starts in automatic mode (ctype 3, smart_listener 1) with no book or
            // section. When Util.isDesk() is true it falls back to unit mode (ctype 1) without
            // smart listening.
            case 1:
                mListenerModel.setCtype(3);
                mListenerModel.setSection_id(0);
                mListenerModel.setSection_name(null);
                mListenerModel.setSmart_listener(1);
                mListenerModel.setBook_id(0);
                mListenerModel.setBook_name(null);
                mListenerModel.setGrade(0);
                findViewById(R.id.tv_save_id).setEnabled(true);
                if (Util.isDesk()) {
                    mListenerModel.setSmart_listener(0);
                    mListenerModel.setCtype(1);
                }
                break;
            // Like subject 1, but mode is also set to 2, which updateMode shows as the second mode
            // radio button being checked.
            case 3:
                mListenerModel.setSection_id(0);
                mListenerModel.setCtype(3);
                mListenerModel.setSmart_listener(1);
                mListenerModel.setMode(2);
                mListenerModel.setSection_name(null);
                mListenerModel.setBook_id(0);
                mListenerModel.setGrade(0);
                mListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                if (Util.isDesk()) {
                    mListenerModel.setSmart_listener(0);
                    mListenerModel.setCtype(1);
                }
                break;
            // Content subjects use ctype 4. Only the book name is cleared; book_id, grade and
            // section keep their earlier values until handleForGuoXue or handleForNightMorning
            // replaces them.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                mListenerModel.setCtype(4);
                mListenerModel.setSmart_listener(0);
                mListenerModel.setBook_name(null);
                findViewById(R.id.tv_save_id).setEnabled(true);
                break;
            // Unit-based with everything cleared. This case does not touch the save button's
            // enabled state.
            case 10:
                mListenerModel.setCtype(1);
                mListenerModel.setSmart_listener(0);
                mListenerModel.setBook_id(0);
                mListenerModel.setGrade(0);
                mListenerModel.setBook_name(null);
                mListenerModel.setSection_id(0);
                mListenerModel.setSection_name(null);
                break;
            // Same as subject 10, with mode also set to 2.
            case 11:
                mListenerModel.setCtype(1);
                mListenerModel.setSmart_listener(0);
                mListenerModel.setBook_id(0);
                mListenerModel.setGrade(0);
                mListenerModel.setBook_name(null);
                mListenerModel.setSection_id(0);
                mListenerModel.setSection_name(null);
                mListenerModel.setMode(2);
                break;
            default:
                break;
        }
        // Default schedule: repeat every day, 5 plays, start at 7 * 3600 = 25200 seconds after
        // midnight (07:00), and duration 30 * 60 = 1800 seconds.
        mListenerModel.setRepeat_day("everyday");
        mListenerModel.setRepeat_time(5);
        mListenerModel.setStart_time(7 * 3600);
        mListenerModel.setDuartion(30 * 60);
        initPage();
    }

    /**
     * Installs the subject picker only for a new plan, then refreshes each section from the model
     * in turn. updateMode also attaches the mode radio listener.
     */
    private void initPage() {
        if (mPosition == -1) {
            RelativeLayout rr_subject = (RelativeLayout) findViewById(R.id.rr_subject);
            rr_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSubjectPopupWindow(rr_subject);
                }
            });
        }


        updateSubject();
        updateContentView();
        updateRepeat();
        updateStartTime();
        updatePlayView();

        // Runs last because it attaches the mode listener only after the radio buttons have been
        // set from the model.
        updateMode();
    }

    private void updateSubject() {
        // Shows the subject's label through Constant.subjectName using the model's numeric
        // subject.
        tv_subject.setText(Constant.subjectName(mListenerModel.getSubject()));
    }

    /**
     * Decides what the content area shows from the subject and ctype, then sets the unit and page
     * labels. A ctype of 2 selects page mode, and any other value selects unit mode in the radio
     * buttons.
     */
    private void updateContentView() {
        View book_content_view = findViewById(R.id.book_content_id);
        View recomend_content_view = findViewById(R.id.ll_auto_recommend);
        View book_auto_view = findViewById(R.id.book_auto_id);
        View guoxue_view = findViewById(R.id.guoxue_content_id);
        View unit_view = findViewById(R.id.inc_unit_id);
        View page_view = findViewById(R.id.inc_page_id);
        RadioButton rbUnit = (RadioButton) findViewById(R.id.rb_unit_id);
        RadioButton rbPage = (RadioButton) findViewById(R.id.rb_page_id);

        TextView guoxue_content_view = (TextView) findViewById(R.id.tv_guoxue_content_id);

        String bookName = mListenerModel.getBook_name();
        // Hidden by default and made visible again only for subjects 4 to 8.
        guoxue_view.setVisibility(View.GONE);
        switch (mListenerModel.getSubject()) {
            case 1:


                // ctype 3 means automatic content, so the manual book area is hidden and the
                // switch is shown on. Subject 1's manual mode hides the unit radio button and the
                // page row, so it is unit-only.
                if (mListenerModel.getCtype() == 3) {
                    mSBAutoUpd.setChecked(true);
                    book_content_view.setVisibility(View.GONE);
                    book_auto_view.setVisibility(View.VISIBLE);
                    recomend_content_view.setVisibility(View.VISIBLE);

                } else {
                    mSBAutoUpd.setChecked(false);
                    recomend_content_view.setVisibility(View.VISIBLE);
                    rbUnit.setVisibility(View.GONE);
                    book_content_view.setVisibility(View.VISIBLE);
                    unit_view.setVisibility(View.VISIBLE);
                    page_view.setVisibility(View.GONE);
                    book_auto_view.setVisibility(View.VISIBLE);
                }

                if (bookName == null || bookName.isEmpty()) {
                    tvBokName.setText("请选择教材");
                } else {
                    tvBokName.setText(bookName);
                }
                // On desk devices the recommendation row stays hidden, whatever the branch above
                // did.
                if (Util.isDesk()) {
                    recomend_content_view.setVisibility(View.GONE);
                }
                guoxue_content_view.setText("");
                break;
            case 3:

                // Subject 3's manual mode shows both the unit and page options.
                if (mListenerModel.getCtype() == 3) {
                    mSBAutoUpd.setChecked(true);
                    recomend_content_view.setVisibility(View.VISIBLE);
                    book_content_view.setVisibility(View.GONE);
                    book_auto_view.setVisibility(View.VISIBLE);

                } else {
                    mSBAutoUpd.setChecked(false);
                    recomend_content_view.setVisibility(View.VISIBLE);
                    rbUnit.setVisibility(View.VISIBLE);
                    book_content_view.setVisibility(View.VISIBLE);
                    unit_view.setVisibility(View.VISIBLE);
                    page_view.setVisibility(View.VISIBLE);
                    book_auto_view.setVisibility(View.VISIBLE);
                }
                if (bookName == null || bookName.isEmpty()) {
                    tvBokName.setText("请选择教材");
                } else {
                    tvBokName.setText(bookName);
                }
                if (Util.isDesk()) {
                    recomend_content_view.setVisibility(View.GONE);
                }
                guoxue_content_view.setText("");
                break;

            // Content subjects hide the book views and show the joined names produced by the
            // content handlers, or a prompt when there are none.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                recomend_content_view.setVisibility(View.VISIBLE);
                book_auto_view.setVisibility(View.GONE);
                guoxue_view.setVisibility(View.VISIBLE);
                book_content_view.setVisibility(View.GONE);
                if (bookName == null || bookName.isEmpty()) {
                    guoxue_content_view.setText("请设置内容");
                } else {
                    guoxue_content_view.setText(bookName);
                }
                tvBokName.setText("");
                break;
            // Subjects 10 and 11 hide the recommendation row and allow units only. In automatic
            // mode this branch leaves the recommendation row's visibility unchanged.
            case 10:
            case 11:
                if (mListenerModel.getCtype() == 3) {
                    mSBAutoUpd.setChecked(true);
                    book_content_view.setVisibility(View.GONE);
                    book_auto_view.setVisibility(View.VISIBLE);

                } else {
                    mSBAutoUpd.setChecked(false);
                    recomend_content_view.setVisibility(View.GONE);
                    rbUnit.setVisibility(View.GONE);
                    book_content_view.setVisibility(View.VISIBLE);
                    unit_view.setVisibility(View.VISIBLE);
                    page_view.setVisibility(View.GONE);
                    book_auto_view.setVisibility(View.VISIBLE);
                }

                if (bookName == null || bookName.isEmpty()) {
                    tvBokName.setText("请选择教材");
                } else {
                    tvBokName.setText(bookName);
                }
                guoxue_content_view.setText("");
                break;
        }

        TextView tv_unitsel = (TextView) findViewById(R.id.tv_unitsel_id);
        TextView tv_pagesel = (TextView) findViewById(R.id.tv_pagesel_id);

        String sectionName = mListenerModel.getSection_name();
        if (sectionName == null || sectionName.equalsIgnoreCase("")) {
            tv_unitsel.setText("请设置单元");
        } else {
            tv_unitsel.setText(sectionName);
        }

        // A page range is shown only when both ends are non-zero. The %2d pads single digits, so a
        // range of 3 to 12 shows as " 3页~12页".
        if (mListenerModel.getStart_page() == 0 || mListenerModel.getEnd_page() == 0) {
            tv_pagesel.setText("请设置页码");
        } else {
            tv_pagesel.setText(String.format("%2d页~%2d页", mListenerModel.getStart_page(), mListenerModel.getEnd_page()));
        }

        // Only one of the page and unit labels is visible at a time; INVISIBLE keeps both rows the
        // same height.
        if (mListenerModel.getCtype() == 2) {
            rbUnit.setChecked(false);
            rbPage.setChecked(true);
            tv_pagesel.setVisibility(View.VISIBLE);
            tv_unitsel.setVisibility(View.INVISIBLE);
        } else {
            rbUnit.setChecked(true);
            rbPage.setChecked(false);
            tv_pagesel.setVisibility(View.INVISIBLE);
            tv_unitsel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three keywords map to fixed labels. Any other value is treated as a list of day numbers
     * and passed to DateUtil.getDaysStr. A missing model or value leaves the label unchanged.
     */
    private void updateRepeat() {
        TextView tv_repeat = (TextView) findViewById(R.id.tv_repeat_id);
        if (mListenerModel == null) {
            return;
        }
        if (mListenerModel.getRepeat_day() == null) {
            return;
        }
        tv_repeat.setText(mListenerModel.getRepeat_day().equalsIgnoreCase("everyday") ? "每天" :
                (mListenerModel.getRepeat_day().equalsIgnoreCase("workday") ? "工作日" :
                        (mListenerModel.getRepeat_day().equalsIgnoreCase("holiday") ? "节假日" :
                                DateUtil.getDaysStr(mListenerModel.getRepeat_day()))));
    }

    private void updateStartTime() {
        TextView tv_start_time = (TextView) findViewById(R.id.tv_starttm_id);
        // start_time is in seconds after midnight, and a value of 0 shows as empty text.
        long stime = mListenerModel.getStart_time();
        tv_start_time.setText(stime == 0 ? "" : DateUtil.getFormatHm((int) stime));
    }

    /**
     * A ptype of 2 means a play count. Any other value, including an unset 0, is rewritten to 1
     * (play by duration), so this view refresh also normalises the model.
     */
    private void updatePlayView() {
        boolean isPlayMode = false;
        if (mListenerModel.getPtype() == 2) {
            isPlayMode = false;
        } else {
            mListenerModel.setPtype(1);
            isPlayMode = true;
        }

        if (isPlayMode) {
            RadioButton rbPLayTm = (RadioButton) findViewById(R.id.rb_playtm_id);
            TextView tv_playtm = (TextView) findViewById(R.id.tv_playtm_id);
            rbPLayTm.setChecked(true);
            tv_playtm.setVisibility(View.VISIBLE);
            int duration = mListenerModel.getDuartion();
            if (duration != 0) {
                // getDuartion is in seconds and is formatted with one of three patterns: seconds
                // only, minutes only, or minutes and seconds.
                tv_playtm.setText(DateUtil.getDurationStr(new String[]{"%d秒", "%d分", "%d分%d秒"}, duration));
            } else {
                tv_playtm.setText("请设置播放时长");
            }

            RadioButton rbPLayTms = (RadioButton) findViewById(R.id.rb_playtms_id);
            TextView tv_playtms = (TextView) findViewById(R.id.tv_playtms_id);
            rbPLayTms.setChecked(false);
            tv_playtms.setVisibility(View.INVISIBLE);
        } else {
            RadioButton rbPLayTm = (RadioButton) findViewById(R.id.rb_playtm_id);
            TextView tv_playtm = (TextView) findViewById(R.id.tv_playtm_id);
            rbPLayTm.setChecked(false);
            tv_playtm.setVisibility(View.INVISIBLE);
            RadioButton rbPLayTms = (RadioButton) findViewById(R.id.rb_playtms_id);
            TextView tv_playtms = (TextView) findViewById(R.id.tv_playtms_id);
            rbPLayTms.setChecked(true);
            tv_playtms.setVisibility(View.VISIBLE);
            int repeat = mListenerModel.getRepeat_time();
            if (repeat != 0) {
                // The count is shown as a bare number here, while updatePlayTms adds the "次"
                // suffix after the dialog.
                tv_playtms.setText("" + repeat);
            } else {
                tv_playtms.setText("请设置播放次数");
            }
        }
    }


    /**
     * Refreshes the duration label after the wheel dialog. Unlike updatePlayView, a zero duration
     * does not switch to a prompt.
     */
    private void updatePlayTime() {
        TextView tv_playtm = (TextView) findViewById(R.id.tv_playtm_id);
        tv_playtm.setText(DateUtil.getDurationStr(new String[]{"%d秒", "%d分", "%d分%d秒"}, mListenerModel.getDuartion()));
    }


    private void updatePlayTms() {
        TextView tv_playtms = (TextView) findViewById(R.id.tv_playtms_id);
        tv_playtms.setText(mListenerModel.getRepeat_time() + "次");
    }

    /**
     * Unlike updateContentView, this uses unpadded numbers and no zero check, since it only runs
     * after a valid range is chosen.
     */
    private void updatePage() {
        String content = String.format("%d页~%d页", mListenerModel.getStart_page(), mListenerModel.getEnd_page());
        TextView tv_page = (TextView) findViewById(R.id.tv_pagesel_id);
        tv_page.setText(content);
    }

    /**
     * The mode row is shown only for subject 3, but the radio buttons are set for every subject. A
     * mode of 1 checks the rb_modeen_id button, and any other mode checks the other one.
     */
    private void updateMode() {
        View ll_mode = findViewById(R.id.ll_mode_id);
        if (mListenerModel.getSubject() == 3) {
            ll_mode.setVisibility(View.VISIBLE);
        } else {
            ll_mode.setVisibility(View.GONE);
        }

        RadioButton rbEn = (RadioButton) findViewById(R.id.rb_modeen_id);
        RadioButton rbBoth = (RadioButton) findViewById(R.id.rb_modeboth_id);

        if (mListenerModel.getMode() == 1) {
            rbEn.setChecked(true);
            rbBoth.setChecked(false);
        } else {
            rbEn.setChecked(false);
            rbBoth.setChecked(true);
        }

        RadioGroup rgMode = (RadioGroup) findViewById(R.id.rg_mode_id);
        // Each call replaces the listener on the group, so only one listener is active. The
        // setChecked calls above run before this listener is replaced.
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {
                switch (resId) {
                    case R.id.rb_modeen_id:
                        if (mListenerModel != null) {
                            mListenerModel.setMode(1);
                        }
                        break;
                    case R.id.rb_modeboth_id:
                        if (mListenerModel != null) {
                            mListenerModel.setMode(2);
                        }
                        break;

                }
            }
        });
    }

    /**
     * The chosen subject's name is compared with the current label, so picking the subject already
     * shown does nothing. Otherwise updateSubject resets the model for the new subject. The
     * offsets -5 and 20 position the popup below the anchor row.
     */
    private void showSubjectPopupWindow(View anchorView){
        if (mSubjectPopupWindow == null) {
            mSubjectPopupWindow = new SubjectPopupWindow(this, "", support_junior_high);
            mSubjectPopupWindow.setSubjectListener(new SubjectPopupWindow.SubjectListener() {
                @Override
                public void onItemSelect(GradeInfo gradeInfo) {
                    if (gradeInfo.getGrade().equals(tv_subject.getText())) {
                        return;
                    }
                    updateSubject(gradeInfo.getGrade_id());
                }
            });
        }
        mSubjectPopupWindow.showAsDropDown(anchorView, -5, 20);
    }

    /**
     * type 0 picks a duration in minutes, type 1 picks a start hour and minute, and type 2 picks a
     * start and end page from 1 to total_page. The item lists are built only for pages; for
     * example, a start_time of 27000 preselects hour 7 and minute 30.
     */
    public void popWheelDialog(final int type) {
        List<PickerItem> mFItems = null;
        List<PickerItem> mSItems = null;
        int fitem = 0;
        int sitem = 0;
        switch (type) {
            case 1:
                fitem = mListenerModel.getStart_time() / 3600;
                sitem = (mListenerModel.getStart_time() % 3600) / 60;
                break;
            case 2:
                mFItems = new ArrayList<>();
                // With total_page 0 both lists stay empty, which is why the page wheel is opened
                // only after a section response has set total_page.
                for (int i = 1; i <= mListenerModel.getTotal_page(); i++) {
                    mFItems.add(new PickerItem(i, "页"));
                }

                mSItems = new ArrayList<>();

                for (int i = 1; i <= mListenerModel.getTotal_page(); i++) {
                    mSItems.add(new PickerItem(i, "页"));
                }

                fitem = mListenerModel.getStart_page();
                sitem = mListenerModel.getEnd_page();

                break;
            case 0:
                // A 1800-second duration preselects 30 minutes. The second wheel value stays 0 for
                // this type.
                fitem = mListenerModel.getDuartion() / 60;
                break;
        }
        new XPopup.Builder(this)
                .asCustom(new SetWheelPopupView(this, type, mFItems, mSItems, new SetWheelPopupView.OnItemClickListener() {
                    @Override
                    public void onSure(int type, int first, int second) {
                        // The start time is stored back in seconds, so 7 and 30 become 7 * 3600 +
                        // 30 * 60 = 27000.
                        if (type == 1) {
                            int start_time = first * 3600 + second * 60;
                            try {
                                if (mListenerModel != null) {
                                    mListenerModel.setStart_time(start_time);
                                    updateStartTime();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (mListenerModel != null) {
                                // An end page before the start page is rejected with a toast and
                                // the model is left unchanged; equal pages are accepted.
                                if (first > second) {
                                    UIUtils.showToast("起始页必须小于结束页!");
                                    return;
                                }
                                mListenerModel.setStart_page(first);
                                mListenerModel.setEnd_page(second);
                                updatePage();
                            }
                        }
                    }

                    @Override
                    public void onSure(int type, int minutes) {
                        if (mListenerModel != null) {
                            mListenerModel.setDuartion(minutes * 60);
                            updatePlayTime();
                        }
                    }

                    @Override
                    public void onItemClick(int position) {

                    }
                }, fitem, sitem))
                .show();
    }

    /**
     * Opens the count dialog with the current repeat_time preselected, and writes the chosen count
     * back on confirm.
     */
    public void popPlayTmsDialog() {
        int repeat = mListenerModel.getRepeat_time();
        new XPopup.Builder(this)
                .asCustom(new SetPlayTmsPopupView(this, new SetPlayTmsPopupView.OnItemClickListener() {
                    @Override
                    public void onSure(int times) {
                        if (mListenerModel != null) {
                            mListenerModel.setRepeat_time(times);
                            updatePlayTms();
                        }

                    }

                    @Override
                    public void onItemClick(int position) {

                    }
                }, repeat))
                .show();
    }

    /**
     * Builds four rows (every day, workdays, holidays, custom) and marks one as selected from
     * repeat_day. The custom row opens popDaysDialog, and the chosen string replaces repeat_day.
     */
    public void popRepeatDialog() {
        List<SetRepeatModel> repeatModels = new ArrayList<>();
        String[] repArray = new String[]{"everyday", "workday", "holiday"};
        String[] repDetArr = new String[]{"每天", "仅国家法定工作日", "仅国家法定节假日", "自定义"};
        int check_id = 0;
        String repeat = mListenerModel.getRepeat_day();
        boolean isRepeatDay = false;
        if (mListenerModel != null && repeat != null) {
            // check_id is 0 to 2 when the stored value matches one of the keywords, ignoring case.
            for (int ni = 0; ni < 3; ni++) {
                if (repeat.equalsIgnoreCase(repArray[ni])) {
                    isRepeatDay = true;
                    check_id = ni;
                    break;
                }
            }
            if (!isRepeatDay) {
                // Splitting a non-empty string always gives at least one element, so any other
                // non-null value selects the custom row, index 3.
                String[] days = repeat.split(",");
                if (days != null && days.length != 0) {
                    isRepeatDay = true;
                    check_id = 3;
                }
            }
        }

        int i = 0;
        for (i = 0; i < 4; ++i) {
            SetRepeatModel repeatModel = new SetRepeatModel();
            repeatModel.setTxtStr(repDetArr[i]);
            if (i == check_id) {
                repeatModel.setSelFlag(true);
            } else {
                repeatModel.setSelFlag(false);
            }
            // Only the custom row carries the jump flag and the current day list.
            if (i == 3) {
                repeatModel.setJmpFlag(true);
                repeatModel.setRepeatStr(mListenerModel.getRepeat_day());
            }
            repeatModels.add(repeatModel);
        }
        new XPopup.Builder(this)
                .asCustom(new SetRepeatPopupView(this, repeatModels, new SetRepeatPopupView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        popDaysDialog();
                    }

                    @Override
                    public void onSure(String retStr) {
                        LogCat.debug(TAG, "retStr =" + retStr);
                        if (mListenerModel != null) {
                            mListenerModel.setRepeat_day(retStr);
                            updateRepeat();
                        }
                    }
                }))
                .show();
    }

    /**
     * Shows seven weekday rows, Monday to Sunday, and ticks those found in the comma-separated
     * repeat_day. For example, "1,3,0" ticks Monday, Wednesday and Sunday.
     */
    public void popDaysDialog() {
        List<SetRepeatModel> repeatModels = new ArrayList<>();
        String[] dayStrArr = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String repeat = mListenerModel.getRepeat_day();
        String[] days = null;
        if (mListenerModel != null && repeat != null) {
            days = repeat.split(",");
        }

        if (!dayStrArr.equals("everyday") && !dayStrArr.equals("workday") && !dayStrArr.equals("holiday")) {
            for (int i = 0; i < 7; ++i) {
                SetRepeatModel repeatModel = new SetRepeatModel();
                repeatModel.setTxtStr(dayStrArr[i]);
                repeatModels.add(repeatModel);
            }
        }

        // Values 1 to 6 select rows 0 to 5. A value that is not a number, or is out of range such
        // as 8, throws and is skipped by the empty catch. A keyword such as "everyday" fails to
        // parse, so no row is ticked.
        if (days != null) {
            for (int i = 0; i < days.length; ++i) {
                try{
                    // 0 stands for Sunday, the last entry
                    int idx = Integer.parseInt(days[i]);
                    if (idx == 0) {
                        repeatModels.get(6).setSelFlag(true);
                    } else {
                        repeatModels.get(idx - 1).setSelFlag(true);
                    }
                }catch(Exception e){
                }

            }
        }
        new XPopup.Builder(this)
                .asCustom(new SetDaysPopupView(this, repeatModels, new SetDaysPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }

                    // The returned string replaces repeat_day as a whole, so it may be a day list
                    // or whatever else the dialog returns.
                    @Override
                    public void onSure(String retStr) {
                        if (mListenerModel != null) {
                            mListenerModel.setRepeat_day(retStr);
                            updateRepeat();
                        }
                    }
                }))
                .show();
    }

    /**
     * No activity result is requested here; the chosen content reaches this screen through
     * onGuoXueContentEvent.
     */
    private void enterGuoXueActivity() {
        Intent intent = new Intent(this, GuoxueContentActivity.class);
        intent.putExtra("subject", mListenerModel.getSubject());
        startActivity(intent);
    }

    /**
     * Passes the current grade and subject so the book list can be filtered. The chosen book comes
     * back through onBookSelectedEvent.
     */
    private void enterBookActivity() {
        Intent intent = new Intent(this, BookActivity.class);
        intent.putExtra("grade", mListenerModel.getGrade());
        intent.putExtra("subject", mListenerModel.getSubject());
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    /**
     * The page_id extra carries the book id. A new plan sends sect_id -1, and an edit sends the
     * current section id so the unit screen can mark it.
     */
    private void enterSelectUnitActivity() {
        Intent intent = new Intent(this, ContentActivity.class);
        if (mPosition == -1) {
            intent.putExtra("page_id", mListenerModel.getBook_id());
            intent.putExtra("sect_id", -1);
            intent.putExtra("subject", mListenerModel.getSubject());
        } else {
            intent.putExtra("page_id", mListenerModel.getBook_id());
            intent.putExtra("sect_id", mListenerModel.getSection_id());
            intent.putExtra("subject", mListenerModel.getSubject());
        }
        startActivity(intent);
    }

    /**
     * The page and unit rows need a book (a book_id of 0 shows a toast) and open only in the
     * matching ctype, 2 or 1. The play rows respond only when the matching ptype is selected. Save
     * sets status to 1 and then adds or updates depending on mPosition.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.guoxue_content_id:
                enterGuoXueActivity();
                break;
            case R.id.ll_book:
                enterBookActivity();
                break;
            case R.id.ll_pagesel_id:
                if (mListenerModel.getBook_id() == 0) {
                    UIUtils.showToast("请先选择教材");
                    return;
                }
                if (mListenerModel.getCtype() == 2) {
                    popWheelDialog(2);
                }
                break;
            case R.id.ll_playtm_id:
                if (mListenerModel.getPtype() == 1) {
                    popWheelDialog(0);
                }
                break;
            case R.id.ll_playtms_id:
                if (mListenerModel.getPtype() == 2) {
                    popPlayTmsDialog();
                }
                break;
            case R.id.ll_repeat_id:
                popRepeatDialog();
                break;
            case R.id.ll_starttm_id:
                popWheelDialog(1);
                break;
            case R.id.ll_unitsel_id:
                if (mListenerModel.getBook_id() == 0) {
                    UIUtils.showToast("请先选择教材");
                    return;
                }
                if (mListenerModel.getCtype() == 1) {
                    enterSelectUnitActivity();
                }
                break;
            case R.id.rb_page_id:
                mListenerModel.setCtype(2);
                updateContentView();
                break;
            case R.id.rb_playtm_id:
                mListenerModel.setPtype(1);
                updatePlayView();
                break;
            case R.id.rb_playtms_id:
                mListenerModel.setPtype(2);
                updatePlayView();
                break;
            case R.id.rb_unit_id:
                mListenerModel.setCtype(1);
                updateContentView();
                break;
            case R.id.tv_save_id:
                if (mListenerModel != null) {
                    mListenerModel.setStatus(1);
                }
                if (mPosition == -1) {
                    addListenerPlan();
                } else {
                    updateListenerPlan();
                }
                break;
        }
    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel model, List<Integer> positions) {

    }

    /**
     * Dismisses the progress dialog only if it was added. Error 8002 starts relogin, and any other
     * non-zero errno shows the server message and keeps the screen open.
     */
    @Override
    public void onAddListenerPlan(DNListenerStatusModel model) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            DayNightListenerUpdateEvent event = new DayNightListenerUpdateEvent();
            event.setPosition(mPosition);
            // This is the same object as mListenerModel, not a copy, so the new list_id from the
            // response is also written into the field before the event is posted.
            DNListenerModel listenerModel = mListenerModel;
            listenerModel.setList_id(model.getData().getId());
            event.setDayNightListenerModel(listenerModel);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel model, int position, int callType) {

    }

    /**
     * Handles the response to updateListenerPlan in the same way as an add, but without setting
     * list_id, since the edited plan already has one.
     */
    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel model) {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            DayNightListenerUpdateEvent event = new DayNightListenerUpdateEvent();
            event.setPosition(mPosition);
            event.setDayNightListenerModel(mListenerModel);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onGetChildBook(ChildBookModel model) {

    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel model) {

    }

    /**
     * On success total_page is stored first. actionType 1 then opens the page wheel, and
     * actionType 2 stores the book's grade. Error 7021 shows the message, redraws the content area
     * and disables save until another book or subject enables it again.
     */
    @Override
    public void onGetDayNightListenerBookSection(ContentModel model, int actionType) {
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
                if (model.getErrno() == 7021) {
                    updateContentView();
                    findViewById(R.id.tv_save_id).setEnabled(false);
                }

            }
        } else {
            int totalPage = model.getData().getTotal_page();
            mListenerModel.setTotal_page(totalPage);
            if (actionType == 1) {
                popWheelDialog(2);
            } else if (actionType == 2) {
                mListenerModel.setGrade(model.getData().getGrade());
            }
        }
    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean bookDetailBean) {

    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel model) {

    }

    /**
     * Always dismisses the progress dialog. Only an unknown host and a failed SSL handshake show a
     * toast; other errors end silently, leaving the screen as it was.
     */
    @Override
    public void onError(Throwable e, final int request) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
    }

    /**
     * Needs the login data and a non-zero book id. The sn is built by Util.getSn from Util.getUid8
     * of the numeric uid, a timestamp, and the MD5 of that same getUid8 value, and is sent with
     * the token; type is passed through to the callback as actionType.
     */
    private void getDayNightListenerBookSection(long book_id, int type) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (book_id == 0) {
            UIUtils.showToast("请先设置教材");
            return;
        }

        String sn = Util.getSn(Util.getUid8(
                Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("book_id", book_id);
        mPresenter.getDayNightListenerBookSection(params, type);
    }

    /**
     * Checks run in order: login data, then checkParams. Only after both pass does the progress
     * dialog appear and the request get built, so a failed check leaves no dialog on screen.
     */
    private void addListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (!checkParams(mListenerModel)) {
            return;
        }

        // An already-added dialog is removed first, because FragmentManager refuses to add the
        // same fragment instance twice.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(
                Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("subject", mListenerModel.getSubject());
        // In automatic mode no book is sent; otherwise the book is sent only when a real id
        // (greater than 0) has been chosen.
        if (mListenerModel.getSmart_listener() != 1) {
            if (mListenerModel.getBook_id() > 0) {
                params.put("book_id", mListenerModel.getBook_id());
                params.put("book_name", mListenerModel.getBook_name());
            }

        }

        // The content JSON always has type, file and total_page. ctype 1 adds the section, ctype 2
        // the page range, ctype 4 the joined id strings, and any other ctype adds smart_listener.
        // For example, ctype 2 with pages 3 to 12 adds start_page 3 and end_page 12.
        JSONObject object = new JSONObject();
        object.put("type", mListenerModel.getCtype());
        object.put("file", mListenerModel.getFile());
        object.put("total_page", mListenerModel.getTotal_page());
        if (mListenerModel.getCtype() == 1) {
            object.put("section_id", mListenerModel.getSection_id());
            object.put("section_name", mListenerModel.getSection_name());
        } else if (mListenerModel.getCtype() == 2) {
            object.put("start_page", mListenerModel.getStart_page());
            object.put("end_page", mListenerModel.getEnd_page());
        } else if (mListenerModel.getCtype() == 4) {
            object.put("book_ids", mListenerModel.getCbook_ids());
            object.put("section_ids", mListenerModel.getCsection_ids());
        } else {
            object.put("smart_listener", mListenerModel.getSmart_listener());
        }
        params.put("content", object.toJSONString());

        params.put("repeat_day", mListenerModel.getRepeat_day());
        params.put("start_time", mListenerModel.getStart_time());
        // Play by duration sends seconds, plus continue_play for subjects 4 to 8. Any other ptype
        // sends repeat_time instead.
        JSONObject playobj = new JSONObject();
        playobj.put("type", mListenerModel.getPtype());
        if (mListenerModel.getPtype() == 1) {
            playobj.put("duration", mListenerModel.getDuartion());
            if (mListenerModel.getSubject() == 4 || mListenerModel.getSubject() == 5
                    || mListenerModel.getSubject() == 6 || mListenerModel.getSubject() == 7
                    || mListenerModel.getSubject() == 8) {
                playobj.put("continue_play", mListenerModel.getContinue_play());
            }

        } else {
            playobj.put("repeat_time", mListenerModel.getRepeat_time());
        }

        params.put("play", playobj.toJSONString());
        // mode is sent only for subject 3, the only subject whose mode row is visible.
        if (mListenerModel.getSubject() == 3) {
            params.put("mode", mListenerModel.getMode());
        }
        params.put("status", mListenerModel.getStatus());

        // The presenter's onUnsubscribe is called right before the new add request is issued.
        mPresenter.onUnsubscribe();
        mPresenter.addListenerPlan(params);
    }

    /**
     * The parameter hides the field of the same name; callers pass the field. Content rules depend
     * on the subject, and subjects with no branch skip the content checks. Schedule and play
     * checks then apply to all subjects, and the first failure shows a toast and returns false.
     */
    private boolean checkParams(DNListenerModel mListenerModel) {
        if (mListenerModel == null) {
            UIUtils.showToast("参数错误!");
            return false;
        }
        if (mListenerModel.getSubject() == 1) {
            // In automatic mode (ctype 3), subjects 1 and 3 need no book or section. Subject 1's
            // manual mode needs a book name and a section.
            if (mListenerModel.getCtype() != 3) {
                if (mListenerModel.getBook_name() == null || TextUtils.isEmpty(mListenerModel.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }


                if (mListenerModel.getSection_name() == null || TextUtils.isEmpty(mListenerModel.getSection_name())) {
                    UIUtils.showToast("请设置课时!");
                    return false;
                }
            }
        } else if (mListenerModel.getSubject() == 3) {

            if (mListenerModel.getCtype() != 3) {

                if (mListenerModel.getBook_name() == null || TextUtils.isEmpty(mListenerModel.getBook_name())) {
                    UIUtils.showToast("教材不存在!");
                    return false;
                }

                // Subject 3 needs a unit in unit mode, or two non-zero pages in page mode.
                if(mListenerModel.getCtype() == 1){
                    if (mListenerModel.getSection_name() == null || TextUtils.isEmpty(mListenerModel.getSection_name())) {
                        UIUtils.showToast("请设置单元!");
                        return false;
                    }
                }else if (mListenerModel.getCtype() == 2){
                    if(mListenerModel.getStart_page() == 0 || mListenerModel.getEnd_page() == 0){
                        UIUtils.showToast("请设置页码!");
                        return false;
                    }
                }
            }
        } else if (mListenerModel.getSubject() == 10
                || mListenerModel.getSubject() == 11) {
            // Subjects 10 and 11 need a book and a unit whatever the ctype; TextUtils.isEmpty also
            // covers null.
            if (TextUtils.isEmpty(mListenerModel.getBook_name())) {
                UIUtils.showToast("请选择教材!");
                return false;
            }
            if (TextUtils.isEmpty(mListenerModel.getSection_name())) {
                UIUtils.showToast("请设置单元！");
                return false;
            }

        } else if (mListenerModel.getSubject() == 4
                || mListenerModel.getSubject() == 5
                || mListenerModel.getSubject() == 6
                || mListenerModel.getSubject() == 7
                || mListenerModel.getSubject() == 8) {
            // For content subjects, the book name holds the joined content names, so an empty
            // value means nothing was picked.
            if (mListenerModel.getBook_name() == null || TextUtils.isEmpty(mListenerModel.getBook_name())) {
                UIUtils.showToast("请设置内容!");
                return false;
            }

        }

        if (mListenerModel.getRepeat_day() == null || TextUtils.isEmpty(mListenerModel.getRepeat_day())) {
            UIUtils.showToast("请设置重复时间!");
            return false;
        }

        // A value of 0 counts as unset, so a start time of exactly 00:00 is rejected.
        if (mListenerModel.getStart_time() == 0) {
            UIUtils.showToast("请设置起始时间!");
            return false;
        }

        // A ptype other than 1 or 2 fails validation. updatePlayView normally sets it to 1 before
        // save is possible.
        if (mListenerModel.getPtype() == 1) {
            if (mListenerModel.getDuartion() == 0) {
                UIUtils.showToast("请设置播放时长!");
                return false;
            }
        } else if (mListenerModel.getPtype() == 2) {
            if (mListenerModel.getRepeat_time() == 0) {
                UIUtils.showToast("请设置播放次数");
                return false;
            }
        } else {
            UIUtils.showToast("请选择播放方式!");
            return false;
        }
        return true;
    }

    /**
     * Builds the same request as addListenerPlan with the plan id added. A list_id of 0 is
     * rejected before validation, because the server needs an id to update.
     */
    private void updateListenerPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mListenerModel.getList_id() == 0) {
            UIUtils.showToast("参数错误,请退出该界面重试");
            return;
        }

        if (!checkParams(mListenerModel)) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // The id of the plan being changed; it is the only field this request adds to the ones
        // addListenerPlan sends.
        params.put("id", mListenerModel.getList_id());
        params.put("subject", mListenerModel.getSubject());
        if (mListenerModel.getSmart_listener() != 1) {
            if (mListenerModel.getBook_id() > 0) {
                params.put("book_id", mListenerModel.getBook_id());
                params.put("book_name", mListenerModel.getBook_name());
            }
        }
        JSONObject object = new JSONObject();
        object.put("type", mListenerModel.getCtype());
        object.put("file", mListenerModel.getFile());
        object.put("total_page", mListenerModel.getTotal_page());
        if (mListenerModel.getCtype() == 1) {
            object.put("section_id", mListenerModel.getSection_id());
            object.put("section_name", mListenerModel.getSection_name());
        } else if (mListenerModel.getCtype() == 2) {
            object.put("start_page", mListenerModel.getStart_page());
            object.put("end_page", mListenerModel.getEnd_page());
        } else if (mListenerModel.getCtype() == 4) {
            object.put("book_ids", mListenerModel.getCbook_ids());
            object.put("section_ids", mListenerModel.getCsection_ids());
        } else {
            object.put("smart_listener", mListenerModel.getSmart_listener());
        }
        params.put("content", object.toJSONString());

        params.put("repeat_day", mListenerModel.getRepeat_day());
        params.put("start_time", mListenerModel.getStart_time());
        JSONObject playobj = new JSONObject();
        playobj.put("type", mListenerModel.getPtype());
        if (mListenerModel.getPtype() == 1) {
            playobj.put("duration", mListenerModel.getDuartion());
            if (mListenerModel.getSubject() == 4 || mListenerModel.getSubject() == 5
                    || mListenerModel.getSubject() == 6 || mListenerModel.getSubject() == 7
                    || mListenerModel.getSubject() == 8) {
                playobj.put("continue_play", mListenerModel.getContinue_play());
            }
        } else {
            playobj.put("repeat_time", mListenerModel.getRepeat_time());
        }
        params.put("play", playobj.toJSONString());
        if (mListenerModel.getSubject() == 3) {
            params.put("mode", mListenerModel.getMode());
        }
        params.put("status", mListenerModel.getStatus());
        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(params);
    }

    @Override
    protected DNListenerPresenter createPresenter() {
        // Hands this activity to the presenter, which sends its results back through the
        // IDNListenerView callbacks above.
        return new DNListenerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_d_n_listener_setting;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
