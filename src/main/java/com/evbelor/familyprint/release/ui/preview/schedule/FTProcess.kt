package com.evbelor.familyprint.release.ui.preview.schedule

import android.graphics.BitmapFactory
import app.util.ErrorMessageMapper
import app.util.FileUtils2
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.exception.CreatePrintDataErrorException
import com.evbelor.familyprint.release.exception.PrintInterruptException
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.hiprintsdk.R
import com.evbelor.lib_ft800.FTHelper
import com.qiniu.android.storage.UploadOptions
import com.melvelin.lib.opencv.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FTProcess {
    private suspend fun createBinAndUpload(
        pageList: List<PageItem>,
        key: String,
        token: String,
        pageAttr: PageAttr,
        printAttr: PrintAttr,
        printerSN: String,
        qiNiuUrl: String,
    ) {
        val printItem = ArrayList<String>()
        try {
            pageList.forEachIndexed { page, it ->
                if (currentTaskId != key) {
                    throw PrintInterruptException()
                }
                var waitStartProcessTime = 0
                // Rendering may still be running. Poll every 200 ms and give up once the wait
                // passes 30000 ms.
                while (null == it.resultPath) {
                    delay(200)
                    waitStartProcessTime += 200
                    if (waitStartProcessTime > 1000 * 30) {
                        //等待了30s,结束
                        throw CreatePrintDataErrorException()
                    }
                    // The Cancel button sets currentTaskId to null, so any mismatch means the task
                    // was cancelled or replaced.
                    if (currentTaskId != key) {
                        throw PrintInterruptException()
                    }
                }
                //上传也是耗时操作,需要判断是否终止任务
                withContext(Dispatchers.Main) {
                    printLoadingDialog.showMessage(
                        "正在上传${page + 1}/${pageList.size}",
                        true
                    ) {
                        printLoadingDialog.showCancel({
                            currentTaskId = null
                        }, R.string.cancel)
                    }
                }

                val binCacheDir = MyDirHolder.getCloudBoxCacheDir(token)
                // The .bin file is named by the SHA-1 of the rendered image, so an image with the
                // same content reuses the cached file and is not rebuilt.
                val bin =
                    File(
                        binCacheDir,
                        "${FileUtils2.fileSha1(File(it.resultPath!!))}.bin"
                    )

                if (!bin.exists()) {
                    var bitmap = BitmapFactory.decodeFile(it.resultPath)
                    // Landscape pages are turned 90 degrees before conversion.
                    if (pageAttr.pageSize.isLandscape()) {
                        bitmap = BitmapUtils.rotate(bitmap, 90, null, true)
                    }
                    // The density command is added after the page data in the same file.
                    val byteArray = FTHelper.INSTANCE.yunData(
                        page + 1,
                        pageList.size,
                        bitmap,
                        (if (page == pageList.size - 1 || printAttr.cut) 1 else 0).toByte(),
                        0,
                        false,
                        printAttr.copy
                    ) + FTHelper.INSTANCE.yunSetDensity(printAttr.density)
                    FileOutputStream(bin).use { fos ->
                        fos.write(byteArray)
                    }
                }

                // A random UUID gives every upload a new path. The zero-based page index becomes
                // the file name, for example "SN/uuid/0.bin" for the first page.
                val objectKey = "${printerSN}/${UUID.randomUUID()}/${page}.bin"
                val response =
                    deviceReceiver.syncPut(
                        bin,
                        objectKey,
                        token,
                        UploadOptions.defaultOptions()
                    )
                // Failures are turned into java.net exceptions so that ErrorMessageMapper can
                // build the message in the catch block.
                if (!response.isOK) {
                    when {
                        response.isHostUnavailable -> {
                            throw NoRouteToHostException()
                        }

                        response.isNetworkBroken -> {
                            throw InterruptedIOException()
                        }

                        response.isServerError -> {
                            throw UnknownHostException()
                        }

                        else -> {
                            throw ConnectException()
                        }
                    }
                }
                printItem.add("$qiNiuUrl/$objectKey")
            }
            if (currentTaskId != key) {
                throw PrintInterruptException()
            }
            // The URLs are joined with ';' in page order.
            val url = printItem.joinToString(";")
            cloudPrint2(
                device!!.printerSN,
                url,
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // A PrintInterruptException is a cancellation, so it leaves the dialogs untouched and
            // shows no error.
            when (throwable) {
                is CreatePrintDataErrorException -> {
                    withContext(Dispatchers.Main) {
                        printLoadingDialog.dismiss()
                        progressDialog2.setMessageId(R.string.create_print_data_failed)
                            .setOperation(R.string.i_got_it)
                            .show()
                    }
                }

                is PrintInterruptException -> {

                }

                else -> {
                    withContext(Dispatchers.Main) {
                        printLoadingDialog.dismiss()
                        progressDialog2.setMessage(
                            "上传出错-${
                                ErrorMessageMapper.getErrorMessage(
                                    throwable,
                                    HprtSdk.app
                                )
                            }"
                        )
                            .setOperation(R.string.i_got_it)
                            .show()
                    }
                }
            }
        }
    }

}
