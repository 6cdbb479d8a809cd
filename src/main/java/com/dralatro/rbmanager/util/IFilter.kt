/*
 * The predicate contract used by FilterManager: returning true means the item is removed.
 */
package com.dralatro.rbmanager.util

public interface IFilter<T> {
    fun filter(t: T): Boolean
}
