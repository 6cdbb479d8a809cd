/*
 * Holds a delete-file reply as a numeric code and a message, both read-only.
 */
package com.dralatro.rbmanager.modeule.aifile.model;

public class AiDeleteFileResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
