/*
 * A full-screen Activity that hosts a video call. It reads the call parameters from the launching
 * Intent, keeps the screen on, and sets either a group call view or a one-to-one RBUICallVideoView
 * as its whole content. Both views are anonymous subclasses whose finish also finishes this
 * Activity, so ending the call closes the screen. Back presses are ignored. onDestroy clears the
 * keep-on flag and calls handleUp on the one-to-one view.
 */
package com.tencent.liteav.trtccalling.ui.videocall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;

public class RBTCVideoCallActivity extends Activity {
    private static final String TAG          = "TRTCVideoCallActivity";
    protected String    mUserSig;
    /**
     * The default of 110 is always replaced in onCreate by the roomid extra, which itself falls
     * back to 0.
     */
    protected int       mRoomId = 110;
    private   BaseTUICallView mCallView;
    private String roleName;
    private int roleId;
    private String parentAvatar;
    private String parentName;
    private String dralatroAvatar;
    private String dralatroName;
    private int dralatroCallType;
    private int has_parent_call;
    private int orientationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("腾讯音视频", "onCreate: ");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();

        // getExtras is used without a check, so the launching Intent must carry extras and its
        // role extra must be a TUICalling.Role.
        TUICalling.Role role = (TUICalling.Role) intent.getExtras().get("role");
//        远端用户
        String[] userIds = intent.getExtras().getStringArray("userIDs");
//        发起方
        String sponsorId = intent.getExtras().getString("sponsorID");
//        群组id
        String groupId = intent.getExtras().getString("groupId");

        boolean isFromGroup = intent.getExtras().getBoolean("isFromGroup");

//        用户签名
        mUserSig = intent.getStringExtra("usersig");

//        房间id
        mRoomId = intent.getIntExtra("roomid",0);

        dralatroName = intent.getStringExtra("dralatroName");
        dralatroAvatar = intent.getStringExtra("dralatroAvatar");
//        用户id
        String userId = intent.getStringExtra("UserID");
//        家长昵称
        parentName = intent.getStringExtra("parentName");
//        家长头像
        parentAvatar = intent.getStringExtra("parentAvatar");
//       角色昵称
        roleName = intent.getStringExtra("parentRoleName");
//        角色id
        roleId = intent.getIntExtra("parentRoleID",0);

//        通话类型
        dralatroCallType = intent.getIntExtra("dralatroCallType",1);

//        是否包含父通话
        has_parent_call = intent.getIntExtra("has_parent_call",0);
//        通话类型为 4 时方向取 2，否则取 1
        if (dralatroCallType == 4){
            orientationType = RBUICallVideoView.ORIENTATION_NOT_NORMAL;
        }else {
            orientationType = RBUICallVideoView.ORIENTATION_NORMAL;
        }

        Log.i(TAG, "onCreate:RBUICallVideoView has_parent_call = " + has_parent_call);
        // When groupId is empty, the userIDs extra must be present, because isGroupCall reads its
        // length.
        if (isGroupCall(groupId, userIds, role, isFromGroup)) {
            Log.i(TAG, "onCreate:TUIGroupCallVideoView ");

            mCallView = new TUIGroupCallVideoView(this, role, userIds, sponsorId, groupId, isFromGroup) {
//                通话结束关闭页面
                @Override
                public void finish() {
                    super.finish();
                    RBTCVideoCallActivity.this.finish();
                }
            };

        } else {

            Log.i(TAG, "onCreate:RBUICallVideoView ");
            // The one-to-one view receives every value read from the Intent, including the
            // signature, room id, parent-call flag and the orientation chosen above.
            mCallView = new RBUICallVideoView(this, TUICalling.Type.VIDEO, role, userIds, sponsorId,
                    groupId, isFromGroup, dralatroAvatar, dralatroName,parentAvatar,parentName,roleName,roleId,dralatroCallType,mUserSig,userId,mRoomId,has_parent_call,orientationType
            ) {
                @Override
                public void finish() {
                    super.finish();
                    RBTCVideoCallActivity.this.finish();
                }
            };
        }
        setContentView(mCallView);
    }

//    群组电话
    private boolean isGroupCall(String groupId, String[] userIds, TUICalling.Role role, boolean isFromGroup) {
        // 群聊则一定为群通话
        if (!TextUtils.isEmpty(groupId)) {
            // A non-empty group id decides the result before role or user count are looked at.
            return true;
        }

        if (TUICalling.Role.CALL == role) {
            // A caller needs at least two remote users for a group call; for example, one callee
            // gives a one-to-one call.
            return userIds.length >= 2;
        }

        // For any other role, one listed user already gives true, and an empty array falls back to
        // the isFromGroup flag.
        return userIds.length >= 1 || isFromGroup;
    }

    @Override
    protected void onDestroy() {
        Log.d("腾讯音视频", "onDestroy: ");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only the one-to-one view gets handleUp here; the group view gets no extra teardown from
        // this Activity.
        if (mCallView instanceof RBUICallVideoView) {
            ((RBUICallVideoView)mCallView).handleUp();
        }
        super.onDestroy();

    }

    /**
     * The empty body swallows the back key, so the Activity closes only through the call view's
     * finish.
     */
    @Override
    public void onBackPressed() {
    }
}
