/*
 * Pairs a private UploadManager with a private UploadTokenApi and declares no members.
 */
package app.cloud

import atlas.api.UploadTokenApi
import com.qiniu.android.storage.UploadManager

class UploadContext(private val uploadManager: UploadManager, private val userService: UploadTokenApi)
