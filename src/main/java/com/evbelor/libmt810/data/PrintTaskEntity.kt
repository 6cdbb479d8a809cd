package com.evbelor.libmt810.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Desc:  打印任务实体类
 */
@Parcelize
data class PrintTaskEntity(
    val taskId: Int,
    var copy: Int = 0
) : Parcelable
