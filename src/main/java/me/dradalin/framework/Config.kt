/*
 * Settings map filled by putAll; each property reads the key of its own name.
 */
package me.dradalin.framework

object Config {
    private val items = hashMapOf<String, Any?>(
            "useRobot" to false
    )

    val useRobot: Boolean by items
    /**
     * No default is given, so reading this before putAll supplies "h5host" throws.
     */
    val h5host: Any? by items

    fun putAll(from: Map<String, Any>) {
        items.putAll(from)
    }
}
