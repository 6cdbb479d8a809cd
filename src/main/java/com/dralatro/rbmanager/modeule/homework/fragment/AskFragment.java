/*
 * Shows a list of asked questions in a pull-to-refresh RecyclerView, and turns taps on them into
 * new screens or answer requests. The host activity pushes rows and a hint text in through
 * updateData, and every refresh is delegated back to that host, which must be an AskListActivity.
 * If updateData arrives before the views exist, the beans and hint are buffered and replayed by
 * initRecyclerView. Tapping the system-answer button may first check the host's identity data,
 * then uploads a request through the presenter; a successful upload or a RESULT_OK from
 * AskMineActivity both trigger a host refresh.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.activity.AskListActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AskMineActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeAskActivity;
import com.dralatro.rbmanager.modeule.homework.adapter.AskListAdapter;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.presenter.AskFragmentPresenter;
import com.dralatro.rbmanager.presenter.view.IAskFragmentView;
import com.dralatro.rbmanager.ui.activity.IdentityAuthActivity;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports upload results back through the IAskFragmentView callbacks
 * onAskUploadSuccess and onError.
 */
public class AskFragment extends BaseFragment<AskFragmentPresenter> implements IAskFragmentView {

    private static final String TAG = "AskFragment";
    private ArrayList<AskQusResponse.QusBean> mBeans = new ArrayList<>();
    private String mHint;   // with mBeans, an answer that came before this page was made

    /**
     * Lets onActivityResult react only to the AskMineActivity launched by gotoAskMineActivity, not
     * to other results.
     */
    private static final int ASK_MINE_REQUEST_CODE = 100;

    /**
     * Sent with each upload and with the row screens opened by item clicks; gotoAskMineActivity
     * uses the bean's own imei instead.
     */
    private String mImei;
    protected MobileRegisterResponse mMobileRegisterResponse;
    protected RecyclerView mRecyclerView;
    protected View mNoDataView;
    private AskListAdapter mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * A public no-argument constructor lets the system recreate the fragment, in which case mImei
     * comes only from the arguments read in onCreate.
     */
    public AskFragment() {}

    /**
     * The imei is kept in the arguments too, so a fragment the system recreates has it.
     */
    public AskFragment(String imei) {
        super();
        mImei = imei;
        Bundle args = new Bundle();
        args.putString("imei", imei);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so reading them here restores mImei even when the field
        // constructor was never run.
        Bundle args = getArguments();
        if (args != null) {
            mImei = args.getString("imei");
        }
    }

    @Override
    protected AskFragmentPresenter createPresenter() {
        return new AskFragmentPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRefreshLayout(view);
        initRecyclerView(view);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Nothing is fetched here; rows arrive only through updateData called by the host.
     */
    @Override
    protected void loadData() {

    }

    private void initRefreshLayout(View root){
        mSwipeRefreshLayout = root.findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * Casts the host to AskListActivity, so hosting this fragment in any other activity throws
     * ClassCastException on refresh.
     */
    private void refresh() {
        ((AskListActivity)getActivity()).refresh();
    }

    private void initRecyclerView(View root) {
        mRecyclerView = root.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Inflated against the RecyclerView's parent to get proper layout params, but not
        // attached, because the adapter places the empty view itself.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        View topView = mNoDataView;
        TextView textView = topView.findViewById(R.id.empty_text);
        ImageView imageView = topView.findViewById(R.id.img_empty);
        imageView.setBackgroundResource(R.drawable.ask_empty);
        // Kept hidden until updateData makes it visible, so the empty picture does not flash
        // before the first answer arrives.
        topView.setVisibility(View.GONE);
        textView.setText("");
        mNoDataView.setBackgroundColor(Color.WHITE);
        initAdapter();
        // A non-null mHint marks buffered data from an early updateData; replaying it now fills
        // the freshly made adapter.
        if (mHint != null) updateData(mBeans, mHint);
    }

    private void initAdapter() {
        LogCat.debug(TAG, "initAdapter");
        mAdapter = new AskListAdapter(getContext(), mBeans);
        mAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AskQusResponse.QusBean qusBean = (AskQusResponse.QusBean) adapter.getData().get(position);
                // Rows with answer_type 2 open AskMineActivity with their details; every other
                // type opens HomeAskActivity with only the question id.
                if (qusBean.getAnswer_type() == 2) {
                    enterAskMineActivity(qusBean);
                } else {
                    enterHomeAskActivity(qusBean);
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AskQusResponse.QusBean qusBean = (AskQusResponse.QusBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_answer_system) {//系统答疑
                // Only answer_type 0 sends a request; for any other type this button does nothing.
                if (qusBean.getAnswer_type() == 0) {
                    // 如果未进行相关鉴权，则引导授权
                    AskQusResponse.DataBean.IdentityMsg mIdentity = ((AskListActivity) getActivity()).mIdentity;
                    String authMsg = ((AskListActivity) getActivity()).authMsg;
                    // The dialog is shown only when the host has identity data, verification is
                    // required and is_auth is not 1; with a null identity the upload goes ahead
                    // unchecked.
                    if (mIdentity != null && mIdentity.isIdentity_verify() && mIdentity.getIs_auth() != 1){
                        popGoAuthDialog(authMsg);
                        return;
                    }
                    // The loading dialog is closed again in onAskUploadSuccess.
                    showLoadingDialog();
                    requestUploadAsk(qusBean.getId());
                }
            } else if (view.getId() == R.id.tv_answer_user) {//家长答疑
                gotoAskMineActivity(qusBean);
            }
        });
    }

    private void popGoAuthDialog(String authMsg) {
        // A null authMsg falls back to the built-in text; the positive button opens
        // IdentityAuthActivity and the negative one just dismisses.
        new AlertDialog.Builder(requireContext())
                .setTitle("授权提示")
                .setMessage(authMsg == null ? "为积极落实国家双减政策，鼓励学生独立思考，" +
                        "搜题和练习答案功能需在家长授权下使用，请完成家长实名验证并授权。" : authMsg)
                .setPositiveButton("验证", (dialog, which) -> {
                    startActivity(new Intent(requireContext(), IdentityAuthActivity.class));
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Unlike enterAskMineActivity, this passes the bean's imei and starts for a result, so a
     * RESULT_OK coming back refreshes the list.
     */
    private void gotoAskMineActivity(AskQusResponse.QusBean qus) {
        Intent startAskMineIntent = new Intent(getContext(), AskMineActivity.class);
        startAskMineIntent.putExtra("qus_id", qus.getId());
        startAskMineIntent.putExtra("answer_type", qus.getAnswer_type());
        startAskMineIntent.putExtra("created_at", qus.getCreated_at());
        startAskMineIntent.putExtra("file_url", qus.getFile_url());
        startAskMineIntent.putExtra("imei", qus.getImei());
        startActivityForResult(startAskMineIntent, ASK_MINE_REQUEST_CODE);
    }


    /**
     * Replaces the rows and shows the hint in both the empty view and a footer; before the adapter
     * exists it only stores its arguments.
     */
    public void updateData(List<AskQusResponse.QusBean> beans, String hint) {
        LogCat.debug(TAG, "mAdapter = " + mAdapter);
        if (mAdapter == null) {   // the pager makes this page at its first layout; initView shows these then
            // Copies the list, so later changes the caller makes to its own list do not reach the
            // buffer.
            mBeans = new ArrayList<>(beans);
            mHint = hint == null ? "" : hint;   // an answer without data_message is replayed too
            return;
        }
        // With the adapter present, the buffered fields are no longer consulted; the adapter holds
        // the rows from here on.
        mAdapter.setNewData(beans);
        // Made visible on each update; the adapter itself decides whether the empty view is shown
        // for the current rows.
        mNoDataView.setVisibility(View.VISIBLE);
        TextView tv = mNoDataView.findViewById(R.id.empty_text);
        tv.setText(hint);
        // Stops the pull-to-refresh spinner started by onRefresh, since this call is how a refresh
        // completes.
        mSwipeRefreshLayout.setRefreshing(false);
        //添加底部固定
        if (beans.size() > 0){
            //清空Footer
            mAdapter.removeAllFooterView();
            // Earlier footers are removed just before, so repeated updates keep one footer; with
            // an empty list this whole step is skipped.
            View footerView = getLayoutInflater().inflate(R.layout.ask_list_footer_layout,null);
            TextView textView = footerView.findViewById(R.id.footer_tv);
            // Inflated with a null parent it has no layout params, so full width is set explicitly
            // before adding it.
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(hint);
            mAdapter.addFooterView(footerView);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * HomeAskActivity receives only the fragment's imei and the question id.
     */
    private void enterHomeAskActivity(AskQusResponse.QusBean qusBean) {
        Intent intent = new Intent(getActivity(), HomeAskActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("qus_id", qusBean.getId());
        startActivity(intent);
    }

    private void enterAskMineActivity(AskQusResponse.QusBean qusBean) {
        Intent intent = new Intent(getActivity(), AskMineActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("qus_id", qusBean.getId());
        intent.putExtra("answer_type", qusBean.getAnswer_type());
        intent.putExtra("file_url", qusBean.getFile_url());
        intent.putExtra("created_at", qusBean.getCreated_at());
        startActivity(intent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ask_layout;
    }

    @Override
    public void onAskUploadSuccess(BaseApiResponse data) {
        // Dismissed first so the loading dialog closes on both the failure and the success path.
        dismissLoadingDialog();
        // A non-zero errno shows a toast and skips the refresh; zero reloads the list through the
        // host.
        if (data.getErrno() != 0) {
            UIUtils.showToast("系统发送解析失败，请稍后再试");
            return;
        }
        refresh();
    }

    @Override
    public void onError(Throwable e, int code) {
    }

    /**
     * Builds the request for the clicked question, always with answer_type 1, and hands it to the
     * presenter, which calls back onAskUploadSuccess.
     */
    private void requestUploadAsk(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("imei", mImei);
        params.put("id", id);
        params.put("answer_type", 1);
        mPresenter.upload_question_answer(params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both checks are needed: a cancelled AskMineActivity or another request code leaves the
        // list untouched.
        if (requestCode == ASK_MINE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}
