/*
 * Reply to an avatar upload: the avatar string plus an error number and message, all read-only.
 */
package com.dralatro.rbmanager.mode.response;

public class UploadHeadImgResponse {
    private String avatar;
    private String errmsg;
    private int errno;

    public String getAvatar() {
        return avatar;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
