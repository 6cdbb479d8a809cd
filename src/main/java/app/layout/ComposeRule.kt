/*
 * Describes a grid of composeH by composeV cells with a mutable orientation; 2 by 3 gives 6 cells,
 * and the default is one vertical cell.
 */
package app.layout

data class ComposeRule(var vertical: Boolean, val composeH: Int, val composeV: Int) {

    fun getCellCount(): Int {
        return composeH * composeV
    }

    companion object {
        fun createDefault(): ComposeRule {
            return ComposeRule(vertical = true, composeH = 1, composeV = 1)
        }
    }
}
