/*
 * Carries one frame's processing settings and optional result across Android Parcels. FrameItem
 * writes its index, then its FrameProcess, then a presence flag and the FrameResult. FrameProcess
 * embeds its FilterConfig inline rather than as a tagged Parcelable. Each CREATOR reads fields in
 * exactly the order its writeToParcel writes them, so any field change must be made in both
 * places.
 */
package com.evbelor.familyprint.release.print.process.attr

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

data class FrameItem(
    val index: Int,
    var process: FrameProcess,
    var result: FrameResult? = null
) : Parcelable {

    data class FrameProcess(
        var rotate: Int,
        var gravity: Int,
        var horizontalFlip: Boolean,
        var verticalFlip: Boolean,
        val scale: Boolean,
        var filterConfig: FilterConfig,
        var removeNoise: Boolean,
        val clipPoints: MutableList<Point> = mutableListOf()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rotate)
            parcel.writeInt(gravity)
            // Booleans travel as ints: true writes 1, and reading treats any nonzero value as
            // true.
            parcel.writeInt(if (horizontalFlip) 1 else 0)
            parcel.writeInt(if (verticalFlip) 1 else 0)
            parcel.writeInt(if (scale) 1 else 0)
            // Written inline with no type marker, so the reader must call FilterConfig.CREATOR
            // directly at this same position.
            filterConfig.writeToParcel(parcel, flags)
            parcel.writeInt(if (removeNoise) 1 else 0)
            // The count precedes the points so the reader can size the list; an empty list writes
            // just 0.
            parcel.writeInt(clipPoints.size)
            for (point in clipPoints) {
                parcel.writeParcelable(point, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FrameProcess> {
                override fun createFromParcel(parcel: Parcel): FrameProcess {
                    return FrameProcess(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        FilterConfig.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        // Point count followed by each point as a Parcelable
                        MutableList(parcel.readInt()) {
                            // Each point must come back non-null, or the assertion throws and
                            // unparcelling fails.
                            parcel.readParcelable<Point>(FrameProcess::class.java.classLoader)!!
                        }
                    )
                }

                override fun newArray(size: Int): Array<FrameProcess?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two numeric fields, always written int first and then float; extra defaults to 0.
     */
    data class FilterConfig(val method: Int, val extra: Float = .0f) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(method)
            parcel.writeFloat(extra)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FilterConfig> {
                override fun createFromParcel(parcel: Parcel): FilterConfig {
                    return FilterConfig(parcel.readInt(), parcel.readFloat())
                }

                override fun newArray(size: Int): Array<FilterConfig?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * The factories fix the method numbers: methods 1 and 5 carry 1.1, methods 3, 4 and 6
             * carry 0, and only method 2 takes a caller-supplied extra.
             */
            fun ofMethod1(): FilterConfig {
                return FilterConfig(1, 1.1f);
            }

            fun ofMethod3(): FilterConfig {
                return FilterConfig(3);
            }

            fun ofMethod4(): FilterConfig {
                return FilterConfig(4);
            }

            fun ofMethod5(): FilterConfig {
                return FilterConfig(5, 1.1f);
            }

            fun ofMethod6(): FilterConfig {
                return FilterConfig(6);
            }

            fun ofMethod2(extra: Float): FilterConfig {
                return FilterConfig(2, extra);
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        process.writeToParcel(parcel, flags)
        // The local copy gives a stable value for the null check and smart cast, since result is a
        // mutable property.
        val result = result
        // Presence flag: 0 means no result follows, and 1 means the FrameResult data comes next.
        if (result == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FrameItem> {
            // Arguments evaluate left to right, so the index, the process and then the presence
            // flag are read in the order they were written.
            override fun createFromParcel(parcel: Parcel): FrameItem =
                FrameItem(parcel.readInt(), FrameProcess.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else FrameResult.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<FrameItem?> = arrayOfNulls(size)
        }
    }
}
