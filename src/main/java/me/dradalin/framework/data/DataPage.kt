package me.dradalin.framework.data

/**
 * One page of a list; next is the cursor of the following page, empty on the last one.
 */
data class DataPage<T>(val items: List<T> = emptyList(), val next: String = "")
