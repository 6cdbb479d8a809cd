/*
 * Models a reply with a status code, an error message and a paper whose children are sections.
 * Each section has an id, a name and a list of questions, given by number and question id. The
 * data nests one way only, from paper to sections to question entries, and nothing can be changed
 * after it is read.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class PaperDetailResponse {
    private PaperDetailResponse.AppPaperBean data;
    private String errmsg;
    /**
     * Here the result code is named status, not errno as in most replies in this package, so code
     * that checks errno cannot read it from this class.
     */
    private int status;

    public PaperDetailResponse.AppPaperBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    public static class AppPaperBean {
        private List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny> children;

        public List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny> getChildren() {
            return children;
        }

        public static class AppQuestionBeanTiny {
            private String id;
            private String name;
            private List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean> qst;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PaperDetailResponse.AppPaperBean.AppQuestionBeanTiny.QstBean> getQst() {
                return qst;
            }

            public static class QstBean {
                /**
                 * no and qid are both strings, so question numbers compare as text: "10" sorts
                 * before "9".
                 */
                private String no;
                private String qid;

                public String getNo() {
                    return no;
                }

                public String getQid() {
                    return qid;
                }
            }
        }
    }
}
