/*
 * Lets the user choose chapters of one book. initView reads the source, the book id and a
 * comma-separated list of preselected section ids. getBookSection sends a signed request through
 * BookNewPresenter. onGetBookSectionSuccess turns the reply into SectionInfo items with
 * ChildrenInfo sub-items, marks those whose ids were preselected, and expands them all. The
 * select-all button and item taps keep each item's isSelect flag and the select-all icon in step.
 * Confirm posts the selected sections on EventBus and closes the screen.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.BookSectionAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildrenInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;
import com.dralatro.rbmanager.modeule.DNListener.model.SectionInfo;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookNewPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookNewView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class BookSectionActivity extends BaseActivity<BookNewPresenter> implements
        View.OnClickListener, IBookNewView {
    private static final String TAG = "BookActivity";

    private TextView mBookName;
    private View mNoDataView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mBtnAll;
    private TextView mBtnConfirm;
    private BookSectionAdapter mBookSectionAdapter;
    /**
     * Holds SectionInfo entries (TYPE_LEVEL_0) and ChildrenInfo entries (TYPE_LEVEL_1). The
     * adapter, the select-all loop and the confirm loop all read this same list object.
     */
    private ArrayList<MultiItemEntity> mSectionInfoArrayList = new ArrayList<>();
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Sent as "source" with the section request and defaults to 1 when no extra is given.
     */
    private int mSource = 1;
    private long mBookId;
    /**
     * Ids parsed from mSectionIds. They are used only to decide which items start selected after
     * each load.
     */
    private ArrayList<Long> mSectionIdArrayList = new ArrayList<Long>();
    /**
     * Mirrors the select-all icon, which setSelectAllImg redraws from this value.
     */
    private boolean isSelectAll = false;
    /**
     * Raw comma-separated string, kept so it can be saved and parsed again after recreation.
     */
    private String mSectionIds;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book_section_dn;
    }

    @Override
    protected BookNewPresenter createPresenter() {
        return new BookNewPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the raw id string is saved; initView rebuilds mSectionIdArrayList from it.
        outState.putInt("source", mSource);
        outState.putLong("book_id", mBookId);
        outState.putString("sectionIds", mSectionIds);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing saved book id reads as 0, while a missing intent extra reads as -1.
        if (savedInstanceState != null) {
            mSource = savedInstanceState.getInt("source", 1);
            mBookId = savedInstanceState.getLong("book_id");
            mSectionIds = savedInstanceState.getString("sectionIds");
        } else {
            mSource = getIntent().getIntExtra("source", 1);
            mBookId = getIntent().getLongExtra("book_id", -1);
            mSectionIds = getIntent().getStringExtra("sectionIds");
        }
        // For example, "12,15" gives [12, 15]. A trailing comma is dropped by split, but an empty
        // middle piece such as in "12,,15" makes parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(mSectionIds)){
            String[] sectionIds = mSectionIds.split(",");
            for (int i = 0; i < sectionIds.length; i++) {
                mSectionIdArrayList.add(Long.parseLong(sectionIds[i]));
            }
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shown through setEmptyView when the reply has no sections.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) mNoDataView.findViewById(R.id.empty_text)).setText("没有更多的数据");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mBtnAll = (ImageView) findViewById(R.id.btn_all);
        mBookName = (TextView) findViewById(R.id.tv_book_name);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no registration is stored, getBookSection checks the same field and sends no
        // request.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_all).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Fired after the user taps an item, so the select-all icon is worked out again from the
        // current selections.
        mBookSectionAdapter = new BookSectionAdapter(mSectionInfoArrayList) {
            @Override
            public void onItemClickListener() {
                initSelectAllImg();
            }
        };
        mRecyclerView.setAdapter(mBookSectionAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Select-all is cleared before loading. onGetBookSectionSuccess then recomputes it from
        // the loaded items.
        isSelectAll = false;
        setSelectAllImg();
        getBookSection();
    }

    /**
     * True only when every level-0 and level-1 item currently in the list is selected, and the
     * loop stops at the first unselected one. An empty list counts as all selected.
     */
    private void initSelectAllImg() {
        boolean bAll = true;
        for (int i = 0; i < mSectionInfoArrayList.size(); i++) {
            MultiItemEntity entity = mSectionInfoArrayList.get(i);
            if (entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_0) {
                SectionInfo sectionInfo = (SectionInfo) entity;
                if (!sectionInfo.isSelect) {
                    bAll = false;
                    break;
                }
            }else if(entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_1){
                ChildrenInfo childrenInfo = (ChildrenInfo) entity;
                if(!childrenInfo.isSelect){
                    bAll = false;
                    break;
                }
            }
        }
        isSelectAll = bAll;
        setSelectAllImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_all:
                // Taps are ignored while a load is running, so items about to be replaced are not
                // toggled.
                if(mSwipeRefreshLayout.isRefreshing()){
                    return;
                }
                // The state is flipped first, then copied onto every parent and child item before
                // the list is redrawn.
                isSelectAll = !isSelectAll;
                setSelectAllImg();
                for (int i = 0; i < mSectionInfoArrayList.size(); i++) {
                    MultiItemEntity entity = mSectionInfoArrayList.get(i);
                    if (entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_0) {
                        SectionInfo sectionInfo = (SectionInfo) entity;
                        sectionInfo.isSelect = isSelectAll;
                    }else if(entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_1){
                        ChildrenInfo childrenInfo = (ChildrenInfo) entity;
                        childrenInfo.isSelect = isSelectAll;
                    }
                }
                mBookSectionAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_confirm:
                // Builds new SectionsBean objects carrying only id and name for each selected
                // item, parents and children alike, in list order.
                ArrayList<BookSectionsModel.DataBean.SectionsBean> sections = new ArrayList<BookSectionsModel.DataBean.SectionsBean>();
                for (int i = 0; i < mSectionInfoArrayList.size(); i++) {
                    MultiItemEntity entity = mSectionInfoArrayList.get(i);
                    if (entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_0) {
                        SectionInfo sectionInfo = (SectionInfo) entity;
                        if (sectionInfo.isSelect) {
                            BookSectionsModel.DataBean.SectionsBean section = new BookSectionsModel.DataBean.SectionsBean();
                            section.setSection_id(sectionInfo.sectionsBean.getSection_id());
                            section.setSection_name(sectionInfo.sectionsBean.getSection_name());
                            sections.add(section);
                        }
                    }else if(entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_1){
                        ChildrenInfo childrenInfo = (ChildrenInfo) entity;
                        if (childrenInfo.isSelect) {
                            BookSectionsModel.DataBean.SectionsBean section = new BookSectionsModel.DataBean.SectionsBean();
                            section.setSection_id(childrenInfo.section_id);
                            section.setSection_name(childrenInfo.section_name);
                            sections.add(section);
                        }
                    }
                }
                // With nothing selected the screen stays open and asks the user to choose chapters
                // first.
                if (sections.size() > 0) {
                    // Subscribers receive the list by its ArrayList type. The screen closes right
                    // after posting.
                    EventBus.getDefault().post(sections);
                    finish();
                } else {
                    UIUtils.showToast("请先选择章节");
                }
                break;
        }
    }


    @Override
    public void onGetBookSectionSuccess(BookSectionsModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Errno 0 means success and 8002 triggers a fresh login. Any other code shows the server's
        // message.
        if (model.getErrno() == 0) {
            mSectionInfoArrayList.clear();
            // A null or empty section list hides the select-all button and shows the no-data view
            // instead.
            if (model.getData().getSections() != null && model.getData().getSections().size() > 0) {
                for (BookSectionsModel.DataBean.SectionsBean section : model.getData().getSections()) {
                    // Each child's fields are copied from the reply, and isSelect first takes the
                    // child's is_collected value.
                    SectionInfo sectionInfo = new SectionInfo(section);
                    if (section.getChildren() != null && section.getChildren().size() > 0) {
                        for (BookSectionsModel.DataBean.SectionsBean.ChildrenBean childrenBean : section.getChildren()) {
                            ChildrenInfo childrenInfo = new ChildrenInfo();
                            childrenInfo.section_id = childrenBean.getSection_id();
                            childrenInfo.section_name = childrenBean.getSection_name();
                            childrenInfo.is_collected = childrenBean.isIs_collected();
                            childrenInfo.index = childrenBean.getIndex();
                            childrenInfo.isSelect = childrenBean.isIs_collected();
                            sectionInfo.addSubItem(childrenInfo);
                        }
                    }
                    mSectionInfoArrayList.add(sectionInfo);
                }
                // This second pass overwrites every isSelect with whether the item's id is in
                // mSectionIdArrayList. For example, with preselected [12], section 12 becomes
                // selected and its child 13 does not, whatever is_collected said.
                for (int i = 0; i < mSectionInfoArrayList.size(); i++) {
                    MultiItemEntity entity = mSectionInfoArrayList.get(i);
                    if (entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_0) {
                        SectionInfo sectionInfo = (SectionInfo) entity;
                        long id = sectionInfo.sectionsBean.getSection_id();
                        // contains compares the autoboxed long with equals, so matching is by
                        // numeric value.
                        if(mSectionIdArrayList.contains(id)){
                            sectionInfo.isSelect = true;
                        }else{
                            sectionInfo.isSelect = false;
                        }
                    }else if(entity.getItemType() == BookSectionAdapter.TYPE_LEVEL_1){
                        ChildrenInfo childrenInfo = (ChildrenInfo) entity;
                        long id = childrenInfo.section_id;
                        if(mSectionIdArrayList.contains(id)){
                            childrenInfo.isSelect = true;
                        }else{
                            childrenInfo.isSelect = false;
                        }
                    }
                }
                // The adapter is handed the refilled list, and expandAll opens every section so
                // its children are visible.
                mBookSectionAdapter.setNewData(mSectionInfoArrayList);
                mBookSectionAdapter.expandAll();
                mBookName.setText(model.getData().getBook_name());
                mBtnAll.setVisibility(View.VISIBLE);
                // Runs after the marking pass so the icon reflects the preselected ids.
                initSelectAllImg();
            } else {
                mBtnAll.setVisibility(View.INVISIBLE);
                mBookSectionAdapter.setEmptyView(mNoDataView);
            }

        } else if (model.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(model.getErrmsg());
        }
    }

    @Override
    public void onGetBookListSuccess(BookModel model, boolean isAppend) {
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // The spinner stops for every error, but only an unknown host or a TLS handshake failure
        // shows a toast.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetEditionNamesSuccess(EditionNamesModel model) {

    }

    @Override
    public void onGetBookGroupedSuccess(BookGroupedModel model) {

    }

    /**
     * Draws the select-all icon from isSelectAll, so every change to that flag must be followed by
     * a call here.
     */
    private void setSelectAllImg(){
        if(isSelectAll){
            mBtnAll.setImageResource(R.drawable.book_section_select_all_icon);
        }else{
            mBtnAll.setImageResource(R.drawable.book_section_unselect_icon);
        }
    }

    /**
     * 获取章节列表
     */
    private void getBookSection() {
        // Without a registration there is no uid or token to sign with, so nothing is sent.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature is built the same way as for the grouped-book request. Integer.valueOf
        // throws NumberFormatException if the uid is not numeric.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String secretUid8 = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, timestamp, secretUid8);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parms = new HashMap<>();
        parms.put("sn", sn);
        parms.put("token", token);
        // Source and book id select which book's chapters the server returns; book_id is -1 when
        // the launching intent gave none.
        parms.put("source", mSource);
        parms.put("book_id", mBookId);
        mPresenter.getBookSection(parms);
    }
}
