/*
 * Folder record parsed from JSON that also serves as an entry in a wheel picker.
 */
package com.evbelor.familyprint.release.model.data

import com.google.gson.annotations.SerializedName
import com.zyyoona7.wheel.IWheelEntity

/**
 * 备注: 文件夹信息
 */
class FolderInfo(
    @SerializedName("f_id")
    val folderId: Int,
    @SerializedName("folder_name")
    val folderName: String,
    @SerializedName("create_time")
    val createTime: Long,
    var isSelected: Boolean = false
) : IWheelEntity {
    /**
     * The wheel shows the folder's name as its text.
     */
    override fun getWheelText(): String {
        return folderName
    }

}
