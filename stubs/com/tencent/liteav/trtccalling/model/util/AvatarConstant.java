// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.util;

/** Default avatars; here the platform's default icon, so that nothing is fetched. */
public class AvatarConstant {
    public static final String[] USER_AVATAR_ARRAY = {"android.resource://android/drawable/sym_def_app_icon"};
}
