/* Stand-in for the AndPermission library (not served by any registry), written from its caller in this app
   (UserInfoActivity). Permissions count as granted: a runtime request's start() calls onGranted at once with the
   requested permissions (the rationale is never shown, onDenied never called); hasPermissions answers true and
   hasAlwaysDeniedPermission false. The settings request opens the system's app-details screen for a result. */
package com.yanzhenjie.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun interface Action<T> {
    fun onAction(data: T)
}

interface RequestExecutor {
    fun execute()
    fun cancel()
}

interface Rationale<T> {
    fun showRationale(context: Context, data: T, executor: RequestExecutor)
}

object AndPermission {
    @JvmStatic
    fun with(activity: Activity) = Options(activity)

    @JvmStatic
    fun hasAlwaysDeniedPermission(context: Context, deniedPermissions: List<String>): Boolean = false

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = true

    class Options internal constructor(private val activity: Activity) {
        fun runtime() = RuntimeOption(activity)
    }

    class RuntimeOption internal constructor(private val activity: Activity) {
        fun permission(permissions: Array<String>) = PermissionRequest(permissions)
        fun setting() = SettingRequest(activity)
    }

    class PermissionRequest internal constructor(private val permissions: Array<String>) {
        private var granted: Action<List<String>>? = null

        fun rationale(rationale: Rationale<List<String>>) = this

        fun onGranted(granted: Action<List<String>>): PermissionRequest {
            this.granted = granted
            return this
        }

        fun onDenied(denied: Action<List<String>>) = this

        fun start() {
            granted?.onAction(permissions.toList())
        }
    }

    class SettingRequest internal constructor(private val activity: Activity) {
        fun start(requestCode: Int) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
