/*
 * Shows the signed-in user a list of people they can transfer score to, and sends a transfer when
 * one is chosen. After the base class calls initView and initData, the adapter and pull-to-refresh
 * are set up, the stored registration (which holds the access token) is read, and a first refresh
 * is started. A refresh builds a signed request and passes it to ScorePresenter, whose result
 * arrives in onGetReReceiverListSuccess; that callback fills the list and stores proportion.
 * Tapping an item's transfer button opens GiveScorePopup with that proportion, and confirming
 * sends a give request whose reply lands in onGetGiveScoreSuccess and is posted on EventBus.
 */
package com.dralatro.rbmanager.score.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.entity.ReceiverInfo;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.presenter.view.IScoreView;
import com.dralatro.rbmanager.score.adapter.ScoreReceiveAdapter;
import com.dralatro.rbmanager.score.dialog.GiveScorePopup;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ScorePresenter: requests go out through mPresenter and replies come back
 * through the IScoreView callbacks, of which only the receiver-list, give-score and error ones do
 * anything here.
 */
public class GiveScoreActivity extends BaseActivity<ScorePresenter> implements View.OnClickListener,
        IScoreView {

    private TextView mBtnReturn;
    private TextView mBtnRule;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mNoDataView;

    /**
     * Created in initData before the first refresh, since refresh() calls setEnableLoadMore on it.
     */
    private ScoreReceiveAdapter mReceiveListAdapterr;
    private List<ReceiverInfo> mReceiverBeanList; //可转赠对象
    /**
     * Supplies the access token for both requests; while it is null neither request is sent.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Zero until a receiver list with data arrives, then replaced on each such reply; it is handed
     * to the popup and multiplies the credit returned by a transfer.
     */
    private int proportion; //系数

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_give_score;
    }


    @Override
    public void initView() {
        super.initView();
        mBtnReturn = findViewById( R.id.btn_return);
        mBtnRule = findViewById( R.id.btn_rule);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        // Inflated with the RecyclerView's parent only for layout params (attachToRoot false);
        // setData installs it as the adapter's empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = (TextView) mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无可转赠对象");

    }

    @Override
    public void initData() {
        super.initData();
        mReceiverBeanList = new ArrayList<>();
        // Order matters: the adapter must exist before refresh() and before setData touches it.
        initAdapter();
        initRefreshLayout();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin() is called but initData continues; getReceiverListInfo then returns without
        // sending a request because the token source is still null.
        if(mMobileRegisterResponse == null) {
            relogin();
        }
        // Setting the spinner from code does not fire the OnRefreshListener, so refresh() is
        // called directly as well.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnReturn.setOnClickListener(this);
        mBtnRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_rule:
                enterTransferRuleActivity();
                break;
            default:
                break;
        }
    }


    private void refresh() {
        // Load-more stays off while the list reloads and is switched back on once a successful
        // reply has been applied.
        mReceiveListAdapterr.setEnableLoadMore(false);
        getReceiverListInfo();
    }

    private void initAdapter() {
        mReceiveListAdapterr = new ScoreReceiveAdapter(mReceiverBeanList);
        mReceiveListAdapterr.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ReceiverInfo receiverInfo = (ReceiverInfo) adapter.getItem(position);
                // An item lookup that yields null is ignored, so no popup opens.
                if (receiverInfo == null) return;
                switch (view.getId()) {
                    case R.id.btn_transfer:
                        // The popup gets the current proportion; onConfirm sends the chosen score
                        // to this row's receiver uid, and cancelling does nothing.
                        new XPopup.Builder(mContext).asCustom(
                                new GiveScorePopup(mContext, receiverInfo, proportion, new GiveScorePopup.OnClickDlgListener() {
                                    @Override
                                    public void onConfirm(int score) {
                                        getGiveScore(receiverInfo.getReceiverBean().getUid(), score);
                                    }
                                    @Override
                                    public void onCancel() {
                                    }
                                })).show();
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mReceiveListAdapterr);
    }


    private void getReceiverListInfo() {
        // Both requests need the bound profile and the token and quietly return if either is
        // missing.
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (mineProfileResponse == null) {
            return;
        }
        if (mMobileRegisterResponse == null) return;
        // The signature combines the uid in its Util.getUid8 form, a timestamp and the MD5 of that
        // same form; Integer.valueOf throws NumberFormatException if the profile uid is not
        // numeric.
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));

        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("limit", 0);
        mPresenter.getReceiverList(params);
    }

    private void getGiveScore(String uid, int score) {
        MineProfileResponse mineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        if (mineProfileResponse == null) {
            return;
        }
        if (mMobileRegisterResponse == null) return;
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mineProfileResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mineProfileResponse.getUid()))));

        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The receiver's uid and the score picked in the popup are sent with the same sn and token
        // pair used for the list.
        params.put("receiver_uid", uid);
        params.put("score", score);
        mPresenter.getGiveScore(params);
    }

    @Override
    public void onGetReReceiverListSuccess(ReceiverListResponse receiverListResponse) {
        // Any non-zero errno stops the spinner and leaves the list and proportion unchanged; 8002
        // calls relogin(), every other code shows the server's errmsg.
        if(receiverListResponse.getErrno()!=0){
            mSwipeRefreshLayout.setRefreshing(false);
            if(receiverListResponse.getErrno()==8002){
                relogin();
            } else {
                UIUtils.showToast(receiverListResponse.getErrmsg());
            }
            return;
        }
        // Each ReceiverDataBean is wrapped in a ReceiverInfo; when there is no data block or the
        // receiver list is empty, data stays empty and setData clears the adapter so the empty
        // view appears.
        List<ReceiverInfo> data = new ArrayList<>();
        if (receiverListResponse != null && receiverListResponse.getData() != null
                && receiverListResponse.getData().getReceiver_list().size() > 0) {
            for (ReceiverListResponse.ReceiverDataBean receiverDataBean : receiverListResponse.getData().getReceiver_list()) {
                data.add(new ReceiverInfo(receiverDataBean));
            }
            mReceiverBeanList = data;
        }
        setData(true, data);

        mReceiveListAdapterr.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

        // proportion changes only when the reply carries data, so an empty data block keeps the
        // previous value.
        if (receiverListResponse.getData() != null) {
            proportion = receiverListResponse.getData().getProportion();
        }
    }


    @Override
    public void onGetGiveScoreSuccess(GiveScoreResponse giveScoreResponse) {
        // Error handling mirrors the list reply but has no spinner to stop.
        if(giveScoreResponse.getErrno()!=0){
            if(giveScoreResponse.getErrno()==8002){
                relogin();
            } else {
                UIUtils.showToast(giveScoreResponse.getErrmsg());
            }
        } else {
           if (giveScoreResponse != null) {
               UIUtils.showToast("转赠学分成功");
               Log.d("Guan", " onGetGiveScoreSuccess giveScoreResponse 11:" + giveScoreResponse);
               KLog.i("giveScoreResponse:" + giveScoreResponse.toString());
               // The returned credit is scaled before broadcasting: credit 5 with proportion 10 is
               // stored back as 50, then the same response object is posted on the default
               // EventBus.
               int credit = giveScoreResponse.getData().getCredit();
               credit *= proportion;
               giveScoreResponse.getData().setCredit(credit);
               Log.d("Guan", " onGetGiveScoreSuccess giveScoreResponse 22:" + giveScoreResponse);
               EventBus.getDefault().post(giveScoreResponse);
           }
        }
    }

    @Override
    public void onGetTransferRuleSuccess(TransferRuleResponse ruleResponse) {

    }

    @Override
    public void onMySign(MySignResponse response) {

    }

    @Override
    public void onGetMySignHistorySuccess(MySignHistoryResponse response) {

    }

    @Override
    public void onInvitation(MySignResponse response) {

    }

    @Override
    public void onGetScordDetailedListSuccess(ScordDetailedListResponse response) {

    }

    @Override
    public void onError(Throwable e, int code) {
        // Only missing-host and SSL handshake failures show a toast. Other errors are silent. The
        // refresh spinner is stopped in every case.
        mSwipeRefreshLayout.setRefreshing(false);
        // tip_no_net is resolved to text first, while the SSL tip is passed to showToast as a
        // resource id.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * isRefresh true replaces the whole list and attaches the empty view; false appends only when
     * data has entries. Every call here passes true.
     */
    private void setData(boolean isRefresh, List<ReceiverInfo> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mReceiveListAdapterr.setNewData(data);
            mReceiveListAdapterr.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mReceiveListAdapterr.addData(data);
            }
        }
    }


    @Override
    public boolean enableSlideClose() {
        return true;
    }


    private void enterTransferRuleActivity() {
        // Any exception from starting TransferRuleActivity is caught and dropped, so a failed
        // launch leaves the user on this screen with no message.
        try {
            Intent intent = new Intent(mContext, TransferRuleActivity.class);
            startActivity(intent);
        } catch (Exception e) {
        }
    }


}
