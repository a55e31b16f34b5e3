/*
 * Posts true for a non-null token and false for null, skipping values equal to the current one;
 * the current value can lag pending posts.
 */
package me.dradalin.framework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class UserDataAuthorizedObserver(private val liveData: MediatorLiveData<Boolean>) : Observer<String> {
    override fun onChanged(token: String?) {
        val authorized = token != null
        if (authorized != liveData.value) {
            liveData.postValue(authorized)
        }
    }

}
