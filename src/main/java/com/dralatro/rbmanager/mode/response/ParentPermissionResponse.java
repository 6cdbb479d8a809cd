/*
 * Models a reply whose data block lists permission entries. Each entry has an id, a name, an int
 * status and one string per platform permission, except fine location, which is a nested object
 * holding one takeIf string. PrinterPermissonResponse also uses Permission as the element type of
 * its data list, so a change here changes both replies. Only status can be changed after reading.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class ParentPermissionResponse {
    private ParentPermissionResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ParentPermissionResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<ParentPermissionResponse.Permission> permission_list;

        public List<ParentPermissionResponse.Permission> getPermission_list() {
            return permission_list;
        }
    }

    /**
     * Each field name keeps a lower-case first letter before the rest of the upper-case permission
     * name, such as cAMERA behind getCAMERA, so anything that reads fields by name must use that
     * spelling.
     */
    public static class Permission {
        private String aCCESS_COARSE_LOCATION;
        private ParentPermissionResponse.Permission.ACCESSFINELOCATIONBean aCCESS_FINE_LOCATION;
        private String bLUETOOTH_CONNECT;
        private String bLUETOOTH_SCAN;
        private String cAMERA;
        private String permission_id;
        private String permission_name;
        private String rEAD_EXTERNAL_STORAGE;
        /**
         * status is the only field here with a setter, so an entry's status can be changed locally
         * after it is read.
         */
        private int status;
        private String wRITE_EXTERNAL_STORAGE;

        public String getACCESS_COARSE_LOCATION() {
            return aCCESS_COARSE_LOCATION;
        }

        public ParentPermissionResponse.Permission.ACCESSFINELOCATIONBean getACCESS_FINE_LOCATION() {
            return aCCESS_FINE_LOCATION;
        }

        public String getBLUETOOTH_CONNECT() {
            return bLUETOOTH_CONNECT;
        }

        public String getBLUETOOTH_SCAN() {
            return bLUETOOTH_SCAN;
        }

        public String getCAMERA() {
            return cAMERA;
        }

        public String getPermission_id() {
            return permission_id;
        }

        public String getPermission_name() {
            return permission_name;
        }

        public String getREAD_EXTERNAL_STORAGE() {
            return rEAD_EXTERNAL_STORAGE;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWRITE_EXTERNAL_STORAGE() {
            return wRITE_EXTERNAL_STORAGE;
        }

        /**
         * Fine location alone is an object rather than a string; it carries only the takeIf value.
         */
        public static class ACCESSFINELOCATIONBean {
            private String takeIf;

            public String getTakeIf() {
                return takeIf;
            }
        }
    }
}
