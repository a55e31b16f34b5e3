package com.ixremex.savingpot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import org.koin.core.context.stopKoin
import java.io.File

/**
 * Robolectric runs a class named Test<Application> in place of the app's Application. Every test gets a new
 * Application in one JVM while the app's singletons live on, so what a new process would start without is cleared
 * first: Koin, and the observers and values of the session's LiveData. For the start command's --keep, the app's
 * data of the previous run is put back before the app starts.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        listOf(UserData, UserData.token, UserData.isAuthorized, UserData.uid).forEach(::resetLiveData)
        LiveBus::class.java.getDeclaredField("channels").apply { isAccessible = true }.let { (it.get(LiveBus) as MutableMap<*, *>).clear() }
        if (StartApp.KEEP) File(StartApp.DATA, "shared_prefs").takeIf { it.exists() }?.copyRecursively(File(dataDir, "shared_prefs"), true)
        super.onCreate()
    }
}

/** Puts a LiveData that outlives the test back as a new process has it: no observers, no value, nothing pending. */
@Suppress("UNCHECKED_CAST")
fun resetLiveData(data: LiveData<*>) {
    val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
    val observers = (field("mObservers").get(data) as Iterable<Map.Entry<Observer<Any>, *>>).map { it.key }
    observers.forEach { (data as LiveData<Any>).removeObserver(it) }
    field("mData").set(data, field("NOT_SET").get(null))
    field("mVersion").setInt(data, -1)
    // A postValue whose delivery the previous test's looper dropped would hold back every later one.
    field("mPendingData").set(data, field("NOT_SET").get(null))
    // A mediator's sources remember the last version they passed on: they start again too.
    if (data is MediatorLiveData<*>) {
        val sources = MediatorLiveData::class.java.getDeclaredField("mSources").apply { isAccessible = true }.get(data)
        (sources as Iterable<Map.Entry<*, Any>>).forEach { entry ->
            entry.value.javaClass.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(entry.value, -1)
        }
    }
}
