/* Replacement for the ezy toolkit's "handy" preference delegate (not served by any registry), written from its callers in this app. */
package ezy.handy.preference

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean kept in the "<packageName>_preferences" SharedPreferences under the property's name. thisRef supplies
 * the Context when it is one; otherwise (e.g. a Kotlin object) the Application is taken from
 * android.app.ActivityThread.currentApplication().
 */
class PreferenceBoolean(private val default: Boolean = false) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        prefs(thisRef).getBoolean(property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        prefs(thisRef).edit().putBoolean(property.name, value).apply()
    }

    private fun prefs(thisRef: Any) = (thisRef as? Context ?: currentApplication()).let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    private fun currentApplication(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
