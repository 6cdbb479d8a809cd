/*
 * Receives the bitmaps handed over by ScanPrintActivity, runs them through the presenter's
 * removeHandWriting and shows the results in a ViewPager2 with a page indicator. The bitmaps are
 * taken from BitmapTransactionManager only when its transaction id matches the intent extra, and
 * the shared store is then cleared. Share and print both request storage permissions. On the first
 * tap they write bitmapList into one PDF on the IO dispatcher and cache its path, so later taps of
 * either button reuse that file. Exceptions in these coroutines go to onError through a handler
 * from RequestCoroutineExceptionHandleFactory, and onError only logs them.
 */
package com.dralatro.rbmanager.ui.activity

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dralatro.rbmanager.util.BitmapTransactionManager
import com.dralatro.rbmanager.util.PDFUtils
import com.dralatro.rbmanager.util.PrinterManager
import com.dralatro.rbmanager.util.ShareUtils
import com.dralatro.rbmanager.util.UIUtils
import com.dralatro.rbmanager.util.errorhandle.CommonThrowable
import com.dralatro.rbmanager.util.errorhandle.IKtErrorHandler
import com.dralatro.rbmanager.util.errorhandle.RequestCoroutineExceptionHandleFactory
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.databinding.ActivityScanPrintHandleBinding
import com.dralatro.rbmanager.presenter.ScanPrintHandlePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "ScanPrintHandleActivity"

class ScanPrintHandleActivity : BaseExActivity<ScanPrintHandlePresenter, ActivityScanPrintHandleBinding>(), IKtErrorHandler {
    private val BAIDU_API_KEY = "YOUR_BAIDU_API_KEY"
    private val BAIDU_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY"
    /**
     * Processed bitmaps shown in the pager and written to the PDF. The list is filled once, after
     * removeHandWriting returns, and stays empty if that call throws.
     */
    private val bitmapList = ArrayList<Bitmap>()
    // Path of the generated PDF; null until it has been written successfully
    private var path: String? = null
    /**
     * One RxPermissions instance serves both the share button and the print button.
     */
    private val rxPermissions = RxPermissions(this)

    override fun tiltebuilder(): TitleBarConfig.TitleBarConfigBuilder {
        return TitleBarConfig.TitleBarConfigBuilder().setTitle("扫描文件")
    }

    override fun initData() {
        super.initData()
        showContent()
        val bitmaps = ArrayList<Bitmap>()
        // A missing extra yields -2. Comparing the ids keeps this screen from reading a list that
        // was stored under a different id.
        if (BitmapTransactionManager.getTransactionId() == intent.getIntExtra("transactionId",-2)){
            bitmaps.addAll(BitmapTransactionManager.array)
            // The references are copied into the local list before the shared store is cleared.
            BitmapTransactionManager.clearBitmaps()
        }
        // The pager gets an empty adapter right away; setNewData fills it once processing
        // finishes.
        mBinding.vpPic.adapter =ScanPrintHandleAdapter(ArrayList<Bitmap>())
        lifecycleScope.launch(RequestCoroutineExceptionHandleFactory.getCoroutineExceptionHandle(::onError)) {
            showLoadingDialog()
            // The finally block dismisses the loading dialog whether removeHandWriting returns or
            // throws. After a throw, the rest of the block is skipped.
            val handledBitmapArray = try {
                mPresenter.removeHandWriting(bitmaps)
            } finally {
                dismissLoadingDialog()
            }
            Log.d("ScanPrintHandleActivity","handledBitmapList size "+handledBitmapArray.size)
            bitmapList.addAll(handledBitmapArray)
            (mBinding.vpPic.adapter as ScanPrintHandleAdapter).setNewData(bitmapList)
            // The indicator starts on page 1: three bitmaps show "1/3", and an empty result shows
            // "1/0".
            mBinding.tvVpIndicator.text =  "1/${bitmapList.size}"
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.vpPic.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                Log.d("ScanPrintHandleActivity","onPageSelected $position   ${bitmapList.size}")
                // position is 0-based, so the second of three pages shows "2/3".
                mBinding.tvVpIndicator.text =  "${position+1}/${bitmapList.size}"
            }
        })
        mBinding.tvShare.setOnClickListener {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe {
                if(it){
                    generatePDFIfNeedAndShare()
                } else {
                    UIUtils.showToast("请授予存储权限")
                }
            }
        }
        mBinding.btnPrint.setOnClickListener {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe {
                if(it){
                    generatePDFIfNeedAndPrint()
                } else {
                    UIUtils.showToast("请授予存储权限")
                }
            }
        }
    }

    private fun generatePDFIfNeedAndShare(){
        lifecycleScope.launch(RequestCoroutineExceptionHandleFactory.getCoroutineExceptionHandle(::onError)) {
            // Once a PDF has been written, its path is reused and the file is not regenerated.
            if (path != null){
                ShareUtils.shareFile(this@ScanPrintHandleActivity,path!!)
                return@launch
            }
            // The current time in milliseconds goes into the file name, so each newly generated
            // PDF in this folder gets its own name.
            val newPath = "${Environment.getExternalStorageDirectory()}/Download/com.dralatro.rbmanager/扫描打印文件${System.currentTimeMillis()}.pdf"
            val result = withContext(Dispatchers.IO){
                PDFUtils.imgToPdf(bitmapList,newPath)
            }
            // When imgToPdf reports failure, path stays null, so the next tap tries to write the
            // file again.
            if (result){
                path = newPath
                ShareUtils.shareFile(this@ScanPrintHandleActivity,newPath)
            } else {
                UIUtils.showToast("分享失败(未能成功保存文件)")
                path = null
            }
        }
    }

    private fun generatePDFIfNeedAndPrint(){
        lifecycleScope.launch(RequestCoroutineExceptionHandleFactory.getCoroutineExceptionHandle(::onError)) {
            // This uses the same cache as share, so a PDF written by either button serves both.
            if (path != null){
                // Uri.fromFile builds a file-scheme Uri for the cached PDF, which PrinterManager
                // receives.
                val pdfUri = Uri.fromFile(File(path!!))
                PrinterManager.printDoc(this@ScanPrintHandleActivity, pdfUri)
                return@launch
            }
            val newPath = "${Environment.getExternalStorageDirectory()}/Download/com.dralatro.rbmanager/扫描打印文件${System.currentTimeMillis()}.pdf"
            val result = withContext(Dispatchers.IO){
                PDFUtils.imgToPdf(bitmapList,newPath)
            }
            if (result){
                path = newPath
                val pdfUri = Uri.fromFile(File(newPath))
                PrinterManager.printDoc(this@ScanPrintHandleActivity, pdfUri)
            } else {
                UIUtils.showToast("打印失败(未能成功保存文件)")
                path = null
            }
        }
    }

    /**
     * Logs the message and the cause's message only; the user sees nothing.
     */
    override fun onError(error: CommonThrowable) {
        Log.d("ScanPrintHandleActivity","onerror${error.message}${error.cause?.message}")
    }
}
