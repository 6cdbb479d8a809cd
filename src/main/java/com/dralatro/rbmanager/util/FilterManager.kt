/*
 * Keeps items and predicates, and yields the items that no predicate rejects: an item is dropped
 * as soon as any filter returns true. getFilterdItems works on a copy, so the stored items stay
 * intact, while filterItemsInPlace mutates the caller's list with the filters passed in, not the
 * stored ones.
 */
package com.dralatro.rbmanager.util

open class FilterManager<T> {

    // 待过滤的条目
    private val items = mutableListOf<T>()
    //需要过滤的条件
    private val filters = mutableListOf<IFilter<T>>()

    //添加过滤器
    fun addFilter(filter: IFilter<T>) {
        filters.add(filter)
    }

    //移除过滤器
    fun removeFilter(filter: IFilter<T>) {
        filters.remove(filter)
    }

    //清空过滤器
    fun clearFilter() {
        filters.clear()
    }

    fun addItem(item: T) {
        items.add(item)
    }

    fun removeItem(item: T) {
        items.remove(item)
    }

    fun clearItems() {
        items.clear()
    }

    /* 就地过滤 */
    fun filterItemsInPlace(list: MutableList<T>, filterList: List<IFilter<T>>): Unit {
        for (filter in filterList) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (filter.filter(item)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * With no filters this returns a full copy of items, and with no items an empty list.
     */
    open fun getFilterdItems(): List<T> {
        //复制原列表
        val arr = ArrayList<T>(items)
        for (filter in filters) {
            val iterator = arr.iterator()
            while (iterator.hasNext()) {
                if (filter.filter(iterator.next())) {
                    iterator.remove()
                }
            }
        }
        return arr
    }
}
