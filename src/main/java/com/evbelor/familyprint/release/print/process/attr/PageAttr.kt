/*
 * Describes a print page's geometry and rendering settings: page size in millimetres, printable
 * padding, resolution and page-number style. It turns these into dot counts for the printable
 * area. PageSize and PageNumber are Parcelable and serialize field by field in an order their
 * creators mirror, while PageAttr itself is not Parcelable. The oriented getters remap padding
 * sides by PageSize.rotate, and the aligned sizes subtract those margins, convert with dpm and
 * round up to a multiple of 8 dots. All derived values are recomputed on each read, so reassigning
 * padding or pageSize takes effect at once.
 */
package com.evbelor.familyprint.release.print.process.attr

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import app.layout.Padding

/**
 * @param whitespaceInMM 白边大小
 * @param padding 可印刷区域的padding
 * @param dpm 每毫米点数
 * @param contentPaddingScale 内容padding比例
 */
class PageAttr(
    val whitespaceInMM: Float,
    var padding: Padding,
    val dpi: Int,
    var pageSize: PageSize,
    var pageNumber: PageNumber,
    val dpm: Float = dpi.toFloat() / 25.4f,
    val threshold: Int,
    val fontThin: Boolean,
    var contentPaddingScale: Float = 0f,
) {

    /**
     * Page dimensions plus two mode codes and a rotate flag. The mode values are stored as given,
     * and rotate decides which padding sides PageAttr maps to each edge.
     */
    class PageSize(
        val width: Float,
        val height: Float,
        val widthMode: Int,
        val heightMode: Int,
        val rotate: Boolean,
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PageSize> = PageSizeCreator()

            /**
             * Shared presets. a5Landscape keeps its 148 by 210 size unswapped and sets rotate
             * instead. a4Fixed differs from a4Portrait only in heightMode, and narrowStrip also
             * narrows width to 110.
             */
            val a4Portrait = PageSize(210f, 297f, 1, 1, false)
            val a5Landscape = PageSize(148f, 210f, 1, 1, true)
            val a4Fixed = PageSize(210f, 297f, 1, 2, false)
            val narrowStrip = PageSize(110f, 297f, 1, 2, false)

            /**
             * Builds a rotated page of the given width with height fixed at 210 and widthMode 3;
             * for example, createPortrait() gives PageSize(60, 210, 3, 1, true).
             */
            fun createPortrait(width: Float = 60f) = PageSize(width, 210f, 3, 1, true)
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageSize) return false

            // Floats are compared with compareTo, so NaN equals NaN and 0f differs from -0f, which
            // matches the Float.hashCode used in hashCode.
            if (width.compareTo(other.width) != 0) return false
            if (height.compareTo(other.height) != 0) return false
            if (widthMode != other.widthMode) return false
            if (heightMode != other.heightMode) return false
            if (rotate != other.rotate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + widthMode
            result = 31 * result + heightMode
            result = 31 * result + (if (rotate) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PageSize(width=$width, height=$height, widthMode=$widthMode, heightMode=$heightMode, rotate=$rotate)"
        }


        class PageSizeCreator : Parcelable.Creator<PageSize> {

            override fun createFromParcel(parcel: Parcel): PageSize {
                return PageSize(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PageSize?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(width)
            parcel.writeFloat(height)
            parcel.writeInt(widthMode)
            parcel.writeInt(heightMode)
            parcel.writeInt(if(rotate) 1 else 0)
        }
    }

    class PageNumber(
        val on: Boolean,
        val gravity: Int,
        val textSize: Int,
        val marginBottom: Int,
        val marginEnd: Int,
    ) : Parcelable {

        /**
         * Writes the flag as 1 or 0 followed by four ints, in the order PageNumberCreator reads
         * them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (on) 1 else 0)
            parcel.writeInt(gravity)
            parcel.writeInt(textSize)
            parcel.writeInt(marginBottom)
            parcel.writeInt(marginEnd)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageNumber) return false

            if (on != other.on) return false
            if (gravity != other.gravity) return false
            if (textSize != other.textSize) return false
            if (marginBottom != other.marginBottom) return false
            if (marginEnd != other.marginEnd) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (on) 1 else 0
            result = 31 * result + gravity
            result = 31 * result + textSize
            result = 31 * result + marginBottom
            result = 31 * result + marginEnd
            return result
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PageNumber> = PageNumberCreator()

            val off = PageNumber(false, 0, 0, 0, 0)
            val center = PageNumber(true, Gravity.CENTER, 5, 1, 0)
            val endAligned = PageNumber(true, Gravity.END, 5, 1, 10)
        }

        override fun toString(): String {
            return "PageNumber(on=$on, gravity=$gravity, textSize=$textSize, marginBottom=$marginBottom, marginEnd=$marginEnd)"
        }

        class PageNumberCreator : Parcelable.Creator<PageNumber> {

            override fun createFromParcel(parcel: Parcel): PageNumber {
                return PageNumber(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PageNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Maps padding sides to edges by rotate. Unrotated, left takes bottom, top takes end, right
     * takes start and bottom takes top. Rotated, left takes end, top stays top, right takes bottom
     * and bottom takes start.
     */
    val orientedLeft:Float get() = if(pageSize.rotate) padding.end else padding.bottom
    val orientedTop:Float get() = if(pageSize.rotate) padding.top else padding.end
    val orientedRight:Float get() = if(pageSize.rotate) padding.bottom else padding.start
    val orientedBottom:Float get() = if(pageSize.rotate) padding.start else padding.top

    /**
     * 8个点对齐
     */
    val alignedPrintHeight:Int get() =
        ((pageSize.height - orientedBottom - orientedLeft) * dpm).toInt().let {
            // Subtracts orientedBottom and orientedLeft (top plus bottom padding unrotated, start
            // plus end rotated) from height, converts millimetres to dots with dpm, truncates,
            // then rounds up to a multiple of 8. At 203 dpi, dpm is about 7.992, so 297 mm minus
            // 10 mm gives 2293.7, truncated to 2293, and (2293 + 7) / 8 * 8 = 2296.
            if(pageSize.rotate)
                (it + 7) / 8 * 8
            else
                (it + 7) / 8 * 8
        }

    /**
     * Applies the same rounding to width minus orientedRight and orientedTop, which are start and
     * end padding unrotated and top and bottom rotated. A value already on a multiple of 8, such
     * as 1600, stays 1600.
     */
    val alignedPrintWidth:Int get() =
        ((pageSize.width - orientedRight - orientedTop) * dpm).toInt().let {
            if(pageSize.rotate)
                (it + 7) / 8 * 8
            else
                (it + 7) / 8 * 8
        }

    /**
     * Truncates toward zero, so 1.5 mm at dpm 8 gives 12 dots and 0.1 mm gives 0.
     */
    val whitespaceDots get() = (whitespaceInMM * dpm).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageAttr) return false

        if (whitespaceInMM.compareTo(other.whitespaceInMM) != 0) return false
        if (padding != other.padding) return false
        if (dpi != other.dpi) return false
        if (pageSize != other.pageSize) return false
        if (pageNumber != other.pageNumber) return false
        // dpm is compared on its own because a caller may pass it rather than let it default to
        // dpi / 25.4, so two pages with equal dpi can still differ here.
        if (dpm.compareTo(other.dpm) != 0) return false
        if (threshold != other.threshold) return false
        if (fontThin != other.fontThin) return false
        if (contentPaddingScale.compareTo(other.contentPaddingScale) != 0) return false

        return true
    }

    /**
     * Hashes the current var fields, so the value changes when padding, pageSize, pageNumber or
     * contentPaddingScale is reassigned.
     */
    override fun hashCode(): Int {
        var result = whitespaceInMM.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + dpi
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + pageNumber.hashCode()
        result = 31 * result + dpm.hashCode()
        result = 31 * result + threshold
        result = 31 * result + (if (fontThin) 1 else 0)
        result = 31 * result + contentPaddingScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageAttr(whitespaceInMM=$whitespaceInMM, padding=$padding, dpi=$dpi, pageSize=$pageSize, pageNumber=$pageNumber, dpm=$dpm, threshold=$threshold, fontThin=$fontThin, contentPaddingScale=$contentPaddingScale)"
    }


}
