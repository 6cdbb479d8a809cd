/*
 * Shows the red-flower tallies of one sub-user at a time: a ViewPager holds one header page per
 * sub-user, and a RecyclerView lists that sub-user's flower labels with their counts. Loading runs
 * through the presenter in two steps. The first refresh() fetches the sub-user list, and
 * onSubUserSuccess() builds the pages and then requests the flower list for the selected uid;
 * later refreshes, page swipes and successful saves or deductions fetch only the flower list. The
 * edit button makes every label row editable on its first press and posts all counts back on its
 * second, while tapping a header page outside edit mode opens a deduction popup. Every callback
 * sends errno 8002 to relogin and shows any other nonzero errno as a toast.
 */
package com.dralatro.rbmanager.modeule.redflower;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.FlowerReducePopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.redflower.presenter.IRedFlowerView;
import com.dralatro.rbmanager.modeule.redflower.presenter.RedFlowerPresenter;
import com.dralatro.rbmanager.modeule.redflower.presenter.RedFlowerResponse;
import com.dralatro.rbmanager.modeule.redflower.presenter.SubUserResponse;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedFlowerActivity extends BaseActivity<RedFlowerPresenter> implements IRedFlowerView , View.OnClickListener{
    private static final String TAG = "RedFlowerActivity";
    private Button btnCommit;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    private  RedViewPagerAdapter pagerAdapter;
    private ViewPager infoPager;
    /**
     * Label beans from the last successful list response, null until then. The same bean objects
     * go to the adapter, whose rows change their owned counts, and getLabelList later reads those
     * counts from this list.
     */
    private  ArrayList<RedFlowerResponse.Bean> flowerBeans;

    protected RecyclerView mRecyclerView;

    protected RedFlowerAdapter flowerAdapter;

    private String mImei;
    /**
     * Selected sub-user id. It starts from saved state or the intent, initSubPager replaces it
     * with the matching or fallback sub-user, and it follows page selection. It is the uid sent
     * with list, save and deduction requests.
     */
    private String mUid;
    private TextView mHeadTv;
    protected MobileRegisterResponse mMobileRegisterResponse;

    protected BaseProgressDialog mBaseProgressDialog;
    /**
     * Stays null until the sub-user call succeeds; refresh() uses that null to decide whether the
     * sub-user list still has to be fetched.
     */
    private List<SubUserResponse.User> subUsers;
    /**
     * One inflated header page per sub-user, in the same order as subUsers, so a single pager
     * position indexes both lists.
     */
    ArrayList<View> mViewsList = new ArrayList<>();

    /**
     * Data of the latest list response, null before the first one. Its total_flower feeds the
     * header counter, the deduction popup and the upper bound in reduce_flowers.
     */
    private RedFlowerResponse.Data redFlowerData;
     /**
      * True while label rows are editable. It also decides whether the edit button saves, and
      * whether a tap on a header page opens the deduction popup.
      */
     private boolean editAble = false;
    /**
     * Index of the selected page in both mViewsList and subUsers.
     */
    private int mPosition = 0;

    protected View mNoDataView;

    @Override
    protected RedFlowerPresenter createPresenter() {
        return new RedFlowerPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved values win over the intent extras. onSaveInstanceState stores the current mUid, so
        // a recreated activity reopens on the last selected sub-user rather than the one it was
        // launched with.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei");
            mUid = savedInstanceState.getString("uid");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
        }
        btnCommit = findViewById(R.id.tv_edit_id);
        infoPager = findViewById(R.id.info_pager);
        mHeadTv = findViewById(R.id.redflower_head_tv);
        initRefreshLayout();
        initRecyclerView();
        initHeadTv();
        mBaseProgressDialog= BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
    }

    /**
     * Makes the 《赏识教育》 marker in the header string a clickable, underlined orange link that calls
     * enterWeb(). The end index adds 6, the marker's length in characters, so the span covers
     * exactly the marker. The string resource must contain the marker, because indexOf returns -1
     * otherwise.
     */
    private void initHeadTv() {
        String text = mContext.getString(R.string.redflower_content);
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                enterWeb();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF8500"));
                ds.setUnderlineText(true);
            }
        },text.indexOf("《赏识教育》"),text.indexOf("《赏识教育》")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHeadTv.setText(ss);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the span is drawn but never receives clicks.
        mHeadTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored login, get_sub_user and getRedFlowerList return before sending
        // anything, so the refresh() below makes no request in that case.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        refresh();
        // The first load is started in code rather than by a pull gesture, so the spinner is
        // switched on by hand. onGetListSuccess, onError and a failed sub-user call switch it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Opens a fixed web page in ShuangshiYearReportActivity with a course title and with sharing
     * turned off.
     */
    private void enterWeb(){
        Intent intent = new Intent(this, ShuangshiYearReportActivity.class);
         String url = "https://static.vendor.example/web/static/pages/edu/%E8%B5%8F%E8%AF%86%E6%95%99%E8%82%B2.html";
        intent.putExtra("url",url);
        intent.putExtra("course_title","赏识教育");
        intent.putExtra("shareAble",false);
        startActivity(intent);
    }

    private void initRecyclerView() {

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets matching
        // layout params but stays detached until the adapter shows it as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);

        TextView tvHint = mNoDataView.findViewById(R.id.empty_text);
        tvHint.setText("没数据");

        ImageView imgHint = mNoDataView.findViewById(R.id.img_empty);
        imgHint.setImageResource(R.drawable.event_square_nodata);

        // The adapter starts with flowerBeans, which is still null here; rows arrive later through
        // setNewData in onGetListSuccess.
        initAdapter();


    }

    /**
     * Builds one header page per sub-user, each with a name, an avatar and a tap handler, then
     * selects the page whose suid matches mUid.
     */
    private void initSubPager(List<SubUserResponse.User> users){
        subUsers = users;
        LayoutInflater layoutInflater =getLayoutInflater();
        for (int i=0;i<users.size();i++){
            SubUserResponse.User user = users.get(i);
            View view = layoutInflater.inflate(R.layout.red_sub_user_layout,null,false);
            mViewsList.add(view);
            TextView subName = (TextView) mViewsList.get(i).findViewById(R.id.user_name_tv);
            subName.setText(users.get(i).getNickname());
            ImageView avador = (ImageView)mViewsList.get(i).findViewById(R.id.user_avatar_iv);
            GlideUtil.load(this, users.get(i).getAvatar(),avador,GlideUtil.getMineAvadarOptions());
            mViewsList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!editAble){
                        popupReduceFlower();
                    }

                }
            });
            // The numeric suid is turned into its decimal string to compare with the text id. For
            // example, suids [11, 12] with mUid "12" give mPosition 1.
            if(String.valueOf(user.getSuid()).equalsIgnoreCase(mUid)){
                mPosition = i;
            }
        }
        // With no match, mPosition keeps its prior value (0 at first), and mUid is rewritten to
        // that user's suid, so the following list request names an existing sub-user. With an
        // empty list the size check leaves mUid unchanged.
        if(mPosition < users.size()){
            mUid = String.valueOf(users.get(mPosition).getSuid());
        }
        pagerAdapter = new RedViewPagerAdapter(mViewsList);
        infoPager.setAdapter(pagerAdapter);
        infoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to another page switches mUid to that sub-user and reloads its list. The
            // spinner is started by hand because this reload is not a pull gesture.
            @Override
            public void onPageSelected(int position) {
                LogCat.debug(TAG,"position = "+position);
                mPosition = position;
                mUid = String.valueOf(users.get(position).getSuid());
                refresh();
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        infoPager.setCurrentItem(mPosition);
    }

    private void initAdapter() {
        flowerAdapter = new RedFlowerAdapter(flowerBeans);
        mRecyclerView.setAdapter(flowerAdapter);
    }


    /**
     * After the first load, subUsers is non-null, so later calls skip the sub-user request and
     * load only the list for mUid. On the first load, onSubUserSuccess chains the list request.
     */
    private void refresh() {
        if(subUsers == null){
            get_sub_user();
        }else{

            getRedFlowerList(mUid);
        }
    }



    /**
     * Stops the spinner, and on errno 0 installs the new labels and the selected page's total.
     */
    @Override
    public void onGetListSuccess(RedFlowerResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
               relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            flowerBeans = response.getData().getFlower_label();
            // Each bean gets the current editAble flag, so a reload that happens during edit mode
            // keeps the rows editable.
            for(RedFlowerResponse.Bean bean: flowerBeans){
                bean.setEditAble(editAble);
            }
            redFlowerData = response.getData();
            flowerAdapter.setMax_flower(response.getData().getMax_flower());
            // The total is written only when the selected page has been built; the view is looked
            // up in the page at mPosition.
            if(mViewsList.size() > mPosition && redFlowerData != null){
                TextView mTotalTv = (TextView) mViewsList.get(mPosition).findViewById(R.id.flower_total_tv);
                mTotalTv.setText(String.valueOf(redFlowerData.getTotal_flower()));
            }

            // Both branches hand the list to the adapter; only an empty list also installs
            // mNoDataView as the empty view.
            if(response.getData().getFlower_label().size()>0){
                flowerAdapter.setNewData(flowerBeans);
            }else{

                flowerAdapter.setNewData(flowerBeans);
                flowerAdapter.setEmptyView(mNoDataView);
            }
            flowerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Edit mode is left before refresh(), so the reloaded beans are flagged non-editable by
     * onGetListSuccess.
     */
    @Override
    public void onSaveLabelSuccess(BaseApiResponse response) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            setEditUnAble();
            refresh();
        }
    }

    /**
     * After a successful deduction the list is reloaded, so the header total and the label counts
     * come from the server again.
     */
    @Override
    public void onReduceSuccess(BaseApiResponse response) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{

         refresh();
        }
    }

    @Override
    public void onSubUserSuccess(SubUserResponse response) {
        if(response.getErrno() != 0){
            // The spinner is stopped only on failure here. On success it stays on until the
            // chained list request answers.
            mSwipeRefreshLayout.setRefreshing(false);
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            initSubPager(response.getData().getResult());
            // Uses mUid as initSubPager has just normalized it to a listed sub-user.
            getRedFlowerList(mUid);

        }
    }

    /**
     * Shared by every request. It stops the spinner and the progress dialog, then shows a toast
     * only for an unknown host or a failed TLS handshake; any other error ends with no message.
     */
    @Override
    public void onError(Throwable e) {
        mSwipeRefreshLayout.setRefreshing(false);
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_red_flower;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.tv_edit_id:
            // The second press sends all counts and stays in edit mode; onSaveLabelSuccess leaves
            // it only when the save succeeds.
            if(editAble){
                saveLabelFlower();
            }else {
                setEditAble();
            }
            break;
        }
    }

    /**
     * Does nothing before the first list load. Otherwise it opens the popup with the current total
     * and passes the chosen count to reduce_flowers.
     */
    private void popupReduceFlower(){
        if(redFlowerData == null){
            return;
        }
        new XPopup.Builder(getCurrentActivity())
        .asCustom(new FlowerReducePopup(this, redFlowerData.getTotal_flower(),new FlowerReducePopup.Listener() {
            @Override
            public void onReduce(int flowers) {
              reduce_flowers(flowers);
            }
        })).show();
    }

    /**
     * The sn is built from the logged-in account's uid, passed through getUid8 and MD5, plus a
     * timestamp. The uid parameter names the sub-user whose labels are requested.
     */
    protected void getRedFlowerList(String uid) {

        MobileRegisterResponse response = mMobileRegisterResponse;
        if (response == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(response.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(response.getUid()))));
        String token = response.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", uid);
        map.put("imei", mImei);
        mPresenter.get_flower_list(map);
    }

    /**
     * Signed like the list request but sent without imei; it carries the incoming mUid, which
     * initSubPager may then replace.
     */
    private void get_sub_user(){
        MobileRegisterResponse response = mMobileRegisterResponse;
        if (response == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(response.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(response.getUid()))));
        String token = response.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", mUid);
        mPresenter.sub_user(map);
    }

    protected void saveLabelFlower() {

        MobileRegisterResponse response = mMobileRegisterResponse;
        if (response == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(response.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(response.getUid()))));
        // commitNow makes isAdded accurate at once. A still-added dialog is removed before being
        // added again, because FragmentManager rejects adding the same fragment instance twice.
        // The result callbacks or onError dismiss it.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
           getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();
        String token = response.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", mUid);
        map.put("imei", mImei);
        // label_list is sent as a serialized JSON string inside the map, not as a nested
        // structure.
        map.put("label_list", getLabelList());
        mPresenter.save_label_flower(map);
    }

    protected void reduce_flowers(int flowers) {

        MobileRegisterResponse response = mMobileRegisterResponse;
        if (response == null) {
            return;
        }
        // A count above the current total is dropped with no request and no message. redFlowerData
        // is non-null on this path because popupReduceFlower opens only after a list load.
        if(flowers > redFlowerData.getTotal_flower()){
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(response.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(response.getUid()))));
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
           getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();
        String token = response.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("uid", mUid);
        map.put("imei", mImei);
        map.put("flower", flowers);
        mPresenter.reduce_flowers(map);
    }

    /**
     * Serializes every bean as an object with label_id and owned; for example, two labels holding
     * 3 and 0 flowers give a two-element array with those owned values. Within this class it is
     * reached only in edit mode, which setEditAble enters only once flowerBeans is loaded.
     */
    private String getLabelList(){
        JSONArray array = new JSONArray();
        for(RedFlowerResponse.Bean bean: flowerBeans){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("label_id",bean.getLabel_id());
                jsonObject.put("owned",bean.getOwned());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        return array.toString();
    }

    /**
     * Ignored before the first list load, so the button cannot enter edit mode while there are no
     * rows. Otherwise it flags every bean, redraws the rows and relabels the button.
     */
    private void setEditAble(){
        if(flowerBeans == null){
            return;
        }
        editAble = true;
        for(RedFlowerResponse.Bean bean: flowerBeans){
            bean.setEditAble(true);
        }
        flowerAdapter.notifyDataSetChanged();
        btnCommit.setText("完成");
     }

    /**
     * Reverses setEditAble and restores the button's original label. In this class it is called
     * only after a successful save.
     */
    private void setEditUnAble(){
        editAble = false;
        for(RedFlowerResponse.Bean bean: flowerBeans){
            bean.setEditAble(false);
        }
        flowerAdapter.notifyDataSetChanged();
        btnCommit.setText("奖励/扣除");
    }


}
