// Stand-in for the TUICalling module with this project's additions (TUICalling source module, no artifact): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.tencent.liteav.trtccalling.model.impl;

public class UserModel {
    public String userId;
    public String userAvatar;
    public String userName;
}
