/*
 * Carries an upload-chosen flag and a file path together. Neither value is validated, so a
 * receiver should read getUploadPeriodFile before relying on getFilePath, which may be null or
 * empty.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

public class UpdatePeriodFilePathEvent {
    /**
     * 是否选择了时间文件上传
     */
    private boolean isUploadPeriodFile;
    /**
     * 文件路径
     */
    private String filePath;

    public UpdatePeriodFilePathEvent(boolean isUploadPeriodFile, String filePath) {
        this.isUploadPeriodFile = isUploadPeriodFile;
        this.filePath = filePath;
    }

    public void setUploadPeriodFile(boolean uploadPeriodFile) {
        isUploadPeriodFile = uploadPeriodFile;
    }

    public boolean getUploadPeriodFile() {
        return isUploadPeriodFile;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
