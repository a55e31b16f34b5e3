/* Replacement for the ezy toolkit's "handy" extensions (not served by any registry), written from its callers in this app. */
package ezy.handy.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

/** A meta-data value of the application in the manifest, as a string; null when absent. */
fun Context.meta(key: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()

/** Runs [block] now when on the main thread, otherwise posts it to the main thread. */
fun Context.runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
