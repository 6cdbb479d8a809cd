/*
 * Carries a file list: data wraps a files list of FilesBean entries, each with a name, a type, a
 * URL and an id, while status and errmsg give the result. Only the select flag on each file can be
 * changed from code.
 */
package com.dralatro.rbmanager.modeule.aifile.model;

import java.util.List;

public class FilesResponse {
    private FilesResponse.DataBean data;
    private String errmsg;
    private int status;

    public FilesResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<FilesResponse.DataBean.FilesBean> files;

        public List<FilesResponse.DataBean.FilesBean> getFiles() {
            return files;
        }

        public static class FilesBean {
            private String file_name;
            private String file_type;
            private String file_url;
            /**
             * id is a boxed Integer, so it is null when it was never filled; unboxing it into an
             * int, as in an int comparison, would then throw NullPointerException.
             */
            private Integer id;
            /**
             * A selection flag kept on the row itself; it starts false and changes only through
             * setSelect.
             */
            private boolean select;

            public String getFile_name() {
                return file_name;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getFile_url() {
                return file_url;
            }

            public Integer getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
