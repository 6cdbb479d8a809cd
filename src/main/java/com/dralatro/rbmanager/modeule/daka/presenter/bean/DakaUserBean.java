/*
 * Holds a nested, read-only answer about a user's check-in activity: data leads to activity, which
 * holds an application flag, a registration page and the check_in streak counts. Each level has
 * only getters, so a caller walks getData().getActivity().getCheck_in() and must null-check each
 * step, because any level stays null when nothing sets it.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.bean;

public class DakaUserBean {
    private DakaUserBean.DataBean data;

    public DakaUserBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DakaUserBean.DataBean.ActivityBean activity;

        public DakaUserBean.DataBean.ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private DakaUserBean.DataBean.ActivityBean.CheckInBean check_in;
            /**
             * An int flag, not a boolean; its values are not interpreted here.
             */
            private int has_applied;
            private String registration_page;

            public DakaUserBean.DataBean.ActivityBean.CheckInBean getCheck_in() {
                return check_in;
            }

            public int getHas_applied() {
                return has_applied;
            }

            public String getRegistration_page() {
                return registration_page;
            }

            public static class CheckInBean {
                /**
                 * Streak length and goal are separate ints; nothing here compares them or keeps
                 * continue_day within goal_days.
                 */
                private int continue_day;
                private String continue_day_desc;
                private int goal_days;

                public int getContinue_day() {
                    return continue_day;
                }

                public String getContinue_day_desc() {
                    return continue_day_desc;
                }

                public int getGoal_days() {
                    return goal_days;
                }
            }
        }
    }
}
