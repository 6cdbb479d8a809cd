/*
 * Holds the mark calendar reply: an errno/errmsg envelope around a DataBean. It gives
 * continue_day, total days and total duration, and an outline of per-date statuses. It also holds
 * an ActivityBean with an enabled flag, a progress value and goals, each goal having a finish
 * condition string.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.bean;

import java.util.List;

public class DakaCalendarBean {
    private DakaCalendarBean.DataBean data;
    private String errmsg;
    private int errno;

    public DakaCalendarBean.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private DakaCalendarBean.DataBean.ActivityBean activity;
        private int continue_day;
        /**
         * One OutlineBean per date the reply lists. date is a String, so sorting or looking up
         * entries by day needs parsing by the caller.
         */
        private List<DakaCalendarBean.DataBean.OutlineBean> outline;
        private int total_day;
        private int total_duration;

        public DakaCalendarBean.DataBean.ActivityBean getActivity() {
            return activity;
        }

        public int getContinue_day() {
            return continue_day;
        }

        public List<DakaCalendarBean.DataBean.OutlineBean> getOutline() {
            return outline;
        }

        public int getTotal_day() {
            return total_day;
        }

        public int getTotal_duration() {
            return total_duration;
        }

        public static class ActivityBean {
            /**
             * enabled and progress are plain ints read as given; nothing here checks their range.
             */
            private int enabled;
            private List<DakaCalendarBean.DataBean.ActivityBean.GoalsBean> goals;
            private int progress;

            public int getEnabled() {
                return enabled;
            }

            public List<DakaCalendarBean.DataBean.ActivityBean.GoalsBean> getGoals() {
                return goals;
            }

            public int getProgress() {
                return progress;
            }

            public static class GoalsBean {
                private String finish_condition;

                public String getFinish_condition() {
                    return finish_condition;
                }
            }
        }

        public static class OutlineBean {
            private String date;
            private int status;

            public String getDate() {
                return date;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
