/*
 * Opens a local file in read mode in the WPS app through an explicit intent, and checks whether
 * that app's package is installed.
 */
package app.printer

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.AppUtils

import java.io.File

/**
 * WPS调用
 */
object WpsOpener {

    /**
     * 判断是否安装了WPS应用
     */
    fun isWpsInstalled(): Boolean {
        return AppUtils.isAppInstalled("cn.wps.moffice_eng")
    }

    /**
     * 打开WPS
     */
    fun openWithWps(application: Application, filePath: String) {
        val bundle = Bundle()
        bundle.putString("OpenMode", "ReadMode")
        bundle.putString("ThirdPackage", application.packageName)
        val intent = Intent()
        // Needed because the activity is started from the Application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2")

        val file = File(filePath)
        // If the file is missing, the call returns without starting anything.
        if (file.exists()) {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and up a content URI is required; the authority must match a
                // FileProvider the app declares, and its paths must cover the file.
                FileProvider.getUriForFile(application, "${application.packageName}.provider", file)
            } else {
                Uri.fromFile(file)
            }
            intent.data = uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtras(bundle)
            try {
                application.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
