/*
 * Holds process-wide app facts that read the Application set by init, so init must run before any
 * lazy value is read. It also registers lifecycle callbacks to track the last resumed activity,
 * and it keeps an offset to turn the device's monotonic clock into server time.
 */
package me.dradalin.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import com.meituan.android.walle.WalleChannelReader

import java.lang.ref.WeakReference
import java.util.Locale

object Env {
    lateinit var application: Application
        private set
    private var publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy5HaGyYPi7G+pDMPXRjvj8AJQ3rrr7GrMe15P5aPNmfX6Ww5q299cZuabjUwRTabGlecUFDYwYWlXQ+7E8QPx+rxcDpEdFs07CEfNQrr3BVE7NRBdfW0FcM/++qho6CAJ0tpMowW2Rjn75S7BMz3iFuv2AdFo1g0HMRG8O+cRbpjkui/MrGbGcqL7OLHn+B5TSBiQksPxeVKFJh5fGPEKNi23nfZptvjkGZ717iAa5eANI+OOoQMHAD0nbu8im5lATlfU2YrMw3TWtccfMYwrhjk1kBWZ/KmFaF8fZTcLaAWKBmPnqWQv6X0M2uzbgSmsQNtLMgujjykG1dq/9cydQIDAQAB"

    private val applicationLifecycleCallback = ApplicationLifecycleCallback()
    fun init(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(applicationLifecycleCallback)
    }

    /**
     * Tests the debuggable bit of the application flags.
     */
    val isDebuggable by lazy { (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 }
    val isInMainProcess by lazy { application.packageName == getProcessName(application) }

    val versionName by lazy { application.packageManager.getPackageInfo(application.packageName, 0).versionName }
    val versionCode by lazy { application.packageManager.getPackageInfo(application.packageName, 0).versionCode }
    val channel by lazy { getInstallChannel(application) }
    /**
     * Built once from versionName, channel and versionCode, which are each lazy as well.
     */
    val userAgent by lazy { getUserAgent(application) }
    val deviceId by lazy { "0" }
    val apiKey by lazy { ApiKey.apiKey }
    val apiUrl by lazy { ApiKey.apiUrl }

    val serverTime: Long
        get() {
            // Long.MIN_VALUE means no sync yet, so the device wall clock is used. After a sync the
            // time follows elapsedRealtime, so changes to the device clock do not move it. For
            // example, server time 1,000,000 at elapsed 200 gives an offset of 999,800, and at
            // elapsed 500 this returns 1,000,300.
            return if (diffTime == Long.MIN_VALUE) {
                System.currentTimeMillis()
            } else {
                SystemClock.elapsedRealtime() + diffTime
            }
        }

    private var diffTime: Long = Long.MIN_VALUE

    fun syncServerTime(time: Long) {
        diffTime = time - SystemClock.elapsedRealtime()
    }

    /**
     * Null when no activity has been resumed yet or when the last one has been collected; pausing
     * does not clear it.
     */
    val foregroundActivity: Activity? get() = applicationLifecycleCallback.foreground.get()

    private class ApplicationLifecycleCallback : Application.ActivityLifecycleCallbacks {
        var foreground = WeakReference<Activity>(null)

        override fun onActivityPaused(activity: Activity?) {
        }

        override fun onActivityResumed(activity: Activity?) {
            foreground = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity?) {
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        }

    }

    internal fun getInstallChannel(context: Context): String {
        // Falls back to "default" when the package carries no channel.
        return WalleChannelReader.getChannel(context, "default").toString()
    }
    internal fun getUserAgent(context: Context): String {
        // Produces, for example, "pkg/1.0 (Linux; U; Android 10; en-us) (default; 5)".
        return "%s/%s (Linux; U; Android %s; %s-%s) (%s; %s)".format(
                context.packageName, versionName, Build.VERSION.RELEASE,
                Locale.getDefault().language, Locale.getDefault().country.toLowerCase(),
                channel, versionCode
        )
    }
}
