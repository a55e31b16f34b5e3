/* Replacement for the ezy toolkit's loading-state manager (not served by any registry), written from its callers in this app.
   Keeps the app-wide look of the loading, empty and failed states, set once at start-up. */
package ezy.ui.widget.loading

object LoadingManager {

    var adapter: DefaultStatusAdapter = DefaultStatusAdapter()
        private set

    @JvmStatic
    fun init(adapter: DefaultStatusAdapter) {
        this.adapter = adapter
    }
}
