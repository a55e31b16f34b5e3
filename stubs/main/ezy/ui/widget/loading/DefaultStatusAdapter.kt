/* Replacement for the ezy toolkit's loading-state look (not served by any registry), written from its callers in this app.
   The images and texts shown for the loading, empty and failed states. */
package ezy.ui.widget.loading

open class DefaultStatusAdapter {
    var imageLoading = 0
    var imageEmpty = 0
    var imageFailed = 0
    var textLoading = ""
    var textFailed = ""
    var textEmpty = ""
}
