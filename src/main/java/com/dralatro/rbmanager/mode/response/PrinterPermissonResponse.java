/*
 * Models a reply with errno, errmsg and a flat list of permission entries, reusing
 * ParentPermissionResponse's Permission type instead of a type of its own.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class PrinterPermissonResponse {
    private List<com.dralatro.rbmanager.mode.response.ParentPermissionResponse.Permission> data;
    private String errmsg;
    private int errno;

    public List<com.dralatro.rbmanager.mode.response.ParentPermissionResponse.Permission> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
