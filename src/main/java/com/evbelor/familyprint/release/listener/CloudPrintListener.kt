/*
 * Receives a cloud print job's progress: task sending begins, then start, uploads indexed from
 * zero, and finally success or a failure code.
 */
package com.evbelor.familyprint.release.listener

interface CloudPrintListener {


    fun onSendTaskStart()

    /**
     * 开始
     */
    fun onStart()

    /**
     * 当前上传序号 如果3张  0 1 2 之类
     */
    fun onUpload(index: Int)




    /**
     * 打印出现异常
     */
    fun onFail(code: Int)

    /**
     * These values 0 through 6 are the codes passed to onFail.
     */
    companion object FailCode {
        val CLOUD_STATE_ERROR = 0
        val QUERY_STATE_ERROR = 1
        val BIND_FAIL = 2
        val GET_UPLOAD_TOKEN_FAIL = 3
        val BUILD_DATA_FAIL = 4
        val UPLOAD_FAIL = 5
        val SEND_TASK_FAIL = 6
    }

    /**
     * 打印成功
     */
    fun onSuccess()

}
