/*
 * Picks a concrete print schedule from the printer series and forwards each job-control call to
 * it. startJob must run first: it builds FTProcess for FT or MTV2Process for MT_V2. Until then,
 * pauseJob, resumeJob, clear and stopJob do nothing, because currentSchedule is null.
 */
package print.preview2

import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.familyprint.release.ui.preview.schedule.FTProcess
import com.evbelor.familyprint.release.ui.preview.schedule.ISchedule
import com.evbelor.familyprint.release.ui.preview.schedule.MTV2Process

class PrintScheduler(
    val activity: PrintPreviewActivity,
    val printerEntity: DeviceEntity,
    val printAttr: PrintAttr,
    val pageAttr: PageAttr,
    val pageList: List<PageItem>
) : ISchedule {

    private var currentSchedule: ISchedule? = null
    override fun startJob(printCallback: (Boolean, String) -> Unit) {
        // Any other series leaves currentSchedule null, so no job starts and this class never
        // calls printCallback.
        currentSchedule = when (printerEntity.printerSeries) {
            IPrintProvider.FT -> FTProcess(activity, printAttr, pageAttr, pageList)
            IPrintProvider.MT_V2 -> MTV2Process(activity, printAttr, pageAttr, pageList, null)
            else -> null
        }
        // The inner schedule reports its result to the caller's callback.
        currentSchedule?.startJob(printCallback)
    }

    override fun pauseJob() {
        currentSchedule?.pauseJob()
    }

    override fun resumeJob() {
        currentSchedule?.resumeJob()
    }

    override fun clear() {
        currentSchedule?.clear()
    }

    override fun stopJob() {
        currentSchedule?.stopJob()
    }
}
