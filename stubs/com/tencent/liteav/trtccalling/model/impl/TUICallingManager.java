// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.impl;

import android.app.ActivityThread;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TUICalling;

import java.util.Arrays;

/**
 * Places a call with no call screen of its own (this module's audio screens are not here). The 9-argument call is
 * this project's addition: the callee's and caller's names and avatars, and the caller's family role.
 */
public class TUICallingManager {
    private static TUICallingManager sInstance;

    public static synchronized TUICallingManager sharedInstance() {
        if (sInstance == null) sInstance = new TUICallingManager();
        return sInstance;
    }

    public void call(String[] userIds, TUICalling.Type type, String calleeName, String calleeAvatar,
                     String callerName, String callerAvatar, String roleName, int roleId, int flag) {
        TRTCCalling calling = TRTCCalling.sharedInstance(ActivityThread.currentApplication());
        calling.setRoleId(roleId);
        calling.setRoleName(roleName);
        calling.groupCall(Arrays.asList(userIds),
                type == TUICalling.Type.AUDIO ? TRTCCalling.TYPE_AUDIO_CALL : TRTCCalling.TYPE_VIDEO_CALL, "");
    }
}
