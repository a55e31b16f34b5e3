/*
 * Posts the uid that UserData.parseUid reads from each token, or an empty string for null, only
 * when it differs from the current value.
 */
package me.dradalin.framework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class UserDataUidObserver(private val liveData: MediatorLiveData<String>) : Observer<String> {
    override fun onChanged(token: String?) {
        val uid = token?.let { UserData.parseUid(it) }.orEmpty()
        if (uid != liveData.value) {
            liveData.postValue(uid)
        }
    }
}
