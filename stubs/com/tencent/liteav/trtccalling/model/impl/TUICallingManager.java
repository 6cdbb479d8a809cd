// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.impl;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.videocall.RBTCVideoCallActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.Arrays;

/**
 * Places a call. The 9-argument call is this project's addition: the callee's and caller's names and avatars, and
 * the caller's family role. A video call opens this module's video screen (RBTCVideoCallActivity, which places the
 * call itself) as the signed-in user; an audio call is placed with no screen (this module's audio screens are not here).
 */
public class TUICallingManager {
    private static TUICallingManager sInstance;

    public static synchronized TUICallingManager sharedInstance() {
        if (sInstance == null) sInstance = new TUICallingManager();
        return sInstance;
    }

    public void call(String[] userIds, TUICalling.Type type, String calleeName, String calleeAvatar,
                     String callerName, String callerAvatar, String roleName, int roleId, int flag) {
        Context context = ActivityThread.currentApplication();
        if (type == TUICalling.Type.VIDEO) {
            Intent intent = new Intent(context, RBTCVideoCallActivity.class)
                    .putExtra("role", TUICalling.Role.CALL)
                    .putExtra("userIDs", userIds)
                    .putExtra("usersig", TUILogin.getUserSig())
                    .putExtra("UserID", TUILogin.getLoginUser())
                    .putExtra("dralatroName", calleeName)
                    .putExtra("dralatroAvatar", calleeAvatar)
                    .putExtra("parentName", callerName)
                    .putExtra("parentAvatar", callerAvatar)
                    .putExtra("parentRoleName", roleName)
                    .putExtra("parentRoleID", roleId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        TRTCCalling calling = TRTCCalling.sharedInstance(context);
        calling.setRoleId(roleId);
        calling.setRoleName(roleName);
        calling.groupCall(Arrays.asList(userIds), TRTCCalling.TYPE_AUDIO_CALL, "");
    }
}
