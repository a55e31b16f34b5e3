/*
 * This Observer casts each emitted value to Number and converts it to Int.
 */
package com.ixremex.rensheng.modules.game.ui

import androidx.lifecycle.Observer

internal class IntValueObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        val quantity = (t as Number).toInt()
    }

}
