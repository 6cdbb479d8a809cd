/*
 * Carries a reply of books that open into a tree: data holds Book entries, each with its own
 * Children list, and each Children node may hold more Children to any depth. Both levels carry an
 * articleIds array and two UI flags, named expland on Book and expand on Children, plus sel. These
 * flags are the only fields with setters, so the tree's shape and text stay fixed once built while
 * its open and selected state can change.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import java.util.ArrayList;
import java.util.List;

public class GuoXueModel {
    private GuoXueModel.DataBean data;
    private String errmsg;
    private int errno;

    public GuoXueModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Top level of the tree; expland and sel start false and change only through setExpland and
     * setSel.
     */
    public static class Book {
        private String[] articleIds;
        private List<GuoXueModel.Children> children;
        private String id;
        private String name;
        private boolean expland;
        private boolean sel;

        public String[] getArticleIds() {
            return articleIds;
        }

        public List<GuoXueModel.Children> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isExpland() {
            return expland;
        }

        public void setExpland(boolean expland) {
            this.expland = expland;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }

    /**
     * A node at any depth below a Book. Besides id, name and articleIds it carries the string
     * fields charsets through textUtils, all read-only, and its own expand and sel flags.
     */
    public static class Children {
        private String[] articleIds;
        private String charsets;
        /**
         * Children nest recursively through this list, so code that visits every node, for example
         * to clear sel, must descend until a node's list is empty or null. A Book with one child
         * that holds two grandchildren has three Children nodes in all.
         */
        private List<GuoXueModel.Children> children;
        private String html;
        private String id;
        private String inputType;
        private String name;
        private String parseException;
        private String simpleDateFormat;
        private String textUtils;
        private boolean expand;
        private boolean sel;

        public String[] getArticleIds() {
            return articleIds;
        }

        public String getCharsets() {
            return charsets;
        }

        public List<GuoXueModel.Children> getChildren() {
            return children;
        }

        public String getHtml() {
            return html;
        }

        public String getId() {
            return id;
        }

        public String getInputType() {
            return inputType;
        }

        public String getName() {
            return name;
        }

        public String getParseException() {
            return parseException;
        }

        public String getSimpleDateFormat() {
            return simpleDateFormat;
        }

        public String getTextUtils() {
            return textUtils;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }

    public static class DataBean {
        private ArrayList<GuoXueModel.Book> books;

        public ArrayList<GuoXueModel.Book> getBooks() {
            return books;
        }
    }
}
