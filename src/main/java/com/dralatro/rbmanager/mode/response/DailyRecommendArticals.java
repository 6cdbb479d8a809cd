/*
 * Groups three article lists under one DataBean: good articles with a cover, a type and two
 * counters, plus hot and recommend lists of id and title pairs. The hot and recommend lists start
 * as empty ArrayLists and the good-article list starts as null, so only the good-article list
 * needs a null check unless something replaces the others. approve and view are the only fields
 * with setters, so a caller can update those two counters in place.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.ArrayList;
import java.util.List;

public class DailyRecommendArticals {
    private DailyRecommendArticals.DataBean data;
    private String errmsg;
    private int errno;

    public DailyRecommendArticals.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * Has no initializer, so getDaily_good_articles returns null until the field is assigned.
         */
        private List<DailyRecommendArticals.DataBean.DailyGoodArticlesBean> daily_good_articles;
        /**
         * Initialized to an empty list, so the getter returns an empty list rather than null
         * unless the field is overwritten.
         */
        private List<DailyRecommendArticals.DataBean.DailyHotArticleBean> daily_hot_article = new ArrayList<>();
        private List<DailyRecommendArticals.DataBean.DailyRecommendArticleBean> daily_recommend_article = new ArrayList<>();

        public List<DailyRecommendArticals.DataBean.DailyGoodArticlesBean> getDaily_good_articles() {
            return daily_good_articles;
        }

        public List<DailyRecommendArticals.DataBean.DailyHotArticleBean> getDaily_hot_article() {
            return daily_hot_article;
        }

        public List<DailyRecommendArticals.DataBean.DailyRecommendArticleBean> getDaily_recommend_article() {
            return daily_recommend_article;
        }

        public static class DailyGoodArticlesBean {
            private int approve;
            private String article_cover_url;
            private int article_id;
            private String article_title;
            private String article_type;
            private int view;

            public int getApprove() {
                return approve;
            }

            /**
             * setApprove and setView change the counters only on this object; nothing here sends
             * them anywhere.
             */
            public void setApprove(int approve) {
                this.approve = approve;
            }

            public String getArticle_cover_url() {
                return article_cover_url;
            }

            public int getArticle_id() {
                return article_id;
            }

            public String getArticle_title() {
                return article_title;
            }

            public String getArticle_type() {
                return article_type;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }
        }

        /**
         * DailyHotArticleBean and DailyRecommendArticleBean have the same fields but are separate
         * types, so one cannot be passed where the other is expected.
         */
        public static class DailyHotArticleBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class DailyRecommendArticleBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
