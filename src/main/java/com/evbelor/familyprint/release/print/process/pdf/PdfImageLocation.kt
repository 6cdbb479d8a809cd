/*
 * Walks a PDF page's content stream and reports where each drawn image lands, as a rectangle in
 * page units measured from the top-left corner. When a Do operator names an image XObject, the
 * current transformation matrix is converted from PDF's bottom-left origin by flipping Y against
 * the media box height and mirroring its rotation terms, then the resulting origin and scale go to
 * callback. Only operators registered in init are run by the engine. A failure on one operator is
 * printed and processing continues. The callback must be set before the page is processed, since
 * results are delivered only through it.
 */
package com.evbelor.familyprint.release.print.process.pdf

import android.graphics.RectF
import com.tom_roush.pdfbox.contentstream.PDFStreamEngine
import com.tom_roush.pdfbox.contentstream.operator.DrawObject
import com.tom_roush.pdfbox.contentstream.operator.Operator
import com.tom_roush.pdfbox.contentstream.operator.state.Concatenate
import com.tom_roush.pdfbox.contentstream.operator.state.Restore
import com.tom_roush.pdfbox.contentstream.operator.state.Save
import com.tom_roush.pdfbox.contentstream.operator.state.SetGraphicsStateParameters
import com.tom_roush.pdfbox.contentstream.operator.state.SetMatrix
import com.tom_roush.pdfbox.cos.COSBase
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class PdfImageLocation : PDFStreamEngine() {
    /**
     * Image location callback
     */
    var callback: (RectF) -> Unit = {}

    override fun processOperator(operator: Operator, arguments: MutableList<COSBase>) {
        try {
            if ("Do" == operator.name) {
                val firstArgument = arguments[0] as COSName
                val xobject = resources.getXObject(firstArgument)
                if (xobject is PDImageXObject) {
                    // 2D affine transformation matrix with the most recently seen width and height of an image
                    val height = graphicsState.currentTransformationMatrix.scaleY
                    val widthNorm = graphicsState.currentTransformationMatrix.scalingFactorX
                    // The first matrix entry divided by the width's norm is the cosine of the
                    // rotation, so acos gives an angle from 0 to pi; the sign is recovered below.
                    val cosTheta = graphicsState.currentTransformationMatrix.getValue(0, 0) / widthNorm
                    var angleTheta = acos(cosTheta.toDouble()).toFloat()
                    val sinTheta1 = graphicsState.currentTransformationMatrix.getValue(0, 1)
                    val sinTheta2 = graphicsState.currentTransformationMatrix.getValue(1, 0)

                    // A negative (0,1) entry with a positive (1,0) entry means the sine is
                    // negative, so the angle is made negative.
                    if (sinTheta1 < 0 && sinTheta2 > 0) {
                        angleTheta = -angleTheta
                    }

                    // Subtracting from the media box height turns the upward Y into a distance
                    // from the top; an unrotated image with matrix 200,0,0,100,50,600 on a page
                    // 842 high gives offsetY 242, translateY 142 and translateX 50, so the
                    // rectangle is 50,142 to 250,242.
                    val offsetY = currentPage.mediaBox.height.toDouble() - graphicsState.currentTransformationMatrix.translateY
                    graphicsState.currentTransformationMatrix.setValue(
                        2,
                        1,
                        (offsetY - cos(angleTheta.toDouble()) * height).toFloat()
                    )

                    val offsetX = graphicsState.currentTransformationMatrix.translateX
                    // For a rotated image the height's sine component shifts the X origin as well.
                    graphicsState.currentTransformationMatrix.setValue(
                        2,
                        0,
                        (offsetX - sin(angleTheta.toDouble()) * height).toFloat()
                    )

                    // Negating both off-diagonal entries mirrors the rotation to match the flipped
                    // Y axis.
                    graphicsState.currentTransformationMatrix.setValue(
                        0,
                        1,
                        -1 * graphicsState.currentTransformationMatrix.getValue(0, 1)
                    )
                    graphicsState.currentTransformationMatrix.setValue(
                        1,
                        0,
                        -1 * graphicsState.currentTransformationMatrix.getValue(1, 0)
                    )


                    // transX translatX为裁剪后图片左下角X坐标 transY 为裁剪后图片左下角Y坐标
                    // scalingFactorX 为裁剪后的图片宽度 scalingFactorY 为裁剪后的图片高度
                    callback(
                        RectF(
                            graphicsState.currentTransformationMatrix.translateX,
                            graphicsState.currentTransformationMatrix.translateY,
                            graphicsState.currentTransformationMatrix.translateX + graphicsState.currentTransformationMatrix.scalingFactorX,
                            graphicsState.currentTransformationMatrix.translateY + graphicsState.currentTransformationMatrix.scalingFactorY
                        )
                    )
                }
            } else {
                // Other operators go to the engine so q, Q, cm and gs keep the graphics state
                // current for later Do lookups.
                super.processOperator(operator, arguments)
            }
        } catch (e: Exception) {
            // A missing XObject or a first argument that is not a name ends up here and only that
            // operator is skipped.
            e.printStackTrace()
        }
    }

    /**
     * Operators not registered here are skipped by PDFStreamEngine.
     */
    init {
        addOperator(Concatenate())
        addOperator(DrawObject())
        addOperator(SetGraphicsStateParameters())
        addOperator(Save())
        addOperator(Restore())
        addOperator(SetMatrix())
    }
}
