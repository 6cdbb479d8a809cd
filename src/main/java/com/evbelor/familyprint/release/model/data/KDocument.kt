/*
 * Holds a file's name, path, suffix, size and modify time, and treats two documents as equal
 * whenever their filePath matches.
 */
package com.evbelor.familyprint.release.model.data

class KDocument(
    val name: String,
    val filePath: String,
    val suffix: String,
    val size: Long,
    val modifyTime: Long
) {

    /**
     * Only filePath is compared, so entries with different names or sizes but the same path count
     * as duplicates; hashCode uses the same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is KDocument) {
            return other.filePath == filePath
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }

    override fun toString(): String {
        return "KDocument(name='$name', filePath='$filePath', suffix='$suffix', size=$size, modifyTime=$modifyTime)"
    }

}
