/*
 * Holds the answer of a red-flower request: errno, errmsg and Data, which holds the flower labels
 * with max_flower and total_flower. Bean is one label. Only owned and editAble have setters, so a
 * screen can mark labels in place.
 */
package com.dralatro.rbmanager.modeule.redflower.presenter;

import java.util.List;

public class RedFlowerResponse {
    private RedFlowerResponse.Data data;
    private String errmsg;
    private int errno;

    public RedFlowerResponse.Data getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class Bean {
        private String label_id;
        private String label_name;
        private int owned;
        /**
         * editAble starts false in a new Bean and changes only through setEditAble.
         */
        private boolean editAble;

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public int getOwned() {
            return owned;
        }

        public void setOwned(int owned) {
            this.owned = owned;
        }

        public boolean isEditAble() {
            return editAble;
        }

        public void setEditAble(boolean editAble) {
            this.editAble = editAble;
        }
    }

    public static class Data {
        /**
         * Declared as an ArrayList, and getFlower_label returns the field itself. Changes made
         * through the returned list show in this Data.
         */
        private java.util.ArrayList<RedFlowerResponse.Bean> flower_label;
        private int max_flower;
        private int total_flower;

        public java.util.ArrayList<RedFlowerResponse.Bean> getFlower_label() {
            return flower_label;
        }

        public int getMax_flower() {
            return max_flower;
        }

        public int getTotal_flower() {
            return total_flower;
        }
    }
}
