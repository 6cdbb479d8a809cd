package com.dralatro.rbmanager.util;

import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.Collections;
import java.util.List;

/**
 * The family chat of a tablet: one IM group per device (its id made from the imei), which the parents of the
 * device share with the child. Only a device whose system has parent calls has the chat; for any other device, and
 * while the IM login is not done, a change that the chat would follow (leaving, handing over) just goes on.
 */
public class ChatUtil {

    private static UnReadCountChanged sCallBack;

    public interface UnReadCountChanged {
        void onChanged(int count);
    }

    public static boolean has_chat(DeviceListResponse.DataBean dataBean) {
        return dataBean != null && dataBean.getHas_parent_call() == 1;
    }

    public static String makeGroupId(String imei) {
        return "family_" + MD5Util.getMd5(imei).substring(0, 16);
    }

    private static boolean ready(DeviceListResponse.DataBean dataBean) {
        return has_chat(dataBean) && TUILogin.isUserLogined();
    }

    /** Joins the device's chat, creating it the first time a parent opens it. */
    public static void initIMGroupChat(DeviceListResponse.DataBean dataBean) {
        if (!ready(dataBean)) {
            return;
        }
        final String groupId = makeGroupId(dataBean.getImei());
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(groupId);
                info.setGroupType("Meeting");
                info.setGroupName("亲子聊天");
                V2TIMManager.getGroupManager().createGroup(info, null, new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCat.error("ChatUtil", "create group " + code + " " + desc);
                    }
                });
            }
        });
    }

    public static void quitGroup(DeviceListResponse.DataBean dataBean, V2TIMCallback callback) {
        if (!ready(dataBean)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        V2TIMManager.getInstance().quitGroup(makeGroupId(dataBean.getImei()), callback);
    }

    public static void kickGroupMember(DeviceListResponse.DataBean dataBean, String uid) {
        if (!ready(dataBean)) {
            return;
        }
        V2TIMManager.getGroupManager().kickGroupMember(makeGroupId(dataBean.getImei()), Collections.singletonList(uid),
                "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberOperationResult> results) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogCat.error("ChatUtil", "kick " + code + " " + desc);
                    }
                });
    }

    public static void transferGroupOwner(DeviceListResponse.DataBean dataBean, String uid, V2TIMCallback callback) {
        if (!ready(dataBean)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        V2TIMManager.getGroupManager().transferGroupOwner(makeGroupId(dataBean.getImei()), uid, callback);
    }

    /** Shows the parent in the chat under the role the parent chose ("爸爸", "妈妈"...). */
    public static void updateRoleName(DeviceListResponse.DataBean dataBean, String roleName) {
        if (!ready(dataBean)) {
            return;
        }
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(V2TIMManager.getInstance().getLoginUser());
        info.setNameCard(roleName);
        V2TIMManager.getGroupManager().setGroupMemberInfo(makeGroupId(dataBean.getImei()), info, null);
    }

    public static void setCallBack(UnReadCountChanged callBack) {
        sCallBack = callBack;
    }

    /** Hands the chat's unread count to the callback set last; 0 for a device without the chat. */
    public static void getUnTotalCount(DeviceListResponse.DataBean dataBean) {
        if (!ready(dataBean)) {
            if (sCallBack != null) {
                sCallBack.onChanged(0);
            }
            return;
        }
        V2TIMManager.getConversationManager().getConversation("group_" + makeGroupId(dataBean.getImei()),
                new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation conversation) {
                        if (sCallBack != null) {
                            sCallBack.onChanged(conversation.getUnreadCount());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }
}
