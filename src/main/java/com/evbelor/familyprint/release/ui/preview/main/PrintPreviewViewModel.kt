/*
 * Drives a print preview screen by turning a local PDF, an image list or a cloud-converted
 * document into one observable preview state. Every step posts a fresh PrintPreviewUiState with a
 * single field set, so observers see a loading message, then a result or an error. cloudConvert
 * either reuses a cached PDF or asks the printer repository to convert the file, then hands the
 * returned URL to downloadFile. The volatile activeFilePath ties these asynchronous steps to the
 * latest request: cloudConvert sets it, cancelUpload clears it, and conversion and download
 * results are dropped when it no longer matches.
 */
package com.evbelor.familyprint.release.ui.preview.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.getErrorMessage
import app.util.fileSha1
import com.blankj.utilcode.util.FileUtils
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.model.remote.doError
import com.evbelor.familyprint.release.model.remote.doSuccess
import com.evbelor.familyprint.release.model.repository.DownloadRepository
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.print.process.creator.SourceCreatorImage
import com.evbelor.familyprint.release.print.process.creator.SourceCreatorPdf
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.utils.KLogger
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException as BadPasswordException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import print.preview.PrintPreviewUiState
import java.io.File

/**
 * downloadRepository is used only by downloadFile and printerRepository only by cloudConvert.
 */
class PrintPreviewViewModel(
    private val downloadRepository: DownloadRepository,
    private val printerRepository: PrinterRepository
) : BaseViewModel() {

    /**
     * Path of the file whose cloud conversion is current, or null after cancelUpload; it is
     * written and read from different coroutines, including code that has just run on
     * Dispatchers.IO.
     */
    @Volatile
    private var activeFilePath: String? = null

    /**
     * Kept private so only this class posts states; callers observe it through the read-only
     * uiState.
     */
    private val mutableUiState: MutableLiveData<PrintPreviewUiState> = MutableLiveData()

    val uiState: LiveData<PrintPreviewUiState>
        get() = mutableUiState

    /**
     * Downloads url into tarFile and, if the request is still current, posts tarFile's path as the
     * cloudConvert result; a thrown error posts errorMsg instead.
     */
    private fun downloadFile(url: String, tarFile: File) {
        launchOnUI {
            // Download into a temporary file, renamed to the target once complete
            val file = File("${tarFile.absolutePath}@temp")
            // Captured before the download starts, so a cancel or a newer cloudConvert call during
            // the download makes the later comparison fail.
            val requestPath = activeFilePath

            downloadRepository.download(url, file)
                .onStart {
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            loadMsg = HprtSdk.app.getString(R.string.downloading)
                        )
                    )
                }
                .catch { e ->
                    e.printStackTrace()
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            errorMsg = e.getErrorMessage(HprtSdk.app)
                        )
                    )
                }
                .collectLatest {
                    // The rename runs even when the result is later dropped, so a finished
                    // download still gets its final name, e.g. abc.pdf@temp in a directory becomes
                    // abc.pdf in that same directory.
                    withContext(Dispatchers.IO) {
                        FileUtils.rename(file, tarFile.name)
                    }
                    // A null requestPath means cancelUpload had cleared the path before this
                    // download began; in that case, as on a mismatch, no state is posted.
                    if (requestPath == null || activeFilePath != requestPath) return@collectLatest
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            cloudConvert = tarFile.absolutePath
                        )
                    )
                }
        }
    }

    /**
     * Sets activeFilePath first, so any earlier conversion still in flight finds a mismatch and
     * discards its result.
     */
    fun cloudConvert(excelPath: String, type: Int, orientation: Int, grid: Int) {
        activeFilePath = excelPath
        launchOnUI {
            // Converted files are cached by source file and conversion options
            val file = File(
                MyDirHolder.getCloudConvertCacheDir(),
                File(excelPath).fileSha1() + "_$(type:$type)_${orientation}_${grid}.pdf"
            )
            // A hit posts the cached path at once and skips both the conversion and the download;
            // for type 1, orientation 0 and grid 2 the name checked is the file's SHA-1 followed
            // by _$(type:1)_0_2.pdf.
            if (file.exists()) {
                mutableUiState.postValue(
                    PrintPreviewUiState(
                        cloudConvert = file.absolutePath
                    )
                )
                return@launchOnUI
            }

            // On a miss the original file is uploaded with the same options; onStart posts the
            // converting message and catch turns a thrown error into errorMsg.
            printerRepository.cloudConvert(File(excelPath), type, orientation, grid)
                .onStart {
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            loadMsg = HprtSdk.app.getString(R.string.converting)
                        )
                    )
                }
                .catch { e ->
                    e.printStackTrace()
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            errorMsg = e.getErrorMessage(HprtSdk.app)
                        )
                    )
                }
                .collectLatest { resp ->
                    if (activeFilePath != excelPath) return@collectLatest
                    // A success carries the download URL, which is fetched into the cache file
                    // computed above; doError posts the response's message as errorMsg.
                    resp.doSuccess {
                        KLogger.d("cloudConvert -> $it")
                        downloadFile(it ?: "", file)
                    }
                        .doError {
                            mutableUiState.postValue(
                                PrintPreviewUiState(
                                    errorMsg = it
                                )
                            )
                        }
                }
        }
    }

    /**
     * Clears the current path inside the launched coroutine and resets the screen to a default
     * state, so pending conversion and download results are ignored when they arrive.
     */
    fun cancelUpload() {
        launchOnUI {
            activeFilePath = null
            ToastHolder.WARN.show("取消上传")
            mutableUiState.postValue(PrintPreviewUiState())
        }
    }

    /**
     * Builds the image source off the main thread; it does not touch activeFilePath, so
     * cancelUpload has no effect on it.
     */
    fun loadImage(imageList: List<String>) {
        launchOnUI {
            withContext(Dispatchers.IO) {
                // postValue is used because this runs on Dispatchers.IO; LiveData may deliver only
                // the last of several quick posts, so the processing message can be skipped when
                // building is fast.
                mutableUiState.postValue(
                    PrintPreviewUiState(
                        loadMsg = HprtSdk.app.getString(R.string.processing)
                    )
                )
                // Building the creator may throw. Any failure here becomes the single
                // loadImageError flag.
                try {
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            sourceCreatorImage = SourceCreatorImage(imageList)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            loadImageError = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens a local PDF, optionally with a password, and maps each outcome to one state: a source
     * creator, a password prompt, a password error, a load error, or an error message for a
     * missing file or an unsupported extension.
     */
    fun loadFile(filePath: String, password: String? = null) {
        launchOnUI {
            withContext(Dispatchers.IO) {
                mutableUiState.postValue(
                    PrintPreviewUiState(
                        loadMsg = HprtSdk.app.getString(
                            R.string.processing
                        )
                    )
                )

                val file = File(filePath)
                if (!file.exists()) {
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            errorMsg = HprtSdk.app.getString(R.string.print_preview_cant_find_file)
                        )
                    )
                    return@withContext
                }

                // The extension check ignores case, so report.PDF is accepted; any other extension
                // posts the unsupported message without opening the file.
                if (file.extension.equals("pdf", true)) {
                    try {
                        mutableUiState.postValue(
                            PrintPreviewUiState(
                                sourceCreatorPdf = SourceCreatorPdf(file, password)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An empty string counts the same as no password here, so submitting an
                        // empty password shows the prompt again rather than reporting a wrong
                        // password.
                        if (e is BadPasswordException) {
                            // 输入密码的布局显示，1：第一次显示 2：密码错误重新显示
                            if (!password.isNullOrEmpty()) mutableUiState.postValue(
                                PrintPreviewUiState(
                                    passwordError = true
                                )
                            )
                            else mutableUiState.postValue(
                                PrintPreviewUiState(
                                    passwordRequest = true
                                )
                            )
                        } else {
                            // Any exception other than a bad password sets only loadPdfError, with
                            // no message text.
                            mutableUiState.postValue(
                                PrintPreviewUiState(
                                    loadPdfError = true
                                )
                            )
                        }
                    }
                } else {
                    mutableUiState.postValue(
                        PrintPreviewUiState(
                            errorMsg = HprtSdk.app.getString(R.string.print_preview_un_support_file_extension)
                        )
                    )
                }
            }
        }
    }
}
