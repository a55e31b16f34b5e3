/*
 * Wraps a single value of any type in one field named data.
 */
package me.dradalin.framework.data

data class SimpleData<T>(val data: T)
