/* Replacement for the ezy toolkit's initiator (not served by any registry), written from its callers in this app. */
package ezy.arch.initiator

import ezy.arch.initiator.annotation.InitProcess

/**
 * One entry appended by a generated InitLoader_<module>. The two flags and the last argument are carried as the
 * loaders give them; Initiators runs every item at once, on the calling thread, so it does not read them.
 */
class InitItem(
    val group: String,
    val index: Int,
    val clazz: Class<*>,
    val background: Boolean,
    val delayed: Boolean,
    val process: InitProcess,
    val priority: Int,
    val extra: Any?
)
