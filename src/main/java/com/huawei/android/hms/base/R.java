package com.huawei.android.hms.base;

public final class R {
    private R() {}

    public static final class color {
        public static final int emui_color_gray_1 = 2131100047;
        public static final int emui_color_gray_10 = 2131100048;
        public static final int emui_color_gray_7 = 2131100049;
        public static final int upsdk_blue_text_007dff = 2131100882;
        public static final int upsdk_category_button_select_pressed = 2131100883;
        public static final int upsdk_color_gray_1 = 2131100884;
        public static final int upsdk_color_gray_10 = 2131100885;
        public static final int upsdk_color_gray_7 = 2131100886;
        public static final int upsdk_white = 2131100887;

        private color() {}
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131166571;
        public static final int upsdk_margin_m = 2131166572;
        public static final int upsdk_margin_xs = 2131166573;
        public static final int upsdk_master_body_2 = 2131166574;
        public static final int upsdk_master_subtitle = 2131166575;

        private dimen() {}
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131232817;
        public static final int upsdk_cancel_bg = 2131232818;
        public static final int upsdk_cancel_normal = 2131232819;
        public static final int upsdk_cancel_pressed_bg = 2131232820;
        public static final int upsdk_third_download_bg = 2131232821;
        public static final int upsdk_update_all_button = 2131232822;

        private drawable() {}
    }

    public static final class id {
        public static final int action = 2131296335;
        public static final int allsize_textview = 2131296465;
        public static final int appsize_textview = 2131296494;
        public static final int cancel_bg = 2131296820;
        public static final int cancel_imageview = 2131296822;
        public static final int content_layout = 2131296951;
        public static final int content_textview = 2131296954;
        public static final int divider = 2131297089;
        public static final int download_info_progress = 2131297099;
        public static final int enable_service_text = 2131297146;
        public static final int hms_message_text = 2131297379;
        public static final int hms_progress_bar = 2131297380;
        public static final int hms_progress_text = 2131297381;
        public static final int name_layout = 2131298099;
        public static final int name_textview = 2131298100;
        public static final int scroll_layout = 2131298609;
        public static final int size_layout = 2131298685;
        public static final int third_app_dl_progress_text = 2131298913;
        public static final int third_app_dl_progressbar = 2131298914;
        public static final int third_app_warn_text = 2131298915;
        public static final int version_layout = 2131299476;
        public static final int version_textview = 2131299477;

        private id() {}
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131493010;
        public static final int hms_download_progress = 2131493441;
        public static final int upsdk_app_dl_progress_dialog = 2131493983;
        public static final int upsdk_ota_update_view = 2131493984;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820979;
        public static final int hms_abort = 2131821542;
        public static final int hms_abort_message = 2131821543;
        public static final int hms_base_google = 2131821544;
        public static final int hms_base_vmall = 2131821545;
        public static final int hms_bindfaildlg_message = 2131821546;
        public static final int hms_bindfaildlg_title = 2131821547;
        public static final int hms_cancel = 2131821548;
        public static final int hms_check_failure = 2131821549;
        public static final int hms_check_no_update = 2131821550;
        public static final int hms_checking = 2131821551;
        public static final int hms_confirm = 2131821552;
        public static final int hms_download_failure = 2131821553;
        public static final int hms_download_no_space = 2131821554;
        public static final int hms_download_retry = 2131821555;
        public static final int hms_downloading = 2131821556;
        public static final int hms_downloading_loading = 2131821557;
        public static final int hms_downloading_new = 2131821558;
        public static final int hms_gamebox_name = 2131821559;
        public static final int hms_install = 2131821560;
        public static final int hms_install_message = 2131821561;
        public static final int hms_retry = 2131821565;
        public static final int hms_update = 2131821566;
        public static final int hms_update_continue = 2131821567;
        public static final int hms_update_message = 2131821568;
        public static final int hms_update_message_new = 2131821569;
        public static final int hms_update_nettype = 2131821570;
        public static final int hms_update_title = 2131821571;
        public static final int upsdk_app_dl_installing = 2131822887;
        public static final int upsdk_app_download_info_new = 2131822888;
        public static final int upsdk_app_size = 2131822889;
        public static final int upsdk_app_version = 2131822890;
        public static final int upsdk_cancel = 2131822891;
        public static final int upsdk_checking_update_prompt = 2131822892;
        public static final int upsdk_choice_update = 2131822893;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131822894;
        public static final int upsdk_detail = 2131822895;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131822896;
        public static final int upsdk_install = 2131822897;
        public static final int upsdk_no_available_network_prompt_toast = 2131822898;
        public static final int upsdk_ota_app_name = 2131822899;
        public static final int upsdk_ota_cancel = 2131822900;
        public static final int upsdk_ota_force_cancel_new = 2131822901;
        public static final int upsdk_ota_notify_updatebtn = 2131822902;
        public static final int upsdk_ota_title = 2131822903;
        public static final int upsdk_storage_utils = 2131822904;
        public static final int upsdk_store_url = 2131822905;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131822906;
        public static final int upsdk_third_app_dl_install_failed = 2131822907;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131822908;
        public static final int upsdk_update_check_no_new_version = 2131822909;
        public static final int upsdk_updating = 2131822910;

        private string() {}
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131887276;

        private style() {}
    }
}
