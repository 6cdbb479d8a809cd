/*
 * Holds a content reply: book and section names, a start and end page, start time, duartion, a
 * repeat_day string, repeat time, subject, two type codes (ctype and ptype), and an error number
 * and message. Its data block gives the book, edition, file, grade and total pages, and holds a
 * list of children nodes. Each children node has an id, a name, a sele flag and its own list of
 * children, so the list can form a tree of any depth. Only a node's child list and sele flag can
 * change after it is built.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.List;

public class ContentModel {
    private String book_name;
    private int ctype;
    private ContentModel.DataBean data;
    private int duartion;
    private int end_page;
    private String errmsg;
    private int errno;
    private int ptype;
    private String repeat_day;
    private int repeat_time;
    private String section_name;
    private int start_page;
    private int start_time;
    private int subject;

    public String getBook_name() {
        return book_name;
    }

    public int getCtype() {
        return ctype;
    }

    public ContentModel.DataBean getData() {
        return data;
    }

    public int getDuartion() {
        return duartion;
    }

    public int getEnd_page() {
        return end_page;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getPtype() {
        return ptype;
    }

    public String getRepeat_day() {
        return repeat_day;
    }

    public int getRepeat_time() {
        return repeat_time;
    }

    public String getSection_name() {
        return section_name;
    }

    public int getStart_page() {
        return start_page;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getSubject() {
        return subject;
    }

    public static class DataBean {
        private String book_name;
        private List<ContentModel.children> children;
        private String edition_name;
        private String file;
        private int grade;
        private int total_page;

        public String getBook_name() {
            return book_name;
        }

        public List<ContentModel.children> getChildren() {
            return children;
        }

        public String getEdition_name() {
            return edition_name;
        }

        public String getFile() {
            return file;
        }

        public int getGrade() {
            return grade;
        }

        public int getTotal_page() {
            return total_page;
        }
    }

    /**
     * The type is named children, the same as the list fields that hold it. ContentModel.children
     * is the node type, and getChildren returns a node's list.
     */
    public static class children {

        public children() {

        }


        /**
         * Builds a node from an id and a name; its child list stays null and sele stays false
         * until set.
         */
        public children(long id, String name) {

            this.id = id;

            this.name = name;

        }

        private long id;
        private String name;
        private List<ContentModel.children> children;
        /**
         * A plain flag with a setter, so a caller can mark nodes anywhere in the tree without
         * copying them.
         */
        private boolean sele;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ContentModel.children> getChildren() {
            return children;
        }

        public void setChildren(List<ContentModel.children> children) {
            this.children = children;
        }

        public boolean isSele() {
            return sele;
        }

        public void setSele(boolean sele) {
            this.sele = sele;
        }
    }
}
