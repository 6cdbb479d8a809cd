/*
 * Holds a process-wide list of bitmaps with the id of the transaction that last saved them, until
 * cleared.
 */
package com.dralatro.rbmanager.util

import android.graphics.Bitmap

object BitmapTransactionManager {

    val array = ArrayList<Bitmap>()

    private var transactionId = -1

    /**
     * Appends rather than replaces, so batches mix unless clearBitmaps runs first, and -1 means no
     * transaction.
     */
    fun saveBitmaps(bitmaps: List<Bitmap>, id: Int) {
        array.addAll(bitmaps)
        transactionId = id
    }

    fun getTransactionId(): Int {
        return transactionId
    }

    fun clearBitmaps() {
        array.clear()
        transactionId = -1
    }
}
