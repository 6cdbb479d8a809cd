/*
 * Declares storage for history records: finding a cloud history by a file's SHA-1, and inserting
 * cloud or open histories, each returning a Long.
 */
package app.db

import com.evbelor.familyprint.release.model.data.CloudHistory
import com.evbelor.familyprint.release.model.data.OpenHistory

interface HistoryRepository {

    fun findCloudHistoryBySha1(fileSha1: String): CloudHistory?


    fun insertCloudHistory(cloudHistory: CloudHistory): Long

    fun insertOpenHistory(history: OpenHistory): Long
}
