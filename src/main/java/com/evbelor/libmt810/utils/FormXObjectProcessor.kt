/*
 * Walks a PDF content stream with only graphics-state operators and Do registered. When Do draws a
 * form XObject, the form's content is not processed. Instead an axis-aligned rectangle in
 * top-left-origin page coordinates is derived from the current transformation matrix and passed to
 * rectCallback. All other operators go to the base engine. Set rectCallback before processing,
 * because the default callback discards results.
 */
package com.evbelor.libmt810.utils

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
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class FormXObjectProcessor : PDFStreamEngine() {

    /**
     * Called once for each form XObject drawn directly by the page; nested forms are not reported
     * because form content is never entered.
     */
    var rectCallback: (RectF) -> Unit = {}

    /**
     * Only these operators update state through super; any other operator reaches the base
     * engine's unsupported-operator path.
     */
    init {
        addOperator(Concatenate())
        addOperator(DrawObject())
        addOperator(SetGraphicsStateParameters())
        addOperator(Save())
        addOperator(Restore())
        addOperator(SetMatrix())
    }
    @Suppress("TooGenericExceptionCaught")
    override fun processOperator(operator: Operator, operands: MutableList<COSBase>) {
        try {
            val operation = operator.name
            // A "Do" whose target is not a form XObject is not passed to super, so nothing further is done
            // with it.
            if ("Do" == operation) {
                val name = operands[0] as COSName
                val xobject = resources.getXObject(name)
                if (xobject is PDFormXObject) {
                    val contentGS = graphicsState
                    // Cloned so the edits below do not alter the graphics state used by later
                    // operators.
                    val contentTransformationMatrix = contentGS.currentTransformationMatrix.clone()
                    var contentScaleFactor = contentTransformationMatrix.scaleY
                    // acos of a divided by the x scaling factor gives only 0..π, so the sign comes
                    // from b and c next; for example a=0, b=-s, c=s gives π/2, which becomes -π/2.
                    var formRotationAngle = acos(
                        (contentTransformationMatrix.getValue(0, 0) / contentTransformationMatrix.scalingFactorX).toDouble(),
                    ).toFloat()
                    if (contentTransformationMatrix.getValue(0, 1) < 0 && contentTransformationMatrix.getValue(1, 0) > 0) {
                        formRotationAngle *= -1f
                    }
                    val page = currentPage
                    val mediaBox = page.mediaBox
                    val pageHeight = mediaBox.height.toDouble()
                    // Measures from the page top: with page height 842, translateY 700, scale 100
                    // and angle 0, userDx = 842-700-100 = 42.
                    var userDx =
                        (pageHeight - contentTransformationMatrix.translateY - contentScaleFactor * cos(formRotationAngle.toDouble()))
                    val userDy = ((contentTransformationMatrix.translateX
                            - contentScaleFactor * sin(formRotationAngle.toDouble())))
                    // userDx goes into translateY and userDy into translateX, so in the example y
                    // becomes 42 and x keeps the original translateX.
                    contentTransformationMatrix.setValue(2, 1, userDx.toFloat())
                    contentTransformationMatrix.setValue(2, 0, userDy.toFloat())
                    // Negating b and c mirrors the rotation for the y-down system; the scaling
                    // factors read below are unchanged by the sign.
                    contentTransformationMatrix.setValue(0, 1, contentTransformationMatrix.getValue(0, 1) * -1)
                    contentTransformationMatrix.setValue(1, 0, contentTransformationMatrix.getValue(1, 0) * -1)
                    val x = contentTransformationMatrix.translateX
                    val y = contentTransformationMatrix.translateY
                    val width = contentTransformationMatrix.scalingFactorX
                    val height = contentTransformationMatrix.scalingFactorY
                    // Rotation is not applied, so the example gives RectF(translateX, 42,
                    // translateX+100, 142).
                    val rect = RectF(x, y, x + width, y + height)
                    rectCallback(rect)
                }
            } else {
                super.processOperator(operator, operands)
            }
        } catch (e: Exception) {
            // Any exception is printed and not rethrown. This includes a cast failure when operand
            // 0 is not a name.
            e.printStackTrace()
        }
    }
}
