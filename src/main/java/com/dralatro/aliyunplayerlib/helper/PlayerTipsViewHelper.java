/*
 * Coordinates three overlay views: loading, tips and gesture state. The constructor hides all
 * three. Load calls defer to the tips view: while its status is anything but STATUS_HIDE, the load
 * view is hidden instead of updated. Tips and gesture calls are forwarded straight to their views,
 * with no checks.
 */
package com.dralatro.aliyunplayerlib.helper;

import android.util.Log;
import android.view.View;

import com.dralatro.aliyunplayerlib.utils.LogUtil;
import com.dralatro.aliyunplayerlib.view.PlayerGestureStateViewBase;
import com.dralatro.aliyunplayerlib.view.PlayerLoadViewBase;
import com.dralatro.aliyunplayerlib.view.PlayerTipsViewBase;

public class PlayerTipsViewHelper {

    private final String TAG = "PlayerTipsViewHelper";

    private PlayerLoadViewBase mLoadView;
    private PlayerTipsViewBase mTipsView;
    private PlayerGestureStateViewBase mGestureStateView;

    public PlayerTipsViewHelper(PlayerLoadViewBase loadView, PlayerTipsViewBase tipsView, PlayerGestureStateViewBase gestureStateView) {
        mLoadView = loadView;
        mTipsView = tipsView;
        mGestureStateView = gestureStateView;

        // All three views must be non-null; each starts GONE until a call below shows it.
        mLoadView.setVisibility(View.GONE);
        mTipsView.setVisibility(View.GONE);
        mGestureStateView.setVisibility(View.GONE);
    }

    /*
    加载相关
     */
    public void loadStart() {
        LogUtil.v();
        //已出现Tips，不显示Load
        if (mTipsView.getStatus() != PlayerTipsViewBase.STATUS_HIDE) {
            mLoadView.setVisibility(View.GONE);
        } else {
            mLoadView.loadStart();
        }
    }

    public void loadProgress(int progress) {
        LogUtil.v("" + progress);
        // A progress equal to the load view's current one only sets visibility and skips
        // loadProgress. For example, current 40 and new 40 with tips hidden makes the load view
        // VISIBLE; new 50 would be forwarded to loadProgress.
        if (mLoadView.getProgress() == progress) {
            if (mTipsView.getStatus() != PlayerTipsViewBase.STATUS_HIDE) {
                mLoadView.setVisibility(View.GONE);
            } else {
                mLoadView.setVisibility(View.VISIBLE);
            }
        } else {
            //已出现Tips，不显示Load
            if (mTipsView.getStatus() != PlayerTipsViewBase.STATUS_HIDE) {
                mLoadView.setVisibility(View.GONE);
            } else {
                mLoadView.loadProgress(progress);
            }
        }
    }

    public void loadEnd() {
        Log.v(TAG, "---loadEnd---");
        // Unlike loadStart and loadProgress, this does not check the tips status.
        mLoadView.loadEnd();
    }

    /*
    Tips相关，初始界面等
     */
    public void tipsHide() {
        Log.v(TAG, "---tipsHide---");
        // Load calls resume showing the load view only once the tips view reports STATUS_HIDE.
        mTipsView.tipsHide();
    }

    public void tipsPreProcess() {
        mTipsView.tipsPreProcess();
    }

    public void tipsPreProcessError() {
        mTipsView.tipsPreProcessError();
    }

    public void tipsLoading() {
        Log.v(TAG, "---tipsLoading---");
        mTipsView.tipsLoading();
    }

    public void tipsErrorNoVidsts(String code) {
        mTipsView.tipsErrorNoVidsts(code);
    }

    public void tipsErrorOther(String code) {
        mTipsView.tipsErrorOther(code);
    }

    public void tipsMobileNet() {
        mTipsView.tipsMobileNet();
    }

    public void tipsSeekProgress(int current, int total) {
        mTipsView.tipsSeekProgress(current, total);
    }

    public void tipsContinue() {
        mTipsView.tipsContinue();
    }

    /*
    手势滑动时的提示
     */
    public void gestureStateHide() {
        // Gesture-state calls ignore both the tips and load views.
        mGestureStateView.hide();
    }

    public void gestureStateProgress(int current, int total) {
        mGestureStateView.showProgress(current, total);
    }

    public void gestureStateVolume(int current, int total) {
        mGestureStateView.showVolume(current, total);
    }

    public void gestureStateBrightness(float percent) {
        mGestureStateView.showBrightness(percent);
    }
}
