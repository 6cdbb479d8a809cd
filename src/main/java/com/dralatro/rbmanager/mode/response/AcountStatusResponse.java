/*
 * Carries a mobile string and an integer status, read only through getters.
 */
package com.dralatro.rbmanager.mode.response;

public class AcountStatusResponse {
    private String mobile;
    private int status;

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }
}
