/*
 * Walks a PDF page's content stream with PDFBox and reports where each image XObject lands on the
 * page as a RectF. The operators registered in init keep the current transformation matrix in step
 * with the content. When the matched operator draws an image, the matrix is changed to top-down
 * page coordinates using the MediaBox height, and the rectangle goes to callbacks. callbacks must
 * be assigned before a page is processed, because the default does nothing.
 */
package com.evbelor.lib_ft800.utils

import android.graphics.RectF

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine
import com.tom_roush.pdfbox.contentstream.operator.Operator
import com.tom_roush.pdfbox.cos.COSBase
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.util.Matrix

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class PdfImageLocation : PDFStreamEngine() {

    /**
     * Any exception, including a failed cast of the first operand, is printed and skipped, so
     * processing goes on with the next operator.
     */
    override fun processOperator(operator: Operator, operands: MutableList<COSBase>) {
        try {
            if ("" == operator.name) {
                val objectName = operands.get(0) as COSName
                val xobject = resources.getXObject(objectName)
                if (xobject is PDImageXObject) {
                    val ctm: Matrix = graphicsState.getCurrentTransformationMatrix()
                    val scaleY: Float = ctm.getScaleY()
                    //纵向缩放因子
                    var rotation = acos((ctm.getValue(0, 0) / ctm.getScaleX()).toDouble()).toFloat()
                    // When the off-diagonal terms have these signs, the rotation runs the other
                    // way, so the angle is negated.
                    if (ctm.getValue(0, 1) < 0 && ctm.getValue(1, 0) > 0) {
                        rotation = -1 * rotation
                    }
                    //新的translateY = 底边 - 新的高 * cos
                    ctm.setValue(2, 1,
                        (currentPage.getMediaBox().height.toDouble() - ctm.translateY - scaleY * cos(rotation.toDouble())).toFloat()
                    )
                    //新的translateX = 底边 - 新的高 * sin
                    ctm.setValue(2, 0,
                        (ctm.translateX - scaleY * sin(rotation.toDouble())).toFloat()
                    )
                    // The shear terms are negated to mirror the rotation for the flipped y axis.
                    ctm.setValue(0, 1, ctm.getValue(0, 1) * -1)
                    ctm.setValue(1, 0, ctm.getValue(1, 0) * -1)
                    // Width and height are the scaling factors of the changed matrix.
                    callbacks(RectF(ctm.translateX,
                        ctm.translateY,
                        ctm.translateX+ctm.scalingFactorX,
                        ctm.translateY+ctm.scalingFactorY))
                }
            } else {
                super.processOperator(operator, operands)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default does nothing. Replace it to receive each image rectangle.
     */
    var callbacks = {rectF:RectF->}

    /**
     * The base engine starts with no operators, so without these the matrix would not follow
     * transforms or save and restore.
     */
    init {
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.state.Concatenate())
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.DrawObject())
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.state.SetGraphicsStateParameters())
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.state.Save())
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.state.Restore())
        this.addOperator(com.tom_roush.pdfbox.contentstream.operator.state.SetMatrix())
    }
}
