/*
 * Keeps one MutableLiveData per event class. with creates it on first request and returns the same
 * one after that, so posters and observers of a class share it.
 */
package me.dradalin.framework

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Event bus: one LiveData per event class.
 */
object LiveBus {
    private val channels = ConcurrentHashMap<Class<*>, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(type) { MutableLiveData<T>() } as MutableLiveData<T>

    inline fun <reified T> with(): MutableLiveData<T> = with(T::class.java)
}
