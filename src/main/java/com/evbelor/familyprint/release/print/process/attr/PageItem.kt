/*
 * Tracks one page in a print job: its position, selection and button state, an optional combined
 * result path and error text, and the mutable list of FrameItem entries it is built from.
 * resultPath is volatile, so a write from one thread is seen by readers on others. writeToParcel
 * and PageItemCreator share one field order, with frameList stored as a count followed by each
 * item's own parcel data.
 */
package com.evbelor.familyprint.release.print.process.attr

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * @param resultPath 总结果
 * @param frameList 子列表
 */
class PageItem(
    val key: String = UUID.randomUUID().toString(),
    val pageNow: Int,
    @Volatile
    var resultPath: String? = null,
    var selected: Boolean = true,
    var showOpe:Boolean = false, //替换或编辑按钮
    val frameList: MutableList<FrameItem>,
    var errorMsg: String? = null
):Parcelable {

    class PageItemCreator : Parcelable.Creator<PageItem> {

        /**
         * Rebuilds frameList by reading the count first, then calling FrameItem.CREATOR once per
         * element, so this order must stay in step with writeToParcel. key uses !! because it is
         * always written non-null, while resultPath and errorMsg may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PageItem {
            return PageItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()){FrameItem.CREATOR.createFromParcel(parcel)},
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PageItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * key takes part in equality, and each new PageItem gets a fresh random UUID key unless one is
     * passed. Two separately built pages with equal contents are therefore unequal, while a parcel
     * round trip keeps the key and stays equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageItem) return false

        if (key != other.key) return false
        if (pageNow != other.pageNow) return false
        if (resultPath != other.resultPath) return false
        if (selected != other.selected) return false
        if (showOpe != other.showOpe) return false
        if (frameList != other.frameList) return false
        if (errorMsg != other.errorMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + pageNow
        result = 31 * result + (resultPath?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (showOpe) 1 else 0)
        result = 31 * result + frameList.hashCode()
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageItem(key=$key, pageNow=$pageNow, resultPath=$resultPath, selected=$selected, showOpe=$showOpe, frameList=$frameList, errorMsg=$errorMsg)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(pageNow)
        parcel.writeString(resultPath)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (showOpe) 1 else 0)
        parcel.writeInt(frameList.size)
        frameList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(errorMsg)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PageItem> = PageItemCreator()
    }
}
