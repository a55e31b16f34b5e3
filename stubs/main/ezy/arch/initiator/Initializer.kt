/* Replacement for the ezy toolkit's initiator (not served by any registry), written from its callers in this app. */
package ezy.arch.initiator

import android.app.Application

/**
 * One start-up step; the class needs a no-arg constructor, Initiators creates it by reflection.
 */
interface Initializer {
    fun init(app: Application)
}
