/*
 * Holds a reply listing mark templates: an errno/errmsg envelope around DataModel entries. Each
 * entry pairs a name with a template string.
 */
package com.dralatro.rbmanager.modeule.daka.model;

import java.util.List;

public class MarkTemplateModel {
    private List<MarkTemplateModel.DataModel> data;
    private String errmsg;
    private int errno;

    public List<MarkTemplateModel.DataModel> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataModel {
        private String name;
        private String template;

        public String getName() {
            return name;
        }

        public String getTemplate() {
            return template;
        }
    }
}
