/*
 * Holds one asked question's detail in an errno/errmsg/data envelope. This covers two answer texts
 * and an answer type, pictures and a thumbnail, OCR text, audio files as HwFileModel items, a
 * checked answer with three question ids, and int flags such as with_call and aft_status. Only
 * getters exist, so absent values stay null or 0, and list fields may be null rather than empty.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import java.util.List;

public class AskDetailResponse {
    private AskDetailResponse.DataBean data;
    private String errmsg;
    private int errno;

    public AskDetailResponse.DataBean getData() {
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
         * aft_qid appears both here and inside checked_answer; they are separate fields and
         * nothing here keeps them equal.
         */
        private String aft_qid;
        private int aft_status;
        private String answer;
        private String answer2;
        private int answer_type;
        private List<HwFileModel> audio_list;
        private AskDetailResponse.DataBean.CheckedAnswerData checked_answer;
        private String checked_content;
        /**
         * created_at is a long here but a String in GetDayMarkBean.DetailBean; its unit is not
         * fixed by this class.
         */
        private long created_at;
        private String file_url;
        /**
         * id is a String here but an int in AskQusResponse.QusBean, so comparing them needs a
         * conversion, not equals.
         */
        private String id;
        private String last_snapshot;
        private String little_picture;
        private String pic_ocr;
        private List<String> pictures;
        /**
         * similarity defaults to 0.0 when absent.
         */
        private double similarity;
        private int with_call;

        public String getAft_qid() {
            return aft_qid;
        }

        public int getAft_status() {
            return aft_status;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer2() {
            return answer2;
        }

        public int getAnswer_type() {
            return answer_type;
        }

        public List<HwFileModel> getAudio_list() {
            return audio_list;
        }

        public AskDetailResponse.DataBean.CheckedAnswerData getChecked_answer() {
            return checked_answer;
        }

        public String getChecked_content() {
            return checked_content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getId() {
            return id;
        }

        public String getLast_snapshot() {
            return last_snapshot;
        }

        public String getLittle_picture() {
            return little_picture;
        }

        public String getPic_ocr() {
            return pic_ocr;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public double getSimilarity() {
            return similarity;
        }

        public int getWith_call() {
            return with_call;
        }

        public static class CheckedAnswerData {
            private String aft_qid;
            private String zh_qid;
            private String zs_qid;

            public String getAft_qid() {
                return aft_qid;
            }

            public String getZh_qid() {
                return zh_qid;
            }

            public String getZs_qid() {
                return zs_qid;
            }
        }
    }
}
