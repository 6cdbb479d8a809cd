/*
 * Holds an error number and a list of DataModel roles, each an integer id and a name; unlike the
 * sibling replies, it has no error message field.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class GetRoleListResponse {
    private List<GetRoleListResponse.DataModel> data;
    private int errno;

    public List<GetRoleListResponse.DataModel> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataModel {
        private int role_id;
        private String role_name;

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
