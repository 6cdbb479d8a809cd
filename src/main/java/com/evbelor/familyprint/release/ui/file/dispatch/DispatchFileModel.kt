/*
 * Converts a local document to PDF through a cloud service and reports each stage through
 * LiveData. getCloudBaseUrl looks up conversion endpoints for the file's extension, and falls back
 * to a fixed one-entry list when the lookup throws, fails or returns no items. cloudAnalyse sends
 * the sorted endpoint URLs to the printer repository. On success, downloadPdfCloudAnalyse stores
 * the resulting PDF locally and emits cloudAnalyseEvents. Progress text and conversion errors go
 * to status. checkCloudHistory and saveHistory let callers reuse an earlier conversion and record
 * a new one.
 */
package com.evbelor.familyprint.release.ui.file.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.getErrorMessage
import com.evbelor.familyprint.release.HprtSdk
import com.evbelor.familyprint.release.app.MyDirHolder
import com.evbelor.familyprint.release.model.data.CheckCloud
import com.evbelor.familyprint.release.model.data.CloudAnalyseEvent
import com.evbelor.familyprint.release.model.data.CloudUrlItem
import com.evbelor.familyprint.release.model.data.SaveHistoryEvent
import com.evbelor.familyprint.release.model.remote.doError
import com.evbelor.familyprint.release.model.remote.doSuccess
import com.evbelor.familyprint.release.model.repository.FileRepository
import com.evbelor.familyprint.release.model.repository.PrinterRepository
import com.evbelor.familyprint.release.model.repository.UserRepository
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ext.action
import com.evbelor.lib.mvvm.ext.async
import com.evbelor.lib.mvvm.ext.bindVM
import com.evbelor.lib.mvvm.utils.KEvent
import dispatch.state.DispatchFileUiState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.KoinComponent
import java.io.File
import java.util.Locale
import java.util.UUID

class DispatchFileModel(private val printerRepository: PrinterRepository,
                        private val userRepository: UserRepository,
                        private val repository: FileRepository) : BaseViewModel(), KoinComponent {

    /**
     * Filled by checkCloudHistory; a null PDF path in CheckCloud tells the observer a fresh
     * conversion is needed.
     */
    val checkCloudEvents = MutableLiveData<KEvent<CheckCloud>>()
    val cloudAnalyseEvents = MutableLiveData<KEvent<CloudAnalyseEvent>>()
    val saveHistoryEvents = MutableLiveData<KEvent<SaveHistoryEvent>>()
    /**
     * Posted with postValue from flow callbacks and exposed read-only through status.
     */
    private val statusData = MutableLiveData<DispatchFileUiState>()
    val status: LiveData<DispatchFileUiState> = statusData

    /**
     * Starts the endpoint lookup directly, with no history check.
     */
    fun convertFile(wordPath: String) {
        getCloudBaseUrl(File(wordPath))
    }

    fun checkCloudHistory(wordPath: String) {
        repository.loadHistory(wordPath).async().action({
            //有转换历史 或者已经转换了
            if (File(it.filePath).exists()) {
                checkCloudEvents.value = KEvent.success(CheckCloud(wordPath, it.filePath))
            } else {//转换文件已经被删除 重新转换
                checkCloudEvents.value = KEvent.success(CheckCloud(wordPath, null))
            }
        }, {
            // A failed history load is reported like a missing record, as a success with no PDF
            // path.
            checkCloudEvents.value = KEvent.success(CheckCloud(wordPath, null))
        }).bindVM(this)


    }

    fun getCloudBaseUrl(sourceFile: File) {
        launchOnUI {
            // The extension is lowercased before lookup, so "Report.DOCX" queries "docx".
            userRepository
                    .getCloudUrlList(sourceFile.extension.lowercase(Locale.getDefault()))
                    .onStart {
                        statusData.postValue(DispatchFileUiState(loadMsg = HprtSdk.app.getString(R.string.preparing)))
                    }
                    .catch {
                        it.printStackTrace()
                        // Any exception in the lookup flow still attempts conversion, using the
                        // fixed fallback endpoint marked default 1.
                        cloudAnalyse(listOf(CloudUrlItem("https://convert.example:8082/api/FilesToPdf", 1)), sourceFile)
                    }
                    .collectLatest { response ->
                        response.doSuccess {
                            // Covers both a null response body and an empty list.
                            if (it?.list.isNullOrEmpty()) {
                                cloudAnalyse(listOf(CloudUrlItem("https://convert.example:8082/api/FilesToPdf", 1)), sourceFile)
                            } else {
                                cloudAnalyse(it!!.list, sourceFile)
                            }
                        }.doError {
                            cloudAnalyse(listOf(CloudUrlItem("https://convert.example:8082/api/FilesToPdf", 1)), sourceFile)
                        }
                    }
        }
    }

    /**
     * 云端
     */
    private fun cloudAnalyse(urlList: List<CloudUrlItem>, sourceFile: File) {
        launchOnUI {
            printerRepository
                    .cloudConvert(urlList.sortedWith(CloudUrlDefaultComparator()).map { it.url }, sourceFile)
                    .onStart { statusData.postValue(DispatchFileUiState(loadMsg = "正在解析")) }
                    .catch {
                        it.printStackTrace()
                        // wpsOpe pairs the readable error message with the source path, so the
                        // observer knows which file failed.
                        statusData.postValue(DispatchFileUiState(
                                wpsOpe = it.getErrorMessage(HprtSdk.app) to sourceFile.absolutePath))

                    }
                    .collectLatest {
                        it.doSuccess {
                            // A success result is expected to carry the remote PDF address here.
                            downloadPdfCloudAnalyse(sourceFile, it!!)
                        }.doError {
                            statusData.postValue(DispatchFileUiState(wpsOpe = (it ?: "unKnow error") to sourceFile.absolutePath))
                        }
                    }

        }

    }

    /**
     * @param sourceFile 原始文件路径
     * @param fileUrl 远程地址
     */
    private fun downloadPdfCloudAnalyse(sourceFile: File, fileUrl: String) {
        // A random UUID name keeps repeated conversions of the same source from overwriting each
        // other.
        val filePath = File(MyDirHolder.getCloudConvertDir(), UUID.randomUUID().toString() + ".pdf").absolutePath
        repository
                .downloadFile(sourceFile, filePath, fileUrl)
                .async()
                .doOnSubscribe {
                    // The loading state is emitted when the download is subscribed, before any
                    // data arrives.
                    this.cloudAnalyseEvents.value = KEvent.loading(R.string.downloading)
                }
                .action({
                    cloudAnalyseEvents.value = KEvent.success(CloudAnalyseEvent(sourceFile.absolutePath, it.absolutePath))
                }, {
                    cloudAnalyseEvents.value = KEvent.error(it)
                })
                .bindVM(this)
    }

    /**
     * Both the success and failure branches emit a success event, so the caller proceeds even if
     * saving the history fails.
     */
    fun saveHistory(fileName: String, sourcePath: String, pdfPath: String) {
        repository.saveOpenHistory(fileName, sourcePath).async().action({
            // The event name comes from sourcePath, not fileName, so "/docs/report.docx" yields
            // "report".
            saveHistoryEvents.value = KEvent.success(SaveHistoryEvent(File(sourcePath).nameWithoutExtension, pdfPath))
        }, {
            saveHistoryEvents.value = KEvent.success(SaveHistoryEvent(File(sourcePath).nameWithoutExtension, pdfPath))
        })
                .bindVM(this)
    }

}
