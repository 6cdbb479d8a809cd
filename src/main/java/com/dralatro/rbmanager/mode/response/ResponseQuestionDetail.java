/*
 * Models a reply with a status code and a list of questions. Each question holds content, an
 * answer, a solution, a type, a role, key points, a material reference and attachments. A question
 * can also hold related questions of its own type in relationQesList, so the structure is a tree
 * of any depth, next to relation, a plain list of strings. Only content, id, type, role,
 * jsonString and the attachment list have setters, so those parts can be built or changed locally
 * while the rest stay as read.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class ResponseQuestionDetail {
    private List<ResponseQuestionDetail.AppQuestionBean> data;
    private String errmsg;
    private int status;

    public List<ResponseQuestionDetail.AppQuestionBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    public static class AppQuestionBean {
        private List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory;
        private String answer;
        private String content;
        private int id;
        /**
         * jsonString is a free string; nothing in this class fills it from the other fields, so it
         * holds only what is set into it.
         */
        private String jsonString;
        private List<ResponseQuestionDetail.AppQuestionBean.KeypointBean> keypoint;
        private ResponseQuestionDetail.AppQuestionBean.Material material;
        /**
         * relation holds strings while relationQesList holds full question objects. The class
         * keeps the two apart and does not check that they match in count or order.
         */
        private List<String> relation;
        /**
         * Each related question has this same type and may carry its own related list, nesting to
         * any depth.
         */
        private List<ResponseQuestionDetail.AppQuestionBean> relationQesList;
        private int role;
        private String solution;
        private int type;

        public List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> getAccessory() {
            return accessory;
        }

        public void setAccessory(List<ResponseQuestionDetail.AppQuestionBean.AccessoryBean> accessory) {
            this.accessory = accessory;
        }

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJsonString() {
            return jsonString;
        }

        public void setJsonString(String jsonString) {
            this.jsonString = jsonString;
        }

        public List<ResponseQuestionDetail.AppQuestionBean.KeypointBean> getKeypoint() {
            return keypoint;
        }

        public ResponseQuestionDetail.AppQuestionBean.Material getMaterial() {
            return material;
        }

        public List<String> getRelation() {
            return relation;
        }

        public List<ResponseQuestionDetail.AppQuestionBean> getRelationQesList() {
            return relationQesList;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getSolution() {
            return solution;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * An attachment carries an int mode and an int type plus two string lists, options and
         * speech, whose lengths are not tied to each other.
         */
        public static class AccessoryBean {
            private int mode;
            private List<String> options;
            private List<String> speech;
            private int type;

            public int getMode() {
                return mode;
            }

            public List<String> getOptions() {
                return options;
            }

            public List<String> getSpeech() {
                return speech;
            }

            public int getType() {
                return type;
            }
        }

        public static class KeypointBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * emptyId is a field of its own, not worked out from id, so it holds whatever value it was
         * given.
         */
        public static class Material {
            private String id;
            private boolean emptyId;

            public String getId() {
                return id;
            }

            public boolean isEmptyId() {
                return emptyId;
            }
        }
    }
}
