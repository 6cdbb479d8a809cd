/*
 * Models an article reply: integer approve and collect values, an error number and message, and
 * data holding the article content string.
 */
package com.dralatro.rbmanager.mode.response;

public class ArticalContentResponse {
    private int approve;
    private int collect;
    private ArticalContentResponse.DataBean data;
    private String errmsg;
    private int errno;

    public int getApprove() {
        return approve;
    }

    public int getCollect() {
        return collect;
    }

    public ArticalContentResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Callers must null-check getData before reading the content, because data defaults to null.
     */
    public static class DataBean {
        private String article_content;

        public String getArticle_content() {
            return article_content;
        }
    }
}
