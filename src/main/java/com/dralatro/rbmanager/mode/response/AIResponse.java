/*
 * Gives Gson a typed shape for one report reply: errno and errmsg at the top, then data.report
 * holding one block each for chinese, english and math. Each subject block carries a duration (num
 * and unit), key_point_total, a key_points list, a level object keyed by the strings "1", "2" and
 * "3", question_right, question_total and score. Gson fills fields by reflection, so each field
 * name must equal its JSON key unless @SerializedName says otherwise, and renaming one leaves it
 * at null or 0 without any error. The class only holds data: it has getters, no setters, and
 * computes nothing.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AIResponse {
    /**
     * Null when the reply has no data key or data is JSON null; chaining getData().getReport()
     * then throws NullPointerException.
     */
    private AIResponse.DataBean data;
    private String errmsg;
    /**
     * Gson reads errno as a JSON number into an int; a fractional value such as 1.5 makes the
     * whole parse fail, and an absent key leaves 0.
     */
    private int errno;

    public AIResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Wraps only the report object; Gson skips any other keys that sit beside report in the reply.
     */
    public static class DataBean {
        private AIResponse.DataBean.ReportBean report;

        public AIResponse.DataBean.ReportBean getReport() {
            return report;
        }

        /**
         * Reads each of chinese, english and math on its own: a reply that names only math leaves
         * getChinese() and getEnglish() returning null.
         */
        public static class ReportBean {
            private AIResponse.DataBean.ReportBean.ChineseBean chinese;
            private AIResponse.DataBean.ReportBean.EnglishBean english;
            private AIResponse.DataBean.ReportBean.MathBean math;

            public AIResponse.DataBean.ReportBean.ChineseBean getChinese() {
                return chinese;
            }

            public AIResponse.DataBean.ReportBean.EnglishBean getEnglish() {
                return english;
            }

            public AIResponse.DataBean.ReportBean.MathBean getMath() {
                return math;
            }

            /**
             * Has the same field layout as EnglishBean and MathBean but is a separate type with
             * its own nested classes, so a value from one subject cannot be passed where another
             * subject's type is expected.
             */
            public static class ChineseBean {
                private AIResponse.DataBean.ReportBean.ChineseBean.DurationBean duration;
                /**
                 * Held as a String, so Gson accepts either a JSON string or a number here; a
                 * number 12 arrives as "12".
                 */
                private String key_point_total;
                /**
                 * Null when the key is absent, but an empty JSON array gives an empty list, so
                 * both cases can reach readers of getKey_points().
                 */
                private List<AIResponse.DataBean.ReportBean.ChineseBean.KeyPointsBean> key_points;
                private AIResponse.DataBean.ReportBean.ChineseBean.LevelBean level;
                /**
                 * A float at subject level, so a JSON 7 reads as 7.0f; the field with the same
                 * name in KeyPointsBean is an int.
                 */
                private float question_right;
                private int question_total;
                /**
                 * Kept as text, like key_point_total: a JSON 85 becomes "85", and nothing here
                 * parses it into a number.
                 */
                private String score;

                public AIResponse.DataBean.ReportBean.ChineseBean.DurationBean getDuration() {
                    return duration;
                }

                public String getKey_point_total() {
                    return key_point_total;
                }

                public List<AIResponse.DataBean.ReportBean.ChineseBean.KeyPointsBean> getKey_points() {
                    return key_points;
                }

                public AIResponse.DataBean.ReportBean.ChineseBean.LevelBean getLevel() {
                    return level;
                }

                public float getQuestion_right() {
                    return question_right;
                }

                public int getQuestion_total() {
                    return question_total;
                }

                public String getScore() {
                    return score;
                }

                /**
                 * num is an int, so a fractional duration in the reply fails the parse; unit is
                 * kept exactly as sent.
                 */
                public static class DurationBean {
                    private int num;
                    private String unit;

                    public int getNum() {
                        return num;
                    }

                    public String getUnit() {
                        return unit;
                    }
                }

                /**
                 * One entry of the chinese key_points list; Gson builds one instance per array
                 * element, in the order of the reply.
                 */
                public static class KeyPointsBean {
                    /**
                     * Kept as a float, so mastery may arrive as any JSON number, such as 0.75 or
                     * 1.
                     */
                    private float key_point_mastery;
                    private String key_point_name;
                    /**
                     * Unlike the subject-level question_right, this is an int: a value such as 2.5
                     * here makes Gson throw JsonSyntaxException for the whole reply.
                     */
                    private int question_right;
                    private int question_total;

                    public float getKey_point_mastery() {
                        return key_point_mastery;
                    }

                    public String getKey_point_name() {
                        return key_point_name;
                    }

                    public int getQuestion_right() {
                        return question_right;
                    }

                    public int getQuestion_total() {
                        return question_total;
                    }
                }

                /**
                 * The level counts arrive under the JSON keys "1", "2" and "3", which are not
                 * legal Java identifiers, so each key is mapped to a field named _$1, _$2 or _$3.
                 */
                public static class LevelBean {
                    /**
                     * Without this annotation Gson would look for a JSON key spelled _$1 and leave
                     * the field null.
                     */
                    @SerializedName("1")
                    private AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$1Bean _$1;
                    @SerializedName("2")
                    private AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$2Bean _$2;
                    @SerializedName("3")
                    private AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$3Bean _$3;

                    public AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$1Bean get_$1() {
                        return _$1;
                    }

                    public AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$2Bean get_$2() {
                        return _$2;
                    }

                    public AIResponse.DataBean.ReportBean.ChineseBean.LevelBean._$3Bean get_$3() {
                        return _$3;
                    }

                    /**
                     * Holds right and total for key "1"; for example, {"1":{"right":3,"total":5}}
                     * gives get_$1().getRight() 3 and getTotal() 5.
                     */
                    public static class _$1Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Holds the same two ints for key "2"; the three level classes match in shape
                     * yet are distinct types, so one cannot stand in for another.
                     */
                    public static class _$2Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Holds the counts for key "3"; if the reply omits that key, get_$3() returns
                     * null rather than an object holding zeros.
                     */
                    public static class _$3Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }
                }
            }

            /**
             * The english counterpart of ChineseBean, with identical JSON keys; only its nested
             * class names differ, such as KeyPointsBeanXX for list entries.
             */
            public static class EnglishBean {
                private AIResponse.DataBean.ReportBean.EnglishBean.DurationBean duration;
                private String key_point_total;
                /**
                 * Each element of the english key_points array becomes a KeyPointsBeanXX, kept in
                 * array order.
                 */
                private List<AIResponse.DataBean.ReportBean.EnglishBean.KeyPointsBeanXX> key_points;
                private AIResponse.DataBean.ReportBean.EnglishBean.LevelBean level;
                private float question_right;
                private int question_total;
                private String score;

                public AIResponse.DataBean.ReportBean.EnglishBean.DurationBean getDuration() {
                    return duration;
                }

                public String getKey_point_total() {
                    return key_point_total;
                }

                public List<AIResponse.DataBean.ReportBean.EnglishBean.KeyPointsBeanXX> getKey_points() {
                    return key_points;
                }

                public AIResponse.DataBean.ReportBean.EnglishBean.LevelBean getLevel() {
                    return level;
                }

                public float getQuestion_right() {
                    return question_right;
                }

                public int getQuestion_total() {
                    return question_total;
                }

                public String getScore() {
                    return score;
                }

                /**
                 * A DurationBean type of its own, distinct from ChineseBean.DurationBean even
                 * though the fields match.
                 */
                public static class DurationBean {
                    private int num;
                    private String unit;

                    public int getNum() {
                        return num;
                    }

                    public String getUnit() {
                        return unit;
                    }
                }

                /**
                 * Has the same four fields as KeyPointsBean: mastery as a float, the name as a
                 * String, and right and total as ints that reject fractional JSON numbers.
                 */
                public static class KeyPointsBeanXX {
                    private float key_point_mastery;
                    private String key_point_name;
                    private int question_right;
                    private int question_total;

                    public float getKey_point_mastery() {
                        return key_point_mastery;
                    }

                    public String getKey_point_name() {
                        return key_point_name;
                    }

                    public int getQuestion_right() {
                        return question_right;
                    }

                    public int getQuestion_total() {
                        return question_total;
                    }
                }

                public static class LevelBean {
                    @SerializedName("1")
                    private AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$1Bean _$1;
                    @SerializedName("2")
                    private AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$2Bean _$2;
                    @SerializedName("3")
                    private AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$3Bean _$3;

                    public AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$1Bean get_$1() {
                        return _$1;
                    }

                    public AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$2Bean get_$2() {
                        return _$2;
                    }

                    public AIResponse.DataBean.ReportBean.EnglishBean.LevelBean._$3Bean get_$3() {
                        return _$3;
                    }

                    /**
                     * Counts under english key "1"; a JSON null for right or total leaves that int
                     * at 0.
                     */
                    public static class _$1Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Counts under english key "2", read the same way as key "1".
                     */
                    public static class _$2Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Counts under english key "3"; it stays null when the key is missing.
                     */
                    public static class _$3Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }
                }
            }

            /**
             * The math counterpart with the same JSON keys; its list entries use KeyPointsBeanX.
             */
            public static class MathBean {
                private AIResponse.DataBean.ReportBean.MathBean.DurationBean duration;
                private String key_point_total;
                private List<AIResponse.DataBean.ReportBean.MathBean.KeyPointsBeanX> key_points;
                private AIResponse.DataBean.ReportBean.MathBean.LevelBean level;
                /**
                 * A float again: a reply with 9.5 right answers is kept as 9.5f, while
                 * question_total must be a whole number.
                 */
                private float question_right;
                private int question_total;
                private String score;

                public AIResponse.DataBean.ReportBean.MathBean.DurationBean getDuration() {
                    return duration;
                }

                public String getKey_point_total() {
                    return key_point_total;
                }

                public List<AIResponse.DataBean.ReportBean.MathBean.KeyPointsBeanX> getKey_points() {
                    return key_points;
                }

                public AIResponse.DataBean.ReportBean.MathBean.LevelBean getLevel() {
                    return level;
                }

                public float getQuestion_right() {
                    return question_right;
                }

                public int getQuestion_total() {
                    return question_total;
                }

                public String getScore() {
                    return score;
                }

                public static class DurationBean {
                    private int num;
                    private String unit;

                    public int getNum() {
                        return num;
                    }

                    public String getUnit() {
                        return unit;
                    }
                }

                /**
                 * One entry of the math key_points array; missing keys leave key_point_name null
                 * and the numbers at 0.
                 */
                public static class KeyPointsBeanX {
                    private float key_point_mastery;
                    private String key_point_name;
                    private int question_right;
                    private int question_total;

                    public float getKey_point_mastery() {
                        return key_point_mastery;
                    }

                    public String getKey_point_name() {
                        return key_point_name;
                    }

                    public int getQuestion_right() {
                        return question_right;
                    }

                    public int getQuestion_total() {
                        return question_total;
                    }
                }

                /**
                 * The level block for math; a reply that carries a key such as "4" has no matching
                 * field, and Gson drops it.
                 */
                public static class LevelBean {
                    @SerializedName("1")
                    private AIResponse.DataBean.ReportBean.MathBean.LevelBean._$1Bean _$1;
                    @SerializedName("2")
                    private AIResponse.DataBean.ReportBean.MathBean.LevelBean._$2Bean _$2;
                    @SerializedName("3")
                    private AIResponse.DataBean.ReportBean.MathBean.LevelBean._$3Bean _$3;

                    public AIResponse.DataBean.ReportBean.MathBean.LevelBean._$1Bean get_$1() {
                        return _$1;
                    }

                    public AIResponse.DataBean.ReportBean.MathBean.LevelBean._$2Bean get_$2() {
                        return _$2;
                    }

                    public AIResponse.DataBean.ReportBean.MathBean.LevelBean._$3Bean get_$3() {
                        return _$3;
                    }

                    /**
                     * Counts for math key "1"; {"right":0,"total":0} and an empty object both read
                     * as 0 and 0.
                     */
                    public static class _$1Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Counts for math key "2", filled field by field from the JSON object under
                     * that key.
                     */
                    public static class _$2Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }

                    /**
                     * Counts for math key "3"; right and total are independent ints, and nothing
                     * here checks that right is at most total.
                     */
                    public static class _$3Bean {
                        private int right;
                        private int total;

                        public int getRight() {
                            return right;
                        }

                        public int getTotal() {
                            return total;
                        }
                    }
                }
            }
        }
    }
}
