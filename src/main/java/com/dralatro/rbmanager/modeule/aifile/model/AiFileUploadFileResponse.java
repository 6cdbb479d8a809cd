/*
 * Holds an upload reply as a numeric status and an errmsg, both read-only.
 */
package com.dralatro.rbmanager.modeule.aifile.model;

public class AiFileUploadFileResponse {
    private String errmsg;
    private int status;

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }
}
