/* Replacement for the ezy toolkit's "handy" argument delegates (not served by any registry), written from its callers in this app. */
package ezy.handy.argument

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The arguments of thisRef: an Activity's intent extras or a Fragment's arguments. */
private fun argumentsOf(thisRef: Any): Bundle? = when (thisRef) {
    is Activity -> thisRef.intent?.extras
    is Fragment -> thisRef.arguments
    else -> null
}

/**
 * The argument named after the property, as a string (any stored value is turned into its string form, so an Int
 * argument reads as "1"); [default] when absent. Setting it writes the argument back.
 */
class ArgumentString(private val default: String = "") : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        argumentsOf(thisRef)?.get(property.name)?.toString() ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        when (thisRef) {
            is Activity -> thisRef.intent.putExtra(property.name, value)
            is Fragment -> (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putString(property.name, value)
        }
    }
}

/**
 * The Parcelable argument named after the property; [default] when absent.
 */
class ArgumentParcelable<T : Parcelable>(private val default: T) : ReadOnlyProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        argumentsOf(thisRef)?.getParcelable(property.name) ?: default
}
