/*
 * Shows a shareable summary card of finished homework for the currently bound child device, with
 * buttons to share it to WeChat in one of two ways or save it to the gallery. Its inputs are the
 * imei, uid, finished count, duration and homework bean, taken from the launching intent or from
 * the bundle saved before recreation. The count labels and date are filled from those inputs, the
 * stored login and the WeChat share listener are loaded, and the bound device supplies the avatar
 * and name. A presenter request then fetches child info whose grade is appended to the name. Every
 * button captures the same share_layout view as a bitmap, and the WeChat share object is
 * registered on setup and unregistered in onDestroy.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.AiSharePresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.presenter.IAiShareView;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.ShareFileUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class AiShareHomeworkActivity  extends BaseActivity<AiSharePresenter> implements View.OnClickListener, IAiShareView {

    private static final String TAG = "AiShareHomeworkActivity";

    private String mImei;
    private String mUid;
    /**
     * Finished item count, shown in both the total and finished labels.
     */
    private int totalNum;
    /**
     * Total duration, read as seconds by getDurationString and shown as whole minutes.
     */
    private int totalDuration;
    /**
     * Created and registered in initData; onDestroy unregisters it.
     */
    private WXShare wxShare;
    private MobileRegisterResponse mMobileRegisterResponse;
    private NewPlanListResponse.DataBean.HomeworkBean mHomeworkBean;

    private TextView tv_date;
    private TextView tv_finish_total;
    private TextView tv_finish_num;
    private TextView tv_finish_duration;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_share_homework;
    }

    @Override
    protected AiSharePresenter createPresenter() {
        return new AiSharePresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView's restore branch, or values are
        // lost on recreation.
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
        outState.putInt("totalNum", totalNum);
        outState.putInt("totalDuration", totalDuration);
        outState.putParcelable("homeworkBean",mHomeworkBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxShare.unregister();
    }

    @Override
    public void initView() {
        super.initView();

        Eyes.translucentStatusBar(this, true);

        if (savedInstanceState != null){
            // The restore path defaults imei to an empty string, while the intent path below
            // yields null for a missing string extra and 0 for missing ints.
            mImei = savedInstanceState.getString("imei","");
            mUid = savedInstanceState.getString("uid");
            totalNum = savedInstanceState.getInt("totalNum");
            totalDuration = savedInstanceState.getInt("totalDuration");
            mHomeworkBean = savedInstanceState.getParcelable("homeworkBean");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
            totalNum = getIntent().getIntExtra("totalNum", 0);
            totalDuration = getIntent().getIntExtra("totalDuration", 0);
            mHomeworkBean = getIntent().getParcelableExtra("homeworkBean");
        }

        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_finish_total = (TextView) findViewById(R.id.tv_finish_total);
        tv_finish_num = (TextView) findViewById(R.id.tv_finish_num);
        tv_finish_duration = (TextView) findViewById(R.id.tv_finish_duration);

        // Today's date as month and day, for example "03/07", not a date taken from the homework
        // data.
        tv_date.setText(DateUtil.getCurrentDate("MM/dd"));
        tv_finish_total.setText(totalNum + "");
        // Both count labels deliberately show the same totalNum value.
        tv_finish_num.setText(totalNum + "");
        tv_finish_duration.setText(getDurationString(totalDuration));
    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null){
            // Execution continues after relogin; getChildInfo later returns early while this field
            // is still null.
            relogin();
        }

        wxShare = new WXShare(this);
        // Only a failure is shown to the user as a toast; success and cancel are just logged.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String reason) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        wxShare.register();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_friend).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        DeviceListResponse.DataBean curBindDataBean = getCurDataBean();
        // No matching bound device ends the screen before the avatar, name and child info request
        // are set up.
        if (curBindDataBean == null) {
            finish();
            return;
        }

        ImageView iv_head = (ImageView) findViewById(R.id.iv_head);
        GlideUtil.load(mContext, Util.getHeadImgUri(curBindDataBean.getAvatar()), iv_head, GlideUtil.getMineAvadarOptions(1, iv_head.getDrawable()));

        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        // The remark name wins when it is non-null and non-empty; otherwise the real name is
        // shown.
        if (curBindDataBean.getRemark_name() != null && !curBindDataBean.getRemark_name().equalsIgnoreCase("")) {
            tv_name.setText(curBindDataBean.getRemark_name());
        } else {
            tv_name.setText(curBindDataBean.getReal_name());
        }

        getChildInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_wechat: {
                Bitmap bitmap = getShareBitmap();
                // getShareBitmap returns null when capture throws; break leaves the switch without
                // saving or sharing.
                if (bitmap == null) {
                    UIUtils.showToast("获取分享图片失败");
                    break;
                }
                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                // The only difference between the two share buttons is the boolean passed here,
                // true for btn_wechat and false for btn_friend.
                wxShare.wxSharePic(mContext, true, bitmap);
            }
            break;
            case R.id.btn_friend: {
                Bitmap bitmap = getShareBitmap();
                if (bitmap == null) {
                    UIUtils.showToast("获取分享图片失败");
                    break;
                }
                // Each share also saves the same bitmap to the gallery before handing it to
                // WXShare.
                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                wxShare.wxSharePic(mContext, false, bitmap);
            }
                break;
            case R.id.btn_save: {
                Bitmap bitmap = getShareBitmap();
                if (bitmap == null) {
                    UIUtils.showToast("获取分享图片失败");
                    break;
                }

                ShareFileUtils.saveBmp2Gallery(mContext, bitmap);
                UIUtils.showToast("图片已保存");
            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse result) {
        int errno = result.getErrno();
        if (errno != 0) {
            // Error 8002 sends the user to login again; any other nonzero code shows the server
            // message.
            if (errno == 8002) {
                relogin();
            } else {
                UIUtils.showToast(result.getErrmsg());
            }
        } else {
            TextView tv_name = (TextView) findViewById(R.id.tv_name);
            // Appends two spaces and the grade to whatever name initListener already set, so the
            // grade follows the remark or real name.
            tv_name.setText(tv_name.getText().toString() + "  " + result.getData().getGrade());
        }
    }

    @Override
    public void onError(Throwable ex, int errno) {
        // Only unknown-host and SSL handshake failures produce a message; any other exception and
        // the errno argument are ignored.
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {// 验证失败
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    /**
     * 获取分享的图片
     */
    private Bitmap getShareBitmap() {
        Bitmap bitmap = null;
        try {
            // Renders the current on-screen share_layout, so the image reflects the labels and
            // name as displayed at click time.
            bitmap = Util.captureView(findViewById(R.id.share_layout));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            UIUtils.showToast("获取分享图片失败");
        }
        return bitmap;
    }

    /**
     * Finds the device whose imei equals the current bound imei in the cached device list; returns
     * null when bind info, the list or its data is missing, or nothing matches.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        //当前绑定的Imei
        String curBindImei;
        if (MyApp.getInstance().getBindInfo() == null)
            return null;

        curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();

        DeviceListResponse.DataBean curBindDataBean = null;
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() != null
                && MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null) {
            for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                if (curBindImei.equals(dataBean.getImei())) {
                    curBindDataBean = dataBean;
                    break;
                }
            }
        }

        return curBindDataBean;
    }

    private String getDurationString(int duration) {
        // second is computed but not part of the returned text.
        int second = duration % 60;//剩余多少秒
        int min = duration / 60;//多少分钟
        // Minutes are truncated with a floor of 1, so 150 gives "2", 59 gives "1" and 0 also gives
        // "1".
        if (min == 0)
            min = 1;
        return min + "";
    }

    /**
     * 获取用户信息
     */
    private void getChildInfo() {

        // Without login data no signature or token can be built, so no request is made.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String uid = mMobileRegisterResponse.getUid() + "";
        String uid8 = Util.getUid8(Integer.valueOf(uid));
        String timestamp = Util.getTimestamp();
        String capital = MD5Util.getMd5(uid8);
        // The sn signature is derived from the uid passed through getUid8, the MD5 of that value
        // and the current timestamp.
        String sn = Util.getSn(uid8, timestamp, capital);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // The request carries sn, the access token and the device imei; its results are handled by
        // onGetChildInfoSuccess and onError above.
        mPresenter.getChildInfo(params);
    }
}
