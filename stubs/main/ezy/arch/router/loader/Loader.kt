/* Replacement for the ezy toolkit's router (not served by any registry), written from its callers in this app. */
package ezy.arch.router.loader

/**
 * A generated RouteLoader_<host>: load() calls Router.addRoute for each route of that host.
 */
interface Loader {
    fun load()
}
