/*
 * Reply to a file upload: data is a single string, with an integer status.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class UploadFileResponse {
    private String data;
    private int status;

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
