/*
 * Immutable state for the print preview screen. It holds loading and error messages, PDF and image
 * load failures, password request and error flags, the loaded PDF or image source, upload
 * progress, an unbind message, folders and cloud results. Every field defaults to null or false.
 */
package print.preview

import com.evbelor.familyprint.release.model.data.FolderInfo
import com.evbelor.familyprint.release.print.process.creator.SourceCreatorImage
import com.evbelor.familyprint.release.print.process.creator.SourceCreatorPdf

data class PrintPreviewUiState(
    val loadMsg: String? = null,
    val errorMsg: String? = null,
    val loadPdfError: Boolean = false,
    val passwordRequest: Boolean = false,
    val passwordError: Boolean = false,
    val sourceCreatorPdf: SourceCreatorPdf? = null,
    val loadImageError: Boolean = false,
    val sourceCreatorImage: SourceCreatorImage? = null,
    val uploadProgressMsg: Pair<String, Boolean>? = null,
    val unbindMsg: String? = null,
    val folderList: List<FolderInfo>? = null,
    val cloudBoxSuccess: Boolean = false,
    val cloudConvert: String? = null
)
