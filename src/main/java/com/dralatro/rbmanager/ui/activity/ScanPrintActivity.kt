/*
 * Captures pages from a camera preview or picks them from the gallery, collecting at most
 * PIC_MAX_NUM bitmaps in array, then hands them to ScanPrintHandleActivity. The camera is bound to
 * the activity lifecycle only after the CAMERA permission is granted; a refusal shows a toast and
 * closes the screen. Camera shots are turned into bitmaps within 1200x1800, and gallery picks are
 * decoded on the IO dispatcher with a sample size for the same bounds. Both paths end in
 * addPhotos, which updates the thumbnail and the count badge. Tapping the thumbnail stores the
 * list in BitmapTransactionManager under id 53 and opens the handling screen with that id.
 */
package com.dralatro.rbmanager.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.base.BasePresenter
import com.dralatro.rbmanager.databinding.ActivityScanPrintBinding
import com.dralatro.rbmanager.util.BitmapTransactionManager
import com.dralatro.rbmanager.util.BitmapUitls
import com.dralatro.rbmanager.util.GlideEngine
import com.dralatro.rbmanager.util.UIUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanPrintActivity : BaseExActivity<BasePresenter<*>, ActivityScanPrintBinding>() {

    /**
     * Set only by the permission callback; the shutter click checks it so takePicture is not
     * called on an unbound camera.
     */
    private var permissionGranted = false
    /**
     * Cap on the total of camera and gallery bitmaps held in array.
     */
    private val PIC_MAX_NUM = 9
    /**
     * Bitmaps in the order they were added; this is the list handed to BitmapTransactionManager.
     */
    var array = ArrayList<Bitmap>()

    override fun tiltebuilder(): TitleBarConfig.TitleBarConfigBuilder? {
        return null
    }

    override fun initData() {
        super.initData()

        showContent()

        requestPermission()
    }

    fun requestPermission() {

        val rxPermissions = RxPermissions(this)

        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    permissionGranted = true
                    startCamera()
                } else {
                    permissionGranted = false
                    UIUtils.showToast("请开启相机权限")
                    // Finishes the screen 1000 ms after the toast has been posted.
                    mBinding.root.postDelayed({
                        finish()
                    }, 1000)
                }
            }
    }


    private fun startCamera() {
        // Binding the CameraView to this lifecycle owner opens the camera; this happens only after
        // permission is granted.
        mBinding.camera.setLifecycleOwner(this)
    }


    override fun initListener() {
        super.initListener()

        mBinding.camera.addCameraListener(object : CameraListener() {

            override fun onPictureTaken(result: PictureResult) {
                // The conversion is asynchronous, and a null bitmap means the shot is dropped
                // without any message.
                result.toBitmap(1200, 1800) { bitmap ->
                    if (bitmap != null) {
                        addPhotos(bitmap)
                    }
                }
            }

        })

        mBinding.ivScan.setOnClickListener {
            if (!permissionGranted) {
                UIUtils.showToast("请开启相机权限")
                return@setOnClickListener
            }
            // With 9 bitmaps already held, a tap only shows a toast; with 8, one more picture is
            // taken.
            if (array.size >= PIC_MAX_NUM) {
                UIUtils.showToast("一次最多可处理9张图片")
            } else {
                mBinding.camera.takePicture()
            }
        }
        mBinding.tvPhoto.setOnClickListener {
            goPhotos()
        }
        mBinding.rlPic.setOnClickListener {
            goPicHandleActivity()
        }
    }

    private fun goPicHandleActivity() {
        // ScanPrintHandleActivity reads this list only when the id in the intent extra matches the
        // stored id, so both must use the same value.
        BitmapTransactionManager.saveBitmaps(array, 53)
        val intent = Intent(this, ScanPrintHandleActivity::class.java)
        intent.putExtra("transactionId", 53)
        startActivity(intent)
    }


    private fun goPhotos() {
        if (array.size >= PIC_MAX_NUM) {
            UIUtils.showToast("一次最多可处理9张图片")
            return
        }
        EasyPhotos.createAlbum(this, true, false, GlideEngine
            .getInstance()).setFileProviderAuthority("com.dralatro.rbmanager.fileprovider")
            .setCount(PIC_MAX_NUM - array.size).start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {

                    if (photos.isEmpty()) {
                        UIUtils.showToast("您未选择图片")
                        return
                    }

                    lifecycleScope.launch {
                        // Decode the chosen photos off the main thread, scaled down to the capture size
                        val bitmaps = withContext(Dispatchers.IO) {
                            // mapNotNull drops any photo that decodeFile cannot read, so bitmaps
                            // can be shorter than photos.
                            photos.mapNotNull {
                                BitmapFactory.Options().run {
                                    inJustDecodeBounds = false
                                    // The sample size comes from the photo's reported size and the
                                    // 1200x1800 bounds, so large images decode at reduced
                                    // resolution.
                                    inSampleSize = BitmapUitls.computeSampleSize(it.width, it.height, 1200, 1800)
                                    BitmapFactory.decodeFile(it.path, this)
                                }
                            }
                        }
                        // The guard matters because the list overload reads bitmaps[0]. After
                        // withContext this runs on the main dispatcher, so views are touched on
                        // the UI thread.
                        if (bitmaps.isNotEmpty()) addPhotos(bitmaps)
                    }

                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Shows the preview container on the first addition, displays the new bitmap as the thumbnail
     * and sets the badge to the new total.
     */
    private fun addPhotos(bitmap: Bitmap) {
        if (mBinding.rlPic.visibility == View.GONE) {
            mBinding.rlPic.visibility = View.VISIBLE
        }
        mBinding.ivPic.setImageBitmap(bitmap)
        array.add(bitmap)
        mBinding.badge.text = array.size.toString()
    }

    /**
     * The first bitmap of the batch becomes the thumbnail, so the caller must pass a non-empty
     * list.
     */
    private fun addPhotos(bitmaps: List<Bitmap>) {
        if (mBinding.rlPic.visibility == View.GONE) {
            mBinding.rlPic.visibility = View.VISIBLE
        }
        mBinding.ivPic.setImageBitmap(bitmaps[0])
        array.addAll(bitmaps)
        mBinding.badge.text = array.size.toString()
    }

}
