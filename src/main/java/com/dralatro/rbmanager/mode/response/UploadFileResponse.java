/*
 * Reply to a file upload: an error number and message, plus a data block with lists of audio
 * files, video files and picture address strings. The audio and video entries reuse the homework
 * module's HwFileModel type.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class UploadFileResponse {
    private UploadFileResponse.DataBean data;
    private String errmsg;
    private int errno;

    public UploadFileResponse.DataBean getData() {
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
         * The audio list is typed as ArrayList and the video list as List, so only the audio
         * getter promises ArrayList methods to callers.
         */
        private java.util.ArrayList<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> audio_list;
        private List<String> picture_urls;
        private List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> video_list;

        public java.util.ArrayList<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getAudio_list() {
            return audio_list;
        }

        public List<String> getPicture_urls() {
            return picture_urls;
        }

        public List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getVideo_list() {
            return video_list;
        }
    }
}
