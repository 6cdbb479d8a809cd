/*
 * Receives a file path and name through ARouter injection, routes the file by its extension, and
 * ends by opening the print preview with a PDF path. PDFs go straight to the model's saveHistory.
 * Spreadsheet, word and presentation files first go through checkCloudHistory, whose result either
 * saves history against an existing cloud path or, after a size check, asks the model to convert
 * the file. Conversion results also feed saveHistory, and a successful saveHistory is the only way
 * into onPdfReady and the preview. All model results come back as LiveData observed in onCreate,
 * so those observers are registered before dispatchByFileType starts the work.
 */
package com.evbelor.familyprint.release.ui.file.dispatch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import app.printer.PrinterModels
import app.printer.WpsOpener
import app.util.formatFileSize
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.widget.OperationDialog
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.utils.KEvent
import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib.mvvm.widget.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DispatchFileActivity : AppCompatActivity() {

    /**
     * Filled by the injector from the "fileName" extra, and must be non-null once history is saved
     * because every saveHistory call dereferences it with !!.
     */
    @JvmField
    var fileName: String? = null

    /**
     * Passed on unchanged to the print preview under "tag_extra".
     */
    @JvmField
    var extra: Bundle? = null

    /**
     * Its extension picks the branch in dispatchByFileType, so it must be set before onCreate
     * reaches that call.
     */
    @JvmField
    var filePath: String? = null

    // after convert
    private lateinit var pdfPath: String

    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Shared by both WPS prompts; cancelling it closes the activity, and touching outside does not
     * cancel it.
     */
    private val operationDialog by lazy {
        OperationDialog(this)
            .apply {
                setOnCancelListener {
                    finish()
                }
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Reused for every notice and error, so each caller sets its message and button before show;
     * cancelling it finishes the activity.
     */
    private val tipDialog by lazy {
        TipDialog(this)
            .apply {
                setOnCancelListener {
                    finish()
                }
                setCanceledOnTouchOutside(false)
            }
    }

    private val model by viewModel<DispatchFileModel>()

    /**
     * Matching is a case-insensitive suffix check, so "a.PDF" takes the PDF branch. A PDF is
     * already its own preview file, so the same path is passed as both the source and the PDF
     * path.
     */
    private fun dispatchByFileType() {
        filePath!!.run {
            when {
                endsWith("pdf", true) -> model.saveHistory(fileName!!, this, this)
                // All three office-format branches ask whether a cloud result already exists for
                // this file; the answer arrives on checkCloudEvents.
                endsWith("xlsx", true) || endsWith("xls", true) -> {
                    model.checkCloudHistory(this)
                }
                endsWith("doc", true) || endsWith("docx", true) -> {
                    model.checkCloudHistory(this)
                }
                endsWith("ppt", true) || endsWith("pptx", true) -> {
                    model.checkCloudHistory(this)
                }
                else -> {
                    // Any other extension stops here: no model call is made, and the only way out
                    // is to close the dialog.
                    tipDialog
                        .setMessageId(R.string.un_support_file_type)
                        .setOperation(R.string.i_got_it) {
                            finish()
                        }
                        .show()
                }
            }
        }

    }

    override fun onBackPressed() {
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        // A non-null loadMsg shows the loading dialog and a null one hides it. errorMsg and wpsOpe
        // are checked separately, so one status can hide loading and still show a dialog.
        model.status.observe(this) {
            if (it.loadMsg != null) {
                progressDialog.showLoading(it.loadMsg)
            } else {
                progressDialog.hideLoading()
            }
            if (it.errorMsg != null) {
                tipDialog.setMessage(it.errorMsg)
                    .setOperation(R.string.i_got_it)
                    .show()
            }
            if (it.wpsOpe != null) {
                showWpsConvertDialog(it.wpsOpe.first, it.wpsOpe.second)
            }
        }

        // A non-null cloudPath means a converted copy already exists, so it goes straight to
        // saveHistory; otherwise the local file is size-checked and converted through openFile.
        model.checkCloudEvents.observeKEvent(
            success = {
                if (it!!.cloudPath != null) {
                    model.saveHistory(fileName!!, it.sourcePath, it.cloudPath!!)
                } else {
                    progressDialog.hideLoading()
                    openFile(it.sourcePath)
                }
            },
            error = {

            }
        )

        // On success, the converted PDF path, not the source path, becomes the file shown in the
        // preview.
        model.cloudAnalyseEvents.observeKEvent(
            loading = { progressDialog.showLoading(it) },
            success = {
                KLogger.d("cloudVM.cloudAnalyseEvent -> ${it == null}")
                model.saveHistory(fileName!!, it!!.sourcePath, it.pdfPath)
            },
            error = {
                progressDialog.hideLoading()
                showCloudAnalyseError(filePath!!, it)
            }
        )

        // Only a successful history save leads to the preview, which also finishes this activity.
        model.saveHistoryEvents.observeKEvent(
            success = {
                progressDialog.hideLoading()
                onPdfReady(it!!.pdfPath)
            },
            error = {
                tipDialog.setMessage(getString(R.string.save_history_failed)).setOperation(R.string.i_got_it).show()
            }
        )

        // Called last so every observer above is in place before the model can post results.
        dispatchByFileType()
    }

    private fun openPrintPreview(pdfPath: String) {
        val postcard = ARouter.getInstance()
            .build("/Main/PrintPreview")
            .withString("tag_file_path", pdfPath)
            .withString("tag_file_name", fileName)
        // Only spreadsheet sources add their original path under "tag_file_excel", and both checks
        // ignore case.
        if (filePath?.endsWith("xls", true) == true) {
            postcard.withString("tag_file_excel", filePath)
        } else if (filePath?.endsWith("xlsx", true) == true) {
            postcard.withString("tag_file_excel", filePath)
        }
        postcard.withBundle("tag_extra", extra)
            .apply {
                fileName?.run {
                    // A name starting with either fixed prefix gets a FIXED_FILTER extra, 6 or 5;
                    // any other name gets none.
                    if (startsWith("身份证_")) {
                        withInt("FIXED_FILTER", 6)
                    } else if (startsWith("户口本_")) {
                        withInt("FIXED_FILTER", 5)
                    }
                }
            }
            .navigation()
        // Closes right after navigating, so going back from the preview does not return here.
        finish()
    }

    /**
     * The right button opens the file in WPS when it is installed; otherwise tipDialog shows an
     * install notice.
     */
    private fun showWpsConvertDialog(msgRes: String, wordPath: String){
        operationDialog.setMessage("云解析失败($msgRes)，建议使用WPS转化为PDF后分享至示例应用")
            .setLeftOperation(R.string.cancel)
            .setRightOperation(R.string.go_to_wps, R.color.red) {
                if (WpsOpener.isWpsInstalled()) {
                    WpsOpener.openWithWps(application, wordPath)
                } else {
                    tipDialog.setMessageId(R.string.file_please_install_wps)
                        .setOperation(R.string.i_got_it)
                        .show()
                }
            }
            .show()
    }


    private fun showCloudAnalyseError(wordPath: String, errorMsg: String) {
        // With WPS installed, a two-button prompt offers to open the source in WPS; without it,
        // only a notice with the error code is shown.
        val isWpsInstalled = WpsOpener.isWpsInstalled()
        if (isWpsInstalled) {
            operationDialog
                .setMessage(
                    "${getString(R.string.file_cloud_analyse_error)}(code:$errorMsg)\n" +
                            getString(R.string.file_cloud_analyse_error_please_use_wps)
                )
                .setLeftOperation(R.string.cancel)
                .setRightOperation(R.string.go_to_wps) {
                    WpsOpener.openWithWps(application, wordPath)
                }
                .show()
        } else {
            tipDialog
                .setMessage(
                    "${getString(R.string.file_cloud_analyse_error)}(code:$errorMsg)\n(" +
                            getString(R.string.file_please_install_wps) +
                            ")"
                )
                .setOperation(R.string.i_got_it)
                .show()
        }
    }

    private fun onPdfReady(pdfPath: String) {
        this.pdfPath = pdfPath
        openPrintPreview(pdfPath)
    }

    private fun openFile(wordPath: String) {
        // File.length returns 0 for a missing file, so a missing path passes the size check and
        // goes on to conversion.
        val length = File(wordPath).length()
        if (length > PrinterModels.getMaxFileSize()) {
            val msg = getString(
                R.string.file_too_large,
                PrinterModels.getMaxFileSize().formatFileSize()
            )
            showWpsConvertDialog(msg, wordPath)
        } else {
            model.convertFile(wordPath)
        }
    }

    // event codes: 2 = loading, 0 = success, 1 = failed
    private fun <T> LiveData<KEvent<T>>.observeKEvent(
        loading: ((msg: String) -> Unit) = { progressDialog.showLoading(it) },
        success: (T?) -> Unit,
        error: (msg: String) -> Unit
    ) = observe(this@DispatchFileActivity) {
        // A string resource id takes priority over the raw msg, and when both are null an empty
        // string is passed. Codes other than these three are ignored.
        when (it.code) {
            KEvent.LOADING -> {
                loading((it.strId?.run { getString(this) } ?: it.msg).orEmpty())
            }
            KEvent.SUCCESS -> {
                success(it.data)
            }
            KEvent.ERROR -> {
                error((it.strId?.run { getString(this) } ?: it.msg).orEmpty())
            }
        }
    }
}
