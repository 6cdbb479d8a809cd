/*
 * Sends a list of picture files to a cloud printer named by its serial number and reports progress
 * and outcome through a CloudPrintListener. A print call binds the serial unless it is already
 * recorded, then checks the device state and fetches an upload token and base URL. It then turns
 * each picture into a .bin page, uploads it, and submits the joined list of uploaded URLs as a
 * print task. Each step starts the next only from its success callback, so the steps run in that
 * order; most failures end the chain with one onFail code, while a PrintInterruptException ends it
 * with no callback. The object keeps no per-job state: everything travels as parameters.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

import com.qiniu.android.http.ResponseInfo
import android.graphics.BitmapFactory
import app.cloud.CloudPrintApi
import app.cloud.DeviceCloudApi
import app.printer.PrintSettingsStore
import app.util.fileSha1
import atlas.api.AtlasService
import com.blankj.utilcode.util.ThreadUtils
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.familyprint.release.listener.CloudPrintListener
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.lib.mvvm.ext.action
import com.evbelor.lib.mvvm.ext.async
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.FTHelper
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.UUID
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object CloudPrint : KoinComponent {

    private val deviceRepository: DeviceCloudApi by inject()
    /**
     * Built on first use from the Koin-provided AtlasService; it serves both the token request and
     * the final print-task submission.
     */
    private val ftRepository by lazy {
        val service: AtlasService = get()
        CloudPrintApi.getOrCreate(service)
    }

    private val uploadManager: UploadManager by inject()

    /**
     * onStart fires before any network call; a serial already recorded by an earlier successful
     * bind goes straight to the state query.
     */
    fun print(
        sn: String,
        printAttr: PrintAttr,
        picturePathList: List<String>,
        cloudPrintListener: CloudPrintListener
    ) {
        cloudPrintListener.onStart()
        if (PrintSettingsStore.isSnRecorded(sn)) {
            queryPrinterState(sn, printAttr, picturePathList, cloudPrintListener)
        } else {
            bind(sn, printAttr, picturePathList, cloudPrintListener)
        }
    }

    /**
     * Only code 200 together with data.state equal to 1 moves on to the token request. Any other
     * state gives CLOUD_STATE_ERROR, while a non-200 code or a thrown error gives
     * QUERY_STATE_ERROR, so the two cases can be told apart.
     */
    private fun queryPrinterState(
        sn: String,
        printAttr: PrintAttr,
        pathList: List<String>,
        cloudPrintListener: CloudPrintListener
    ) {
        deviceRepository.queryDeviceState(sn)
            .async()
            .doOnSubscribe {
            }
            .action({
                KLogger.d("queryPrinterState -> $it")
                if (it.code == 200) {
                    if (it.data?.state == 1) {
                        getUploadToken(sn, printAttr, pathList, cloudPrintListener)
                    } else {
                        cloudPrintListener.onFail(CloudPrintListener.FailCode.CLOUD_STATE_ERROR)
                    }
                } else {
                    cloudPrintListener.onFail(CloudPrintListener.FailCode.QUERY_STATE_ERROR)
                }
            }, {
                KLogger.d(it)
                cloudPrintListener.onFail(CloudPrintListener.FailCode.QUERY_STATE_ERROR)
            })
    }

    private fun getUploadToken(
        printerSN: String,
        printAttr: PrintAttr,
        pathList: List<String>,
        cloudPrintListener: CloudPrintListener
    ) {
        ftRepository.fetchQiNiuToken()
            .async()
            .doOnSubscribe {
            }
            .action({
                // Only the status code is logged; the response carries the upload token
                KLogger.d("getUploadToken -> ${it.code}")
                if (it.code == 200) {
                    // The data is assumed present on code 200. Its url becomes the prefix of every
                    // uploaded key, and its token both authorizes the uploads and names the cache
                    // directory.
                    val qiNiuToken = it.data!!
                    createBinAndUpload(
                        qiNiuToken.url,
                        printAttr,
                        pathList,
                        qiNiuToken.token,
                        printerSN,
                        cloudPrintListener
                    )
                } else {
                    cloudPrintListener.onFail(CloudPrintListener.FailCode.GET_UPLOAD_TOKEN_FAIL)
                }
            }, {
                KLogger.d(it)
                cloudPrintListener.onFail(CloudPrintListener.FailCode.GET_UPLOAD_TOKEN_FAIL)
            })
    }

    /**
     * Public, so it can also be called directly. The serial is recorded only on code 200, so after
     * a failed bind the next print() tries binding again.
     */
    fun bind(
        sn: String,
        printAttr: PrintAttr,
        pathList: List<String>,
        cloudPrintListener: CloudPrintListener
    ) {
        deviceRepository.bindCloud(sn)
            .async()
            .doOnSubscribe {
            }
            .action({
                KLogger.d("bindCloud -> $it")
                if (it.code == 200) {
                    // Recorded before the state query, so later prints skip binding even if this
                    // query fails.
                    PrintSettingsStore.recordSn(sn)
                    queryPrinterState(sn, printAttr, pathList, cloudPrintListener)
                } else {
                    cloudPrintListener.onFail(CloudPrintListener.FailCode.BIND_FAIL)
                }
            }, {
                KLogger.d(it)
                cloudPrintListener.onFail(CloudPrintListener.FailCode.BIND_FAIL)
            })
    }

    /**
     * syncPut blocks, so the work runs on a new plain thread. For that reason the listener calls
     * below are posted to the UI thread through ThreadUtils.
     */
    private fun createBinAndUpload(
        qiNiuUrl: String,
        printAttr: PrintAttr,
        picturePathList: List<String>,
        token: String,
        printerSN: String,
        cloudPrintListener: CloudPrintListener
    ) {

        thread {
            try {
                val fileIdList = mutableListOf<String>()
                // Pages are handled one after another. The first failure throws out of the loop,
                // so the remaining pages are not uploaded and no task is sent.
                picturePathList.forEachIndexed { index, picturePath ->
                    ThreadUtils.runOnUiThread {
                        cloudPrintListener.onUpload(index)
                    }

                    val file = File(
                        MyDirHolder.getCloudBoxCacheDir(token),
                        "${File(picturePath).fileSha1()}_${index}_${picturePathList.size}.bin"
                    )

                    // The cached .bin is reused whenever it exists. Its name depends on the
                    // picture's SHA-1, page index and page count inside a per-token cache directory,
                    // so a second print of the same page under the same token skips FTHelper entirely.
                    if (!file.exists()) {
                        // Pages are numbered from 1: with three pictures, indices 0, 1 and 2
                        // become page 1, 2 and 3 of 3. The fourth argument is 1 on the last page,
                        // or on every page when printAttr.cut is set; with cut off and three pages
                        // it goes 0, 0, 1.
                        val data = FTHelper.INSTANCE.yunData(
                            index + 1,
                            picturePathList.size,
                            BitmapFactory.decodeFile(picturePath),
                            if (index == picturePathList.size - 1 || printAttr.cut) 1 else 0,
                            0,
                            false,
                            printAttr.copy
                        )
                        val density = FTHelper.INSTANCE.yunSetDensity(printAttr.density)

                        FileOutputStream(file).use {
                            // The density bytes are appended after the page data, so a cached file
                            // already carries the density it was built with.
                            it.write(data + density)
                        }
                    }

                    // A fresh UUID per upload gives the same cached .bin a new key on each print,
                    // grouped under the printer serial.
                    val fileId = "$printerSN/${UUID.randomUUID()}/$index.bin"

                    val result =
                        uploadManager.syncPut(
                            file,
                            fileId,
                            token,
                            null
                        )

                    // Each failure kind maps to a distinct exception type. None of them is
                    // CreatePrintDataErrorException or PrintInterruptException, so every upload
                    // failure reaches the catch block's else branch as UPLOAD_FAIL.
                    if (!result.isOK) {
                        when {
                            result.statusCode == ResponseInfo.UnknownHost || result.statusCode == ResponseInfo.CannotConnectToHost -> {
                                throw NoRouteToHostException()
                            }
                            result.isNetworkBroken -> {
                                throw InterruptedIOException()
                            }
                            result.isServerError -> {
                                throw UnknownHostException()
                            }
                            else -> {
                                throw ConnectException()
                            }
                        }
                    }

                    // The stored entry is the full URL, for example "<url>/SN/<uuid>/0.bin".
                    fileIdList.add("$qiNiuUrl/$fileId")
                }
                // The entries are joined with ";" in page order, for example "u/a;u/b" for two
                // pages. This call is made from the worker thread.
                cloudPrint(printerSN, fileIdList.joinToString(";"), cloudPrintListener)
            } catch (e: Throwable) {
                e.printStackTrace()
                when (e) {
                    is CreatePrintDataErrorException -> {
                        ThreadUtils.runOnUiThread {
                            cloudPrintListener.onFail(CloudPrintListener.FailCode.BUILD_DATA_FAIL)
                        }
                    }
                    is PrintInterruptException -> {
                    }
                    else -> {
                        ThreadUtils.runOnUiThread {
                            cloudPrintListener.onFail(CloudPrintListener.FailCode.UPLOAD_FAIL)
                        }
                    }
                }

            }

        }
    }

    /**
     * onSendTaskStart fires when the request is subscribed. Only code 200 gives onSuccess; a
     * non-200 code or a thrown error gives SEND_TASK_FAIL.
     */
    private fun cloudPrint(
        printerSN: String,
        file: String,
        cloudPrintListener: CloudPrintListener
    ) {
        ftRepository.uploadPrintFile(printerSN, file)
            .async()
            .doOnSubscribe {
                cloudPrintListener.onSendTaskStart()
            }
            .action({
                KLogger.d("cloudPrint-> $it")
                if (it.code == 200) {
                    cloudPrintListener.onSuccess()
                } else {
                    cloudPrintListener.onFail(CloudPrintListener.FailCode.SEND_TASK_FAIL)
                }
            }, {
                KLogger.d(it)
                cloudPrintListener.onFail(CloudPrintListener.FailCode.SEND_TASK_FAIL)
            })
    }
}
