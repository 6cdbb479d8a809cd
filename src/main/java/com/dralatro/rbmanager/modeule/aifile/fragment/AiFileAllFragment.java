/*
 * Shows one category of remote files in a three-column grid with swipe-to-refresh and offset
 * paging, and lets the user preview, rename, multi-select and batch-delete them. A presenter makes
 * the network calls and reports back through the IAiFileView callbacks. The upload, rename and
 * delete callbacks hide the shared progress dialog, check the response's status or code field, and
 * on success clear the list and reload it from offset zero. The manage button puts the adapter
 * into edit mode, where taps toggle selection and the bottom bar shows the delete count. Cancel, a
 * NoEditModeEvent, or a successful rename or delete returns to normal mode, and EventBus also
 * delivers refresh requests.
 */
package com.dralatro.rbmanager.modeule.aifile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.bean.ImageItem;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.aifile.activity.PdfPreviewActivity;
import com.dralatro.rbmanager.modeule.aifile.adapter.AiFileListAdapter;
import com.dralatro.rbmanager.modeule.aifile.model.AiDeleteFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiFileUploadFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiRenameFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;
import com.dralatro.rbmanager.modeule.aifile.model.NoEditModeEvent;
import com.dralatro.rbmanager.modeule.aifile.model.RefreshFileListEvent;
import com.dralatro.rbmanager.modeule.aifile.model.ShowAddFileDialogEvent;
import com.dralatro.rbmanager.modeule.aifile.presenter.AiFilePresenter;
import com.dralatro.rbmanager.modeule.aifile.presenter.IAiFileView;
import com.dralatro.rbmanager.modeule.aifile.view.RenameFileNamePopupView;
import com.dralatro.rbmanager.modeule.homework.new_homework.adapter.PreviewBean;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiFileAllFragment extends BaseFragment<AiFilePresenter> implements View.OnClickListener, IAiFileView {
    private static final String TAG = "AiFileAllFragment";
    /**
     * Backing list handed to the adapter at construction. Paging appends server pages here and
     * refresh empties it, each followed by notifyDataSetChanged so the grid matches it.
     */
    private ArrayList<FilesResponse.DataBean.FilesBean> filesBeanArrayList = new ArrayList<>();

    private TextView mBtnManager, mBtnAll, mBtnCancel, mBtnDelete;
    private View mNoDataView;
    private View mBottomLayout;

    /**
     * Tracks the select-all toggle. dealItemSelectState recomputes it from the items, so it stays
     * in step with manual per-item taps.
     */
    private boolean isSelectAll;
    private AiFileListAdapter mAiFileListAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page size sent as "limit". A reply shorter than this is read as the last page.
     */
    protected static final int PAGE_LIMIT = 10;

    protected MobileRegisterResponse mMobileRegisterResponse;
    /**
     * File-type filter sent as "file_type". Null or "all" sends no filter, and the no-argument
     * constructor leaves it null, so that instance lists every type.
     */
    protected String mType;
    /**
     * One dialog instance is reused by every rename, delete and upload request. It is removed
     * before being added again, and the result and error callbacks dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;

    public AiFileAllFragment() {
    }

    public AiFileAllFragment(String type) {
        mType = type;
    }

    @Override
    protected AiFilePresenter createPresenter() {
        return new AiFilePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ai_file_all_fragment_layout;
    }

    /**
     * Caches the views and starts in normal mode with every management control hidden and the
     * delete label at zero. The adapter must exist before initRefreshMore, because that step
     * attaches the load-more listener to it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        mBtnManager = (TextView) view.findViewById(R.id.btn_manager);
        mBtnAll = (TextView) view.findViewById(R.id.btn_all);
        mBottomLayout = view.findViewById(R.id.bottom_layout);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnDelete = (TextView) view.findViewById(R.id.btn_delete);

        mBtnManager.setVisibility(View.GONE);
        mBtnAll.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mBtnDelete.setText("删除（0）");

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);


        initAdapter(view);
        initRefreshLayout();
        initRefreshMore();

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    /**
     * Builds the grid and an empty view whose add button routes through onClick. It also wires the
     * item child clicks, whose meaning depends on whether the adapter is in edit mode.
     */
    private void initAdapter(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);

        mNoDataView = getLayoutInflater().inflate(R.layout.ai_file_list_no_data_empty_layout,
                (ViewGroup) recyclerView.getParent(), false);
        TextView btnEmptyAdd = (TextView) mNoDataView.findViewById(R.id.btn_empty_add);
        btnEmptyAdd.setOnClickListener(this);

        mAiFileListAdapter = new AiFileListAdapter(getContext(), filesBeanArrayList);
        mAiFileListAdapter.setEmptyView(mNoDataView);
        mAiFileListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data at the tapped position, which is the
                // same list as filesBeanArrayList.
                FilesResponse.DataBean.FilesBean filesBean = (FilesResponse.DataBean.FilesBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_edit:
                        // Renaming is blocked while selecting, so a tap on the edit button in edit
                        // mode does nothing.
                        if (mAiFileListAdapter.isEditMode()) {
                            return;
                        }
                        // The numeric id is turned into a string because the rename request puts
                        // it in the path through aiRenameFileNameById.
                        String id = filesBean.getId() + "";
                        String fileName = filesBean.getFile_name();
                        showRenameFileNamePopupView(id, fileName);
                        break;
                    case R.id.img_layout:
                    case R.id.select_icon:
                        // In edit mode both the thumbnail and the check icon toggle selection.
                        // dealItemSelectState then refreshes the select-all icon and the delete
                        // count, for example from "(2)" to "(3)".
                        if (mAiFileListAdapter.isEditMode()) {
                            filesBean.setSelect(!filesBean.isSelect());
                            mAiFileListAdapter.notifyDataSetChanged();
                            dealItemSelectState();
                        } else {
                            // The file-type string picks the viewer. The first value opens an
                            // in-app single-image preview, and the second opens a document viewer
                            // chosen by URL suffix. Any other type does nothing.
                            if (filesBean.getFile_type().equals("图片")) {
                                ArrayList list = new ArrayList<>();
                                PreviewBean previewBean = new PreviewBean();
                                previewBean.setPath(filesBean.getFile_url());
                                list.add(previewBean);

                                // The preview list holds just this one image, so the index is 0
                                // and single-fling mode is turned on.
                                GPreviewBuilder.from((Activity) getContext())
                                        .setData(list)
                                        .setCurrentIndex(0)
                                        .setSingleFling(true)
                                        .setDuration(0)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            } else if (filesBean.getFile_type().equals("文档")) {
                                // The suffix check matches the exact case, so ".pdf" opens
                                // PdfPreviewActivity but ".PDF" falls through. Only ".doc" and
                                // ".docx" reach the web page route, and other document URLs do
                                // nothing.
                                if (filesBean.getFile_url().endsWith(".pdf")) {
                                    Intent intent = new Intent(getActivity(), PdfPreviewActivity.class);
                                    intent.putExtra("fileName", filesBean.getFile_name());
                                    intent.putExtra("fileUrl", filesBean.getFile_url());
                                    startActivity(intent);
                                } else if (filesBean.getFile_url().endsWith(".doc") || filesBean.getFile_url().endsWith(".docx")) {
                                    Util.enterPublicWebActivity(getContext(), filesBean.getFile_url(), 5);
                                }
                            }

                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(mAiFileListAdapter);
    }

    /**
     * Opens a rename popup prefilled with the current name. Whatever text the popup returns is
     * sent as is through aiRenameFileName, together with the id captured here.
     */
    private void showRenameFileNamePopupView(String id,String fileName) {
        // 创建 RenameFileNamePopupView 并显示
        new XPopup.Builder(getContext())
                .asCustom(new RenameFileNamePopupView(getContext(), fileName, new RenameFileNamePopupView.OnEditClickListener() {
                    @Override
                    public void onEditClick(String text) {
                        // 处理点击事件
                        Log.i(TAG, "onClick: text = " + text);
                        aiRenameFileName(id, text);
                    }
                }))
                .show();
    }

    /**
     * Returns false as soon as one item is unselected. An empty list, or a missing adapter, counts
     * as all selected and returns true.
     */
    private boolean isAllItemSelect() {
        if (mAiFileListAdapter != null) {
            for (FilesResponse.DataBean.FilesBean filesBean : mAiFileListAdapter.getData()) {
                if (!filesBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts selected items by a full scan each time. The delete label and the check in the delete
     * branch of onClick use this number.
     */
    private int getItemSelectCount() {
        int count = 0;
        if (mAiFileListAdapter != null) {
            for (FilesResponse.DataBean.FilesBean filesBean : mAiFileListAdapter.getData()) {
                if (filesBean.isSelect()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Builds a body such as {"new_file_name":"report.pdf"}. If the JSON build throws, it returns
     * an empty string, and that string is then sent as the body.
     */
    private String getRenameJsonString(String newFileName) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("new_file_name", newFileName);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects the ids of the selected items in list order and wraps them, so items 3 and 7 give
     * {"ids":[3,7]}. With nothing selected it gives {"ids":[]}, but the delete branch of onClick
     * only calls it when the count is above zero.
     */
    private String getSelectIdJsonString() {
        ArrayList<Integer> idList = new ArrayList<>();
        if (mAiFileListAdapter != null) {
            for (FilesResponse.DataBean.FilesBean filesBean : mAiFileListAdapter.getData()) {
                if (filesBean.isSelect()) {
                    idList.add(filesBean.getId());
                }
            }
        }
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (Integer id : idList) {
                jsonArray.put(id);
            }
            jsonObject.put("ids", jsonArray);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Syncs the bottom controls with the items. The select-all icon follows isAllItemSelect, the
     * bottom bar is shown only in edit mode, and the delete label shows the current selection
     * count.
     */
    private void dealItemSelectState() {
        if (isAllItemSelect()) {
            isSelectAll = true;
            mBtnAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_all_select_icon, 0, 0, 0);
            // Padding is reapplied after each drawable swap so the icon keeps a 3dp gap from the
            // text.
            int padding = Util.dp2px(getContext(), 3.0f);
            mBtnAll.setCompoundDrawablePadding(padding);
        } else {
            isSelectAll = false;
            mBtnAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_all_unselect_icon, 0, 0, 0);
            int padding = Util.dp2px(getContext(), 3.0f);
            mBtnAll.setCompoundDrawablePadding(padding);
        }

        int selectCount = getItemSelectCount();
        if (mAiFileListAdapter.isEditMode()) {
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }

        mBtnDelete.setText("删除（" + selectCount + "）");
    }

    /**
     * Leaves edit mode and resets the select-all icon and flag. The manage button comes back only
     * if there is at least one item, so an empty list shows just the empty view.
     */
    private void showNormalState() {
        mAiFileListAdapter.updateByEditMode(false);

        mBottomLayout.setVisibility(View.GONE);
        mBtnAll.setVisibility(View.GONE);
        if (mAiFileListAdapter.getData().size() > 0) {
            mBtnManager.setVisibility(View.VISIBLE);
        } else {
            mBtnManager.setVisibility(View.GONE);
        }

        isSelectAll = false;
        mBtnAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_all_unselect_icon, 0, 0, 0);
        int padding = Util.dp2px(getContext(), 3.0f);
        mBtnAll.setCompoundDrawablePadding(padding);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * The adapter calls this when the user scrolls near the end of the grid. The recyclerView
     * argument ties the load-more trigger to this grid.
     */
    private void initRefreshMore() {
        mAiFileListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    /**
     * The offset is the number of items already loaded. After two full pages of 10, the next
     * request asks for offset 20.
     */
    private void loadMore() {
        getFilesByParent(filesBeanArrayList.size());
    }

    /**
     * Hides the manage button and empties the grid first, so stale items and controls don't show
     * while the first page loads. The success callback shows the button again if any items arrive.
     */
    private void refresh() {
        mBtnManager.setVisibility(View.GONE);
        filesBeanArrayList.clear();
        mAiFileListAdapter.notifyDataSetChanged();
        getFilesByParent(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_manager:
                mBtnManager.setVisibility(View.GONE);
                mBtnAll.setVisibility(View.VISIBLE);
                mAiFileListAdapter.updateByEditMode(true);
                dealItemSelectState();
                break;

            case R.id.btn_all:
                // The flag is flipped before the branch. A true flag forces edit mode and selects
                // every loaded item, and a false flag clears every selection.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    mAiFileListAdapter.updateByEditMode(true);
                    List<FilesResponse.DataBean.FilesBean> list = mAiFileListAdapter.getData();
                    for (FilesResponse.DataBean.FilesBean filesBean : list) {
                        if (!filesBean.isSelect()) {
                            filesBean.setSelect(true);
                        }
                    }
                    mAiFileListAdapter.notifyDataSetChanged();
                    dealItemSelectState();
                } else {
                    List<FilesResponse.DataBean.FilesBean> list = mAiFileListAdapter.getData();
                    for (FilesResponse.DataBean.FilesBean filesBean : list) {
                        if (filesBean.isSelect()) {
                            filesBean.setSelect(false);
                        }
                    }
                    mAiFileListAdapter.notifyDataSetChanged();
                    dealItemSelectState();
                }
                break;
            case R.id.btn_cancel:
                showNormalState();
                break;
            case R.id.btn_delete: {
                // Delete only acts in edit mode. With nothing selected it shows a prompt instead
                // of sending an empty request.
                if (mAiFileListAdapter.isEditMode() && getItemSelectCount() > 0) {
                    aiDeleteFilesBatch();
                } else if (mAiFileListAdapter.isEditMode() && getItemSelectCount() == 0) {
                    UIUtils.showToast("请先选择要删除的文件");
                }
            }
                break;
            case R.id.btn_empty_add:
                // Adding files is handled elsewhere. This fragment only posts the event.
                EventBus.getDefault().post(new ShowAddFileDialogEvent());
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerEventBus call in initListener, so the subscribers stop getting
        // events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Without a registration record the activity is asked to log in again. Every request
        // method also returns early when the record is null, so no call reaches the presenter.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        // The spinner is started by hand because a call to refresh() in code does not trigger the
        // layout's own indicator.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnManager.setOnClickListener(this);
        mBtnAll.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        registerEventBus(this);
    }

    /**
     * Despite its name, this handler leaves edit mode, like the cancel button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowEditModeEvent(NoEditModeEvent event) {
        showNormalState();
    }

    /**
     * Lets other screens, such as the one that adds files, reload this list from offset zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFileListEvent(RefreshFileListEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onAiFileUploadFileSuccess(AiFileUploadFileResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        int code = response.getStatus();
        // Upload and listing replies signal success with status 1. Rename and delete replies use
        // code 0 instead.
        if (code != 1) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }


    @Override
    public void onAiDeleteFileSuccess(AiDeleteFileResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Success is code 0. On success the fragment leaves edit mode, then reloads from scratch
        // instead of removing the deleted items locally.
        int code = response.getCode();
        if (code != 0) {
            UIUtils.showToast(response.getMessage());
        } else {
            showNormalState();

            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void onGetFilesByParentSuccess(FilesResponse filesResponse) {
        // The spinner stops whether the page came from a refresh or from paging.
        mSwipeRefreshLayout.setRefreshing(false);
        int code = filesResponse.getStatus();
        if (code != 1) {
            UIUtils.showToast(filesResponse.getErrmsg());
            // On a failed reply during paging the load-more footer is put into its failed state,
            // which the adapter shows as a retry.
            if (mAiFileListAdapter.isLoading()) {
                mAiFileListAdapter.loadMoreFail();
            }
        } else {
            // Appends the page. A short page, say 7 items, ends paging. A full page of 10 keeps it
            // open, so a total of exactly 20 costs one more request that returns nothing.
            int dataCount = filesResponse.getData().getFiles().size();
            filesBeanArrayList.addAll(filesResponse.getData().getFiles());
            if (dataCount < PAGE_LIMIT) {
                mAiFileListAdapter.loadMoreEnd(false);
            } else {
                mAiFileListAdapter.loadMoreComplete();
            }
            mAiFileListAdapter.notifyDataSetChanged();

            if (mAiFileListAdapter.getData().size() > 0) {
                mBtnManager.setVisibility(View.VISIBLE);
            } else {
                mBtnManager.setVisibility(View.GONE);
            }
            // Recomputing the selection state here keeps the delete count and the select-all icon
            // right after new items arrive unselected.
            dealItemSelectState();
        }

    }

    @Override
    public void onAiRenameFileSuccess(AiRenameFileResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        int code = response.getCode();
        if (code != 0) {
            UIUtils.showToast(response.getMessage());
        } else {
            // A successful rename, like a delete, leaves edit mode and reloads the whole list to
            // show the new name.
            showNormalState();
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    /**
     * Resets the spinner, the load-more footer and the progress dialog for any failed call. Only
     * an unknown-host error or an SSL handshake error shows a toast, and all other errors are
     * silent.
     */
    @Override
    public void onError(Throwable e, int eCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAiFileListAdapter.isLoading()) {
            mAiFileListAdapter.loadMoreFail();
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Each request computes a new sn from a fresh timestamp. The uid goes in both the query map
     * and the presenter call, and the offset comes from refresh (0) or loadMore.
     */
    protected void getFilesByParent(int offset) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getAiFileSn(timestamp);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("app_id", "YOUR_APP_ID");
        queryMap.put("uid", mMobileRegisterResponse.getUid());
        if (mType != null && !mType.equals("all")) {
            queryMap.put("file_type", mType);
        }
        queryMap.put("limit", PAGE_LIMIT);
        queryMap.put("offset", offset);
        mPresenter.getFilesByParent(mMobileRegisterResponse.getUid(), queryMap);
    }

    /**
     * Shows the progress dialog, then sends the ids of the selected items as a JSON body, with sn,
     * app_id and uid as parameters. The result arrives in onAiDeleteFileSuccess or onError.
     */
    protected void aiDeleteFilesBatch() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getAiFileSn(timestamp);
        // Adding a fragment that is already added throws, so any showing instance is removed
        // first. The commitNow calls apply both steps right away and do not throw if state has
        // been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("app_id", "YOUR_APP_ID");
        paramsMap.put("uid", mMobileRegisterResponse.getUid());
        String requestBodyStr = getSelectIdJsonString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBodyStr);
        mPresenter.aiDeleteFilesBatch(paramsMap, body);
    }

    /**
     * Follows the same dialog-then-request order as delete. Here the file id goes to the presenter
     * and the new name goes in the JSON body, and the reply arrives in onAiRenameFileSuccess.
     */
    protected void aiRenameFileName(String id, String newName) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getAiFileSn(timestamp);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("app_id", "YOUR_APP_ID");
        paramsMap.put("uid", mMobileRegisterResponse.getUid());
        String requestBodyStr = getRenameJsonString(newName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBodyStr);
        mPresenter.aiRenameFileNameById(id, paramsMap, body);
    }

    /**
     * Builds one multipart body per picked file and returns with a prompt when there are none. It
     * shows the progress dialog only after that check passes.
     */
    private void aiFileUploadFile() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        //处理选择的文件
        List<ImageItem> images = new ArrayList<>();
        Map<String, RequestBody> fileParams = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            ImageItem item = images.get(i);
            File file = new File(item.path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Keys are indexed by position, so two files become files[0] and files[1].
            fileParams.put("files[" + i + "]", fileBody);
        }
        if (fileParams.size() == 0) {
            UIUtils.showToast("请先选择要上传的文件");
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String timestamp = Util.getTimestamp();
        String sn = Util.getAiFileSn(timestamp);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("app_id", "YOUR_APP_ID");
        queryMap.put("parent_id", mMobileRegisterResponse.getUid());


    }
}
