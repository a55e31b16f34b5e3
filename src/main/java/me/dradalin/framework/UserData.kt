package me.dradalin.framework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.event.UserInfoStaleEvent

/**
 * The signed-in user: the user info itself (never null: a guest before it loads), the session token, and
 * what follows from the token.
 */
object UserData : MutableLiveData<UserInfo>() {
    private val GUEST = UserInfo("", "", "", null)

    /** The session token; null when signed out. The API client sends it and takes a new one from answers. */
    val token = MutableLiveData<String>()

    val isAuthorized = Authorized()
    val uid = MediatorLiveData<String>()

    init {
        isAuthorized.addSource(token, UserDataAuthorizedObserver(isAuthorized))
        uid.addSource(token, UserDataUidObserver(uid))
    }

    class Authorized : MediatorLiveData<Boolean>() {
        operator fun invoke(): Boolean = value == true
    }

    override fun getValue(): UserInfo = super.getValue() ?: GUEST

    /** Tokens are "<uid>.<secret>". */
    fun parseUid(token: String): String? = token.substringBefore('.', "").ifEmpty { null }

    /** Reloads the user info: whoever serves user info answers the stale event. */
    fun refresh() = LiveBus.with(UserInfoStaleEvent::class.java).postValue(UserInfoStaleEvent())

    fun reset() = postValue(GUEST)

    fun logout() {
        token.value = null
        reset()
    }
}
