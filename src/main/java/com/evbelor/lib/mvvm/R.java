package com.evbelor.lib.mvvm;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_null=2130771982;
        public static final int anim_push_bottom_in=2130771983;
        public static final int anim_push_bottom_out=2130771984;
        public static final int translate_center_to_left=2130772042;
        public static final int translate_center_to_right=2130772043;
        public static final int translate_left_to_center=2130772047;
        public static final int translate_right_to_center=2130772049;

        private anim() {
        }
    }

    public static final class style {
        public static final int Animation_Activity=2131886093;
        public static final int MyAppTheme=2131886433;
        public static final int ProgressDialogStyle=2131886451;
        public static final int common_dialog=2131887246;

        private style() {
        }
    }

    public static final class color {
        public static final int k_black=2131100101;
        public static final int k_divider=2131100102;
        public static final int k_gray=2131100103;
        public static final int k_gray_dark=2131100104;
        public static final int k_gray_light=2131100105;
        public static final int k_gray_light_dark=2131100106;
        public static final int k_white=2131100107;

        private color() {
        }
    }

    public static final class string {

        public static final int exit_one_more_again=2131821424;
        public static final int has_copy_to_clip=2131821530;
        public static final int i_got_it=2131821612;
        public static final int tips=2131822734;
        public static final int you_will_leave_app=2131822953;

        private string() {
        }
    }

    public static final class drawable {

        public static final int selector_dialog_operation_left_pressed=2131232612;
        public static final int selector_dialog_operation_right_pressed=2131232613;
        public static final int selector_dialog_tip_btn_pressed=2131232614;
        public static final int shape_dialog_bg=2131232626;
        public static final int shape_dialog_title_bg=2131232627;
        public static final int shape_progress_dialog=2131232633;
        private drawable() {
        }
    }
    public static final class layout {
        public static final int dialog_progress_loading=2131493323;
        private layout() {
        }
    }
    public static final class id {
        public static final int animationView=2131296472;
        public static final int tvProgressMsg=2131299052;
        private id(){}
    }
}
