/* Replacement for the ezy toolkit's share poster setup (not served by any registry), written from its callers in this app.
   Holds the app's image loader (set once at start-up) and the data one poster is drawn from. */
package ezy.ui.widget.poster

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

object Poster {

    /** Loads the image at [src] and hands it to [onReady] (on the main thread). */
    interface ImageLoader {
        fun load(src: String, onReady: (Drawable) -> Unit)
    }

    /**
     * One poster: a [background] template image (0 for plain white), the sharer's [avatar] (an image address for the
     * loader), [nickname] and [desc], and [qrcode], the content drawn as the poster's code.
     */
    class PosterData(
        @DrawableRes val background: Int,
        val avatar: String,
        val nickname: String,
        val desc: String,
        val qrcode: String
    )

    internal var loader: ImageLoader? = null
        private set

    @JvmStatic
    fun init(loader: ImageLoader) {
        this.loader = loader
    }
}
