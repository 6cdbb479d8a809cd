/*
 * Holds the three file paths for one processed frame, two sources and a result, and carries them
 * across Android Parcel boundaries. writeToParcel writes the strings in field order and
 * FrameResultCreator reads them back in that same order, so the two must change together. Equality
 * and hashing use all three paths.
 */
package com.evbelor.familyprint.release.print.process.attr

import android.os.Parcel
import android.os.Parcelable

/**
 * 对每个Frame，得到的处理结果
 */
class FrameResult(
    val sourceForPath: String,
    val sourceBgPath: String,
    val resultPath: String,
) : Parcelable {

    class FrameResultCreator : Parcelable.Creator<FrameResult> {

        /**
         * Reads three strings in the order writeToParcel wrote them. The !! throws if a slot holds
         * null, which writeToParcel never produces because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): FrameResult {
            return FrameResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FrameResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameResult) return false

        if (sourceForPath != other.sourceForPath) return false
        if (sourceBgPath != other.sourceBgPath) return false
        if (resultPath != other.resultPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceForPath.hashCode()
        result = 31 * result + sourceBgPath.hashCode()
        result = 31 * result + resultPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameResult(sourceForPath=$sourceForPath, sourceBgPath=$sourceBgPath, resultPath=$resultPath)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceForPath)
        parcel.writeString(sourceBgPath)
        parcel.writeString(resultPath)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FrameResult> = FrameResultCreator()
    }
}
