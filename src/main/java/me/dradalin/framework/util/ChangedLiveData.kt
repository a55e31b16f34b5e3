package me.dradalin.framework.util

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that tells its observers only of a value that differs (equals) from the one it holds (null
 * before the first). postValue ends in setValue on the main thread, so posted values are compared there too.
 */
class ChangedLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        if (value == getValue()) return
        super.setValue(value)
    }
}
