/*
 * An immutable event value carrying a file name and the path of its PDF.
 */
package com.evbelor.familyprint.release.model.data

data class SaveHistoryEvent(val fileName:String,val pdfPath:String)
