/*
 * Describes a spiltH by spiltV split with spiltH mutable; splitCount is recomputed on each read,
 * so changing spiltH updates it.
 */
package app.layout

data class SpiltRule(var spiltH: Int, val spiltV: Int) {

    val splitCount: Int
        get() = spiltH * spiltV

    companion object {

        fun createDefault(): SpiltRule {
            return SpiltRule(spiltH = 1, spiltV = 1)
        }
    }
}
