/*
 * Collects route paths, one nested object per destination, together with the argument key strings
 * passed alongside each path. Paths are grouped by their first segment, /Main or /File. The
 * request codes here (8993, 291, 0x111, 0x551) all differ from one another and should stay
 * distinct.
 */
package com.evbelor.familyprint.release.app

object RouterHolder {

    /**
     * Callers must match these key strings, not the constant names: TAG_DEFAULT_PAGE_SIZE is
     * tag_page_size, and FIXED_FILTER alone is upper case.
     */
    object PrintPreview {
        const val PATH = "/Main/PrintPreview"
        const val TAG_JUMP_FROM = "tag_jump_from"
        const val FIXED_FILTER = "FIXED_FILTER"
        const val TAG_IMAGE_LIST = "tag_image_list"
        const val TAG_EXTRA = "tag_extra"
        const val TAG_FILE_NAME = "tag_file_name"
        const val TAG_DEFAULT_PAGE_SIZE = "tag_page_size"
        const val TAG_FILE_PATH = "tag_file_path"
        const val TAG_FILE_EXCEL = "tag_file_excel"

    }


    /**
     * Its config_type, is_ble, mac and name keys are the same strings PrinterNetInfo uses, named
     * TAG_BT_MAC and TAG_BT_NAME there.
     */
    object PrinterNetConfig {
        const val PATH = "/Main/PrinterNetConfig"
        const val TAG_SSID = "ssid"
        const val TAG_PASSWORD = "password"
        const val TAG_CONFIG_TYPE = "config_type"
        const val TAG_BLE = "is_ble"
        const val TAG_MAC = "mac"
        const val TAG_NAME = "name"
        const val REQUEST_CODE_SETTINGS = 8993
    }

    object PrinterNetInfo {
        const val PATH = "/Main/PrinterNetInfo"
        const val TAG_CONFIG_TYPE = "config_type"
        const val TAG_BLE = "is_ble"
        const val TAG_BT_MAC = "mac"
        const val TAG_BT_NAME = "name"
        const val REQUEST_CODE_LOCATION_SETTINGS = 291
    }

    object PrintPreviewProcess {
        const val PATH = "/Main/PrintPreviewProcess"
        const val TAG_KEY = "tag_key"
        const val TAG_PAGE = "tag_page"
        const val TAG_SMART_TYPE = "tag_smart_type"
        const val REQUEST_CODE = 0x111
    }

    object PrinterInfoMT {
        const val PATH = "/Main/PrinterInfoMT"
        const val FROM_PREVIEW = 0x22
        const val TAG_FROM = "From"
    }

    object DispatchView {
        const val PATH = "/File/DispatchView"
        const val TAG_FILE_PATH = "filePath"
        const val TAG_FILE_NAME = "fileName"
        const val TAG_EXTRA = "extra"
    }

    /**
     * Clip points go in under TAG_CLIP_POINTS, and the frame result uses its own key,
     * TAG_FRAME_RESULT.
     */
    object PrintPreviewClip {
        const val PATH = "/Main/PrintPreviewClip"
        const val TAG_CLIP_POINTS = "tag_clip_points"
        const val TAG_FRAME_RESULT = "tag_frame_result"
        const val REQUEST_CODE = 0x551
    }
}
