/* Replacement for the ezy toolkit's initiator (not served by any registry), written from its callers in this app. */
package ezy.arch.initiator.annotation

/**
 * The process an init item runs in. The generated loaders only use MAIN (the process named after the package).
 */
enum class InitProcess {
    MAIN
}
