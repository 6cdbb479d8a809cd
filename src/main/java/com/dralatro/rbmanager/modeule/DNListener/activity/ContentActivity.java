/*
 * Shows a book's table of contents as one flat list and reports the picked section back to the
 * caller. The book id, section id (default -1) and subject come from saved state or the intent.
 * initData then requests the sections: subject 10 or 11 uses the junior-high request, any other
 * subject the day-night one. Both responses are flattened parent-first into dataList, and the
 * entry whose id equals mSectID is marked selected. Tapping a leaf selects it, finishes the screen
 * and posts a DayNightListenerUpdateUnitEvent carrying the section id, a name prefixed with its
 * unit, and the total page count.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateUnitEvent;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.DNListenerPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IDNListenerView;
import com.dralatro.rbmanager.ui.adapter.ContentAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class ContentActivity extends BaseActivity<DNListenerPresenter> implements View.OnClickListener,IDNListenerView {


    private static final String TAG = "ContentActivity";
    private TextView mCurriculum;
    /**
     * Set only by the day-night response. After a junior-high response it stays null, so the
     * posted total_page is 0.
     */
    ContentModel mContentModel = null;
    private String bookName, editionName;
    private long mBookID,mSectID;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes the
     * adapter's data directly. Its indexes are the adapter positions stored in mPosition.
     */
    List<ContentModel.children> dataList = new ArrayList<>();
    ContentAdapter contentAdapter =new ContentAdapter();
    private int mSubject;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mContentView;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * -1 means no leaf has been tapped. clickBlack then just finishes without posting an event.
     */
    private int mPosition = -1;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The book id is saved under "page_id", the same key initView reads from both the bundle
        // and the intent.
        outState.putLong("page_id", this.mBookID);
        outState.putLong("sect_id", this.mSectID);
        outState.putInt("subject", this.mSubject);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_content;
    }

    @Override
    protected DNListenerPresenter createPresenter() {
        return new DNListenerPresenter(this);
    }



    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_return) {
            clickBlack();
        }

    }

    public void clickBlack() {
        // finish() only schedules the close, so the event below is still posted within this call.
        finish();
        if (mPosition!=-1) {
            DayNightListenerUpdateUnitEvent event = new DayNightListenerUpdateUnitEvent();
            ContentModel.children currentSection = dataList.get(mPosition);
            String parentSectionName = findParentUnitName(mPosition);
            event.setSection_id(currentSection.getId());
            // For example, leaf "第1课" under unit "第一单元" becomes "第一单元  第1课", joined by two spaces.
            // If no entry at or before the leaf has children, the leaf name is used alone.
            event.setSection_name(parentSectionName == null ? currentSection.getName() : parentSectionName + "  " + currentSection.getName());
            event.setTotal_page(mContentModel == null?0:mContentModel.getData().getTotal_page());
            EventBus.getDefault().post(event);
        }
    }

    /*
     * Walks back from the given position to the nearest entry that has children
     * and returns its name.
     */
    private String findParentUnitName(int position) {
        // Relies on dataList being flattened parent-first, so a leaf's unit is the nearest earlier
        // entry with a non-empty child list. Position itself is checked first.
        if (dataList == null || dataList.size() == 0 || position < 0 || position >= dataList.size()) {
            return null;
        }
        for (int i = position; i >= 0; i--) {
            ContentModel.children parentSection = dataList.get(i);
            if (parentSection.getChildren() != null && !parentSection.getChildren().isEmpty()) {
                return parentSection.getName();
            }
        }
        return null;
    }
    @Override
    public void initView() {
        if (savedInstanceState != null) {
            this.mBookID = savedInstanceState.getLong("page_id", 0);
            // A default of -1 means nothing is preselected unless some entry has id -1.
            this.mSectID = savedInstanceState.getLong("sect_id", -1);
            this.mSubject = savedInstanceState.getInt("subject", 1);
        } else {
            this.mBookID = getIntent().getLongExtra("page_id", 0);
            this.mSectID = getIntent().getLongExtra("sect_id", -1);
            this.mSubject = getIntent().getIntExtra("subject", 1);
        }

        mCurriculum=(TextView)findViewById(R.id.curriculum);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The view is inflated against the RecyclerView's parent for layout params but not
        // attached. The adapter shows it whenever the list is empty.
        mContentView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);

        ((TextView) mContentView.findViewById(R.id.empty_text)).setText("暂无课文内容");
        mRecyclerView.setAdapter(contentAdapter);
        contentAdapter.setEmptyView(mContentView);
        contentAdapter.setNewData(dataList);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Only leaves react (null or empty children); taps on units do nothing. All flags
               // are cleared first, so exactly one entry is selected.
               if(dataList.get(position).getChildren() == null || (dataList.get(position).getChildren()!=null&&dataList.get(position).getChildren().size() == 0)){
                   for (int i = 0; i<dataList.size();i++) {
                       dataList.get(i).setSele(false);
                   }
                   mPosition = position;
                   dataList.get(position).setSele(true);
                   contentAdapter.notifyDataSetChanged();
                   // A tap both selects the leaf and closes the screen at once, so the highlight
                   // is brief.
                   clickBlack();
               }
               }
       });

    }

    @Override
    public void initData() {
        mMobileRegisterResponse=Util.getMobileRegisterResponse();
        // Without a login, both request methods below return early, so the list stays empty.
        if (mMobileRegisterResponse==null){
            relogin();
        }
        if (mSubject == 10 || mSubject == 11) {
            getDNJuniorHighBookSection(mBookID);
        } else {
            getDayNightListenerBookSection(mBookID);
        }
    }

    /**
     * Adds entries recursively, pre-order, so each parent comes right before its descendants, the
     * order findParentUnitName relies on. For example, unit A with lessons a1 and a2, then unit B,
     * gives [A, a1, a2, B]. An entry with a non-null but empty child list is added once and counts
     * as a leaf when tapped.
     */
    public void DataList(ContentModel.children child){
        if (child.getChildren()!=null){
            dataList.add(child);

            for (ContentModel.children child1:child.getChildren()){
                DataList(child1);
            }
        }else {
            dataList.add(child);
        }
    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel contentModel,int type) {
        Log.i(TAG, "onGetDayNightListenerBookSection: "+contentModel);
        // Errno 8002 triggers relogin and any other non-zero errno shows the server message. In
        // both cases the current list is left as it is.
        if (contentModel.getErrno()!=0 ){
            if (contentModel.getErrno()==8002){
                relogin();
            }else {
                UIUtils.showToast(contentModel.getErrmsg());
            }
        }else if (contentModel!=null&&contentModel.getData()!=null&&contentModel.getData().getChildren()!=null){
            mContentModel = contentModel;
            // Cleared before rebuilding so a repeated response does not duplicate entries.
            dataList.clear();
            for (int i=0;i<mContentModel.getData().getChildren().size();i++){
                ContentModel.children children = mContentModel.getData().getChildren().get(i);
                DataList(children);
            }
            // Only the first entry whose id matches mSectID is preselected.
            for (int i=0; i<dataList.size(); i++) {
                ContentModel.children children = dataList.get(i);
                if (children.getId() == mSectID) {
                    children.setSele(true);
                    break;
                }
            }
            contentAdapter.setNewData(dataList);
            contentAdapter.notifyDataSetChanged();
            String book_name = contentModel.getData().getBook_name();
            String version = contentModel.getData().getEdition_name();
            Log.e(TAG,"book_name "+book_name);
            // The header reads "(edition)book name".
            mCurriculum.setText("("+version+")"+book_name);
        }

    }

    @Override
    public void onError(Throwable e, int type) {
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            // Errors other than a missing host or an SSL failure show their message only when the
            // type is 3; otherwise they are silent.
            if (type == 3) {
                UIUtils.showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onAddListenerPlan(DNListenerStatusModel listenerStatusModel) {

    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel statusModel, List<Integer> deleteIds) {

    }

    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {

    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel listenerPlanModel) {

    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel listenerStatusModel) {

    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel listenerStatusModel, int start, int end) {

    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel listenerStatusModel) {

    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean detailBean) {
        // Cleared first, so a null detailBean leaves an empty list and the adapter shows the empty
        // view.
        dataList.clear();
        if (detailBean != null) {
            List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean> tutors = detailBean.getTutors();
            if (!tutors.isEmpty()) {
                // Picks the tutor with the largest printing count, parsed as long; on a tie the
                // earlier one stays. For example, counts "3", "5", "5" pick the tutor at index 1.
                // A non-numeric count throws NumberFormatException.
                DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean maxTutor = tutors.get(0);
                for (DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean tutorsBean : tutors) {
                    if (Long.parseLong(maxTutor.getPrintingTimes()) < Long.parseLong(tutorsBean.getPrintingTimes())) {
                        maxTutor = tutorsBean;
                    }
                }
                List<DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean> units = maxTutor.getChildren();
                if (units != null) {
                    for (DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean unitBean : units) {
                        ContentModel.children unit = new ContentModel.children(unitBean.getId(), unitBean.getName());
                        // Units get a child list, filled below, so findParentUnitName treats units
                        // with sections as parents. Each unit is added right before its sections, matching the
                        // DataList order.
                        unit.setChildren(new ArrayList<>());
                        unit.setSele(false);
                        dataList.add(unit);
                        if (unitBean.getChildren() != null) {
                            for (DNJuniorHighBookDetailModel.BookDetailBean.TutorsBean.UnitBean.ChildrenBean childrenBean : unitBean.getChildren()) {
                                ContentModel.children child = new ContentModel.children(childrenBean.getId(), childrenBean.getName());
                                // Preselects the section the screen was opened with.
                                child.setSele(child.getId() == mSectID);
                                unit.getChildren().add(child);
                                dataList.add(child);
                            }
                        }
                    }
                }
            }
            contentAdapter.setNewData(dataList);
            String book_name = detailBean.getName();
            String version = detailBean.getEdition().getName();
            Log.e(TAG,"book_name "+book_name);
            mCurriculum.setText("("+version+")"+book_name);
        } else {
            contentAdapter.setNewData(dataList);
        }
    }

    private void getDayNightListenerBookSection(Long bookID) {
        Log.d("Guan","bookID = "+bookID);
        if (mMobileRegisterResponse==null){
            return;
        }
        // The sn is built from the uid, the current timestamp and the MD5 of the uid.
        // Integer.valueOf throws on a non-numeric uid.
        String mSn= Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(),MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token= mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn",mSn);
        map.put("token",token);
        map.put("book_id",bookID);
        mPresenter.getDayNightListenerBookSection(map, 1);

    }
    private void getDNJuniorHighBookSection(Long bookID) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", bookID);
        // This request sends a fixed sn and no token. The login check above only decides whether
        // the request is made at all.
        map.put("sn", "tikuutil");
        mPresenter.getDNJuniorHighBookSection(map);
    }
}
