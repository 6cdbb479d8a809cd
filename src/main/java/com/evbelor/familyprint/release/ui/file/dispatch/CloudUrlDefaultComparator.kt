/*
 * Orders CloudUrlItem values by their default field, highest first, so sorting puts preferred
 * conversion endpoints at the front.
 */
package com.evbelor.familyprint.release.ui.file.dispatch

import com.evbelor.familyprint.release.model.data.CloudUrlItem

/**
 * 降序
 */
class CloudUrlDefaultComparator : Comparator<CloudUrlItem> {
    override fun compare(first: CloudUrlItem, second: CloudUrlItem): Int {
        return compareValues(second.default, first.default)
    }
}
