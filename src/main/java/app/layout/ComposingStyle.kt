/*
 * Offers four fixed styles that combine orientation with a split count of 1 or 2, all centred with
 * Gravity.CENTER.
 */
package app.layout

import android.view.Gravity

data class ComposingStyle
constructor(val vertical: Boolean, val gravity: Int, val spiltH: Int) {

    companion object {

        /**
         * The four instances are built once in the companion, so each getter returns the same
         * object on every call; as data class values they still compare equal to any copy with
         * matching fields.
         */
        private val VERTICAL_1 : ComposingStyle = ComposingStyle(vertical = true, gravity = Gravity.CENTER, spiltH = 1)
        private val HORIZONTAL_1 : ComposingStyle = ComposingStyle(vertical = false, gravity = Gravity.CENTER, spiltH = 1)

        private val VERTICAL_2 : ComposingStyle = ComposingStyle(vertical = true, gravity = Gravity.CENTER, spiltH = 2)
        private val HORIZONTAL_2 : ComposingStyle = ComposingStyle(vertical = false, gravity = Gravity.CENTER, spiltH = 2)

        val horizontalSingle: ComposingStyle
            get() {
                return HORIZONTAL_1
            }

        val horizontalDouble: ComposingStyle
            get() {
                return HORIZONTAL_2
            }

        val verticalDouble: ComposingStyle
            get() {
                return VERTICAL_2
            }

        val verticalSingle: ComposingStyle
            get() {
                return VERTICAL_1
            }
    }
 }
