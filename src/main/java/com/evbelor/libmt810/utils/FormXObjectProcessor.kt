package com.evbelor.libmt810.utils

import a.a.d.a.d.i.l_2

import android.graphics.RectF

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Reports a rectangle through rectCallback for each form XObject drawn with the "Do" operator. All
 * other operators are passed on to the superclass.
 */
class FormXObjectProcessor : a.a.d.a.c_2() {

    var rectCallback: (RectF) -> Unit = {}

    init {
        this.a(a.a.d.a.d.i.a_2())
        this.a(a.a.d.a.d.a_2())
        this.a(a.a.d.a.d.i.f_2())
        this.a(a.a.d.a.d.i.d_2())
        this.a(a.a.d.a.d.i.c_2())
        this.a(l_2())
    }
    @Suppress("TooGenericExceptionCaught")
    override fun a(operator: a.a.d.a.d.c_2, operands: MutableList<a.a.d.b.b_2>) {
        try {
            val operation = operator.c()
            // A "Do" whose target is not e_2 is not passed to super, so nothing further is done
            // with it.
            if ("Do" == operation) {
                val name = operands[0] as a.a.d.b.i_2
                val xobject = h().h(name)
                if (xobject is a.a.d.h.x.h.e_2) {
                    val contentGS = f()
                    val contentTransformationMatrix = contentGS.e()
                    var contentScaleFactor = contentTransformationMatrix.f()
                    // acos only returns 0..π. The sign is therefore taken from the off-diagonal
                    // entries: negative when (0,1) < 0 and (1,0) > 0.
                    var formRotationAngle = acos(
                        (contentTransformationMatrix.a(0, 0) / contentTransformationMatrix.e()).toDouble(),
                    ).toFloat()
                    if (contentTransformationMatrix.a(0, 1) < 0 && contentTransformationMatrix.a(1, 0) > 0) {
                        formRotationAngle *= -1f
                    }
                    val page = d()
                    val mediaBox = page.v()
                    val pageHeight = mediaBox.d().toDouble()
                    var userDx =
                        (pageHeight - contentTransformationMatrix.l() - contentScaleFactor * cos(formRotationAngle.toDouble()))
                    val userDy = ((contentTransformationMatrix.k()
                            - contentScaleFactor * sin(formRotationAngle.toDouble())))
                    // The matrix is rewritten in place before the rectangle is read from it.
                    // userDx goes into entry (2,1) and userDy into (2,0), and then both
                    // off-diagonal entries are negated.
                    contentTransformationMatrix.a(2, 1, userDx.toFloat())
                    contentTransformationMatrix.a(2, 0, userDy.toFloat())
                    contentTransformationMatrix.a(0, 1, contentTransformationMatrix.a(0, 1) * -1)
                    contentTransformationMatrix.a(1, 0, contentTransformationMatrix.a(1, 0) * -1)
                    val x = contentTransformationMatrix.k()
                    val y = contentTransformationMatrix.l()
                    val width = contentTransformationMatrix.g()
                    val height = contentTransformationMatrix.h()
                    val rect = RectF(x, y, x + width, y + height)
                    rectCallback(rect)
                }
            } else {
                super.a(operator, operands)
            }
        } catch (e: Exception) {
            // Any exception is printed and not rethrown. This includes a cast failure when operand
            // 0 is not i_2.
            e.printStackTrace()
        }
    }
}
