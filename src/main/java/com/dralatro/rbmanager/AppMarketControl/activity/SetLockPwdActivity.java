/*
 * Runs a six-digit lock-screen PIN pad in three modes held in mType: 0 verifies the stored PIN, 1
 * takes a new PIN, and 2 confirms it. Each edit passes through the TextWatcher, which posts an
 * InputDigitEvent. onInputDigitEvent rebuilds the boolean list that the adapter draws as filled or
 * empty slots, and acts once six digits are entered. In verify mode, five wrong entries start a
 * timed ban: a Timer posts LockedInfoEvent every second while banned, and updateLockedMsg counts
 * down. The wrong count, remaining seconds, ban flag and partial input are kept in PreUtils by
 * saveInputStatus, so onResume can restore them after the screen is left and reopened.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dralatro.rbmanager.AppMarketControl.Adapter.SetLockPwdAdapter;
import com.dralatro.rbmanager.AppMarketControl.event.CloseLockedScreenEvent;
import com.dralatro.rbmanager.AppMarketControl.receiver.HomeKeyListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.InputDigitEvent;
import com.dralatro.rbmanager.mode.event.LockedInfoEvent;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.DigitFilter;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetLockPwdActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "SetLockPwdActivity";

    private TextView mTvPmp, mTvWPmp, mTvRet;
    private RecyclerView mRecyclerView;
    private EditText mETDigitInput;
    /**
     * One entry per PIN slot, true where a digit has been typed, always refilled to MAX_EDIT_LENTH
     * entries; the adapter holds this same list, so it is cleared and refilled in place.
     */
    private List<Boolean> mInputList;
    private SetLockPwdAdapter mSetLockPwdAdapter;

    private final static int MAX_EDIT_LENTH = 6;

    /**
     * Holds the mode 1 entry until the mode 2 confirmation is compared with it.
     */
    private String mFirstInputPwd = "";

    private int mType = 0;// 1->设置解锁密码,0->输入解锁密码,2->确认输入密码

    /**
     * Wrong verify attempts in a row; reaching 5 sets mBanInput.
     */
    private int mWrongCount = 0;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Seconds left in the ban, starting at 300; also written to PreUtils so the countdown can
     * resume.
     */
    private int mSecCount = 5 * 60;
    /**
     * mBanInput blocks typing during the lockout; mBanAniRunning blocks typing while the wrong-PIN
     * shake plays.
     */
    private boolean mBanInput = false, mBanAniRunning = false;
    private HomeKeyListener mHomeKeyListener;

    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Deleting the excess changes the text again, which calls this watcher once more, and
            // that pass posts the event.
            if (editable.length() > maxNum) {
                editable.delete(maxNum, editable.length());
            } else {
                // While blocked, any typed text is wiped, but the event is still posted so the
                // slots are redrawn empty.
                if (mBanAniRunning)
                    editable.delete(0, editable.length());
                else {
                    if (mBanInput)
                        editable.delete(0, editable.length());
                }
                // Subscribers with ThreadMode.MAIN that are posted to from the main thread run at
                // once, so onInputDigitEvent sees the text as it is now.
                EventBus.getDefault().post(new InputDigitEvent());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends the one-second LockedInfoEvent posts, which would otherwise
        // reach updateLockedMsg after the views are gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (mHomeKeyListener != null) {
            mHomeKeyListener.stopWatch();
        }

        unregisterEventBus(this);
    }

    @Override
    public boolean enableSlideClose() {
        // mType is loaded only here and is used by initView and onResume to pick the mode; swiping
        // back to close is allowed only outside verify mode.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type", 0);
        } else {
            Intent intent = getIntent();
            mType = intent.getIntExtra("type", 0);
        }

        if (mType == 0)
            return false;
        else
            return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", mType);
    }

    @Override
    public void initView() {
        mETDigitInput = (EditText) findViewById(R.id.et_pwd_content);
        mETDigitInput.setInputType(InputType.TYPE_CLASS_PHONE);
        mETDigitInput.requestFocus();

        mETDigitInput.setFilters(new InputFilter[]{new DigitFilter()});
        mETDigitInput.addTextChangedListener(mTextWather);

        mTvWPmp = (TextView) findViewById(R.id.tv_wpmp_id);
        mTvPmp = (TextView) findViewById(R.id.tv_pmp_id);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_id);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mFirstInputPwd = "";
        mInputList = new ArrayList<>();
        mTvRet = (TextView) findViewById(R.id.btn_return);
        // In verify mode the return button is hidden, and a timer is started right away at a
        // one-second period. Its task posts only while mBanInput is true, so it stays idle until a
        // ban begins.
        if (mType == 0) {
            mTvRet.setVisibility(View.INVISIBLE);
            mTvRet.setClickable(false);

            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mBanInput)
                        EventBus.getDefault().post(new LockedInfoEvent());
                }
            };
            mTimer.schedule(mTimerTask, 0, 1000);
        } else {
            mTvRet.setVisibility(View.VISIBLE);
            mTvRet.setClickable(true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mType == 0) {
            // Restores the verify state saved by saveInputStatus. A missing start time defaults to
            // now, which makes the elapsed time zero.
            String oldInput = PreUtils.getString("inputpwd", "");
            mBanInput = PreUtils.getBoolean("isban", false);
            mWrongCount = PreUtils.getInt("inputwtimes", 0);
            mSecCount = PreUtils.getInt("counttime", 5 * 60);
            long startTime = PreUtils.getLong("curtimems", System.currentTimeMillis());

            if (mBanInput) {
                long startTimeSec = startTime / 1000;
                long curTime = System.currentTimeMillis() / 1000;
                // These lines reduce to the saved seconds minus the seconds elapsed since saving.
                // For example, with 200 s saved and 50 s elapsed, the target is start - 100, the
                // countdown is 300 - 150 = 150, and a result of 0 or less lifts the ban.
                long targetTime = startTimeSec - 5 * 60 + mSecCount;
                long countTime = 5 * 60 - (curTime - targetTime);
                mSecCount = (int) countTime;
                if (mSecCount <= 0) {
                    mBanInput = false;
                    mWrongCount = 0;
                    mSecCount = 5 * 60;
                }

            }
            // Putting back the saved partial input refills both the slots and the text field.
            resetDigitInput(oldInput);
        } else {
            resetDigitInput("");
        }
    }

    @Override
    public void initListener() {
        mSetLockPwdAdapter = new SetLockPwdAdapter(mInputList);
        mRecyclerView.setAdapter(mSetLockPwdAdapter);

        registerEventBus(this);
        mHomeKeyListener = new HomeKeyListener(this);
        // Pressing Home in verify mode saves the typed digits and the ban state, so onResume can
        // restore them.
        mHomeKeyListener.startWatch(new HomeKeyListener.OnHomeKeyPressListener() {
            @Override
            public void onHomeKeyPress() {
                Log.d(TAG, "home");
                if (mType == 0) {
                    String oldInput = "";
                    if (mETDigitInput != null)
                        oldInput = mETDigitInput.getText().toString();
                    saveInputStatus(oldInput);
                }
            }
        });

        setBackSlideListener(new BackSlideListener() {
            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onBackSlide() {
                // Closing without a PIN clears both the lock flag and the stored PIN, then tells
                // listeners to close the lock screen. The return button and back in non-verify
                // modes do the same.
                PreUtils.putBoolean("isNeedLocked", false);
                PreUtils.putString("LockedPwd", "");
                EventBus.getDefault().post(new CloseLockedScreenEvent());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                PreUtils.putBoolean("isNeedLocked", false);
                PreUtils.putString("LockedPwd", "");
                EventBus.getDefault().post(new CloseLockedScreenEvent());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The timer thread posts this event; MAIN delivery makes updateLockedMsg change the views on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockedInfoEvent(LockedInfoEvent infoEvent) {
        updateLockedMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputDigitEvent(InputDigitEvent digitEvent) {
        String inputContent = mETDigitInput.getText().toString();

        mInputList.clear();
        int i = 0;
        for (; i < inputContent.length(); i++) {
            mInputList.add(true);
        }

        for (; i < MAX_EDIT_LENTH; i++) {
            mInputList.add(false);
        }

        // Six digits in mode 1 are stored and switch the screen to confirmation.
        // resetDigitInput("") empties the field, which posts a new event that falls below the
        // length check.
        if (mType == 1) {
            if (inputContent.length() == MAX_EDIT_LENTH) {
                mFirstInputPwd = inputContent;
                mType = 2;
                resetDigitInput("");
            }
        } else if (mType == 2) {
            if (inputContent.length() == MAX_EDIT_LENTH) {
                // A match saves the PIN under "LockedPwd". A mismatch clears the stored PIN and
                // the first entry, and goes back to mode 1.
                if (mFirstInputPwd.equalsIgnoreCase(inputContent)) {
                    PreUtils.putString("LockedPwd", mFirstInputPwd);
                    UIUtils.showToast("锁屏密码设置成功");
                    finish();
                } else {
                    PreUtils.putString("LockedPwd", "");
                    mType = 1;
                    mFirstInputPwd = "";
                    resetDigitInput("");
                    UIUtils.showToast("两次锁屏密码不匹配");
                }
            }
        } else {
            if (inputContent.length() == MAX_EDIT_LENTH) {
                String locked = PreUtils.getString("LockedPwd", "");
                // A correct PIN resets every saved lockout value before finishing, so the next
                // verify screen starts clean.
                if (locked.equalsIgnoreCase(inputContent)) {
                    UIUtils.showToast("验证通过");
                    PreUtils.putInt("inputwtimes", 0);
                    PreUtils.putInt("counttime", 5 * 60);
                    PreUtils.putBoolean("isban", false);
                    PreUtils.putString("inputpwd", "");
                    finish();
                } else {
                    mTvWPmp.setVisibility(View.VISIBLE);
                    mWrongCount += 1;
                    // The fifth wrong entry starts the ban. The shake animation blocks input until
                    // onAnimationEnd clears the field and the flag.
                    if (mWrongCount >= 5)
                        mBanInput = true;
                    mBanAniRunning = true;
                    YoYo.with(Techniques.Tada)
                            .duration(300)
                            .repeat(1)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    resetDigitInput("");
                                    mBanAniRunning = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            })
                            .playOn(findViewById(R.id.tv_wpmp_id));
                    // Saves the new wrong count and ban flag with an empty partial input.
                    saveInputStatus("");
                }
            } else {
                // An incomplete entry is saved after every change, so leaving mid-entry keeps the
                // typed digits.
                String oldInput = "";
                if (mETDigitInput != null)
                    oldInput = mETDigitInput.getText().toString();
                saveInputStatus(oldInput);
            }
        }

        if (mSetLockPwdAdapter != null)
            mSetLockPwdAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the slots and the text for the given digits, then sets the prompt and the error
     * line for mType. setText fires the TextWatcher, so onInputDigitEvent runs again with the new
     * text. In verify mode, a count of 5 or more shows the countdown in place of the retry
     * message.
     */
    public void resetDigitInput(String model) {
        mInputList.clear();
        int i = 0;
        for (; i < model.length(); i++) {
            mInputList.add(true);
        }
        for (; i < MAX_EDIT_LENTH; i++) {
            mInputList.add(false);
        }
        mETDigitInput.setText(model);

        if (mType == 2) {
            mTvWPmp.setVisibility(View.GONE);
            mTvPmp.setText("请确认锁屏密码");
        } else if (mType == 1) {
            mTvWPmp.setVisibility(View.GONE);
            mTvPmp.setText("请设置锁屏密码");
        } else {
            mTvPmp.setText("请输入锁屏密码");

            if (mWrongCount == 0) {
                mTvWPmp.setVisibility(View.GONE);
                mTvWPmp.setText("密码错误，请重新输入");
            } else if (mWrongCount < 5) {
                mTvWPmp.setVisibility(View.VISIBLE);
                mTvWPmp.setText("密码错误，请重新输入");
            } else {
                mTvWPmp.setVisibility(View.VISIBLE);
                String countDown = getCountDown(mSecCount);
                mTvWPmp.setText(countDown);

            }
        }
    }

    /**
     * Splits the seconds into minutes and seconds for the ban message. For example, 125 gives 2
     * min 5 s, 120 gives 2 min, and 45 gives 45 s. %n adds the platform line separator.
     */
    public String getCountDown(int countTime) {
        int min = countTime / 60;
        int sec = countTime % 60;
        String countDown;
        if (min == 0) {
            countDown = String.format("您已连续输错5次密码,%n请在%d秒后重新输入", sec);
        } else {
            if (sec == 0)
                countDown = String.format("您已连续输错5次密码,%n请在%d分钟后重新输入", min);
            else
                countDown = String.format("您已连续输错5次密码,%n请在%d分%d秒后重新输入", min, sec);
        }
        return countDown;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in verify mode saves the partial input and exits the app instead of closing only
        // this screen, so the lock screen is never just dismissed.
        if (keyCode == event.KEYCODE_BACK) {
            if (mType == 0) {
                String oldInput = "";
                if (mETDigitInput != null)
                    oldInput = mETDigitInput.getText().toString();
                saveInputStatus(oldInput);
                exitApp();
            } else {
                PreUtils.putBoolean("isNeedLocked", false);
                PreUtils.putString("LockedPwd", "");
                EventBus.getDefault().post(new CloseLockedScreenEvent());
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateLockedMsg() {
        // The seconds value is shown first and then decremented. From 300 the ticks show 300 down
        // to 0, and the ban is lifted on the next tick, once the value is -1.
        if (mSecCount < 0) {
            mBanInput = false;
            mWrongCount = 0;
            mSecCount = 5 * 60;
            mTvWPmp.setVisibility(View.GONE);
            mTvWPmp.setText("密码错误，请重新输入");
        } else {
            mTvWPmp.setVisibility(View.VISIBLE);
            String countDown = getCountDown(mSecCount);
            mTvWPmp.setText(countDown);
            mSecCount--;
        }
    }

    /**
     * Stores the current time with the state; onResume uses it to subtract the time spent away
     * from the ban countdown.
     */
    public void saveInputStatus(String oldInput) {
        PreUtils.putInt("inputwtimes", mWrongCount);
        PreUtils.putInt("counttime", mSecCount);
        PreUtils.putBoolean("isban", mBanInput);
        PreUtils.putString("inputpwd", oldInput);
        PreUtils.putLong("curtimems", System.currentTimeMillis());
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setlockpwd;
    }
}
