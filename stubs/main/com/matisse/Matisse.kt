/* Stand-in for the Matisse image picker, Kotlin fork (not served by any registry), written from its caller in this
   app (UserInfoActivity). There is no picker screen: the selection options are accepted and kept nowhere, and
   forResult starts nothing; it keeps the asking activity and request code as the pending pick.
   A picked file is delivered the way the picker would: an Intent made by Matisse.pathResult(listOf(path)), passed to
   the activity's onActivityResult with the request code given to forResult and RESULT_OK (in a Robolectric test:
   shadowOf(activity).callOnActivityResult(26, Activity.RESULT_OK, Matisse.pathResult(listOf(file.path))); the start
   command's pick= step answers the pending pick so). Matisse.obtainPathResult reads the paths back from that Intent. */
package com.matisse

import android.app.Activity
import android.content.Intent
import com.matisse.engine.ImageEngine
import com.matisse.entity.CaptureStrategy
import com.matisse.widget.CropImageView

enum class MimeType { JPEG, PNG }

class Matisse private constructor(private val activity: Activity) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean) = SelectionCreator(activity)

    companion object {
        private const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        /** The pick that forResult asked for and nothing has answered yet: the activity and its request code. */
        @JvmStatic
        var pending: Pair<Activity, Int>? = null

        @JvmStatic
        fun from(activity: Activity) = Matisse(activity)

        @JvmStatic
        fun obtainPathResult(data: Intent): List<String>? = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH)

        /** The result Intent of a pick of these files, as obtainPathResult reads it. */
        @JvmStatic
        fun pathResult(paths: List<String>): Intent = Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, ArrayList(paths))
    }
}

class SelectionCreator internal constructor(private val activity: Activity) {
    fun capture(enable: Boolean) = this
    fun captureStrategy(strategy: CaptureStrategy) = this
    fun countable(countable: Boolean) = this
    fun maxSelectable(max: Int) = this
    fun theme(themeId: Int) = this
    fun isCrop(crop: Boolean) = this
    fun cropOutPutX(x: Int) = this
    fun cropOutPutY(y: Int) = this
    fun cropStyle(style: CropImageView.Style) = this
    fun gridExpectedSize(size: Int) = this
    fun restrictOrientation(orientation: Int) = this
    fun thumbnailScale(scale: Float) = this
    fun spanCount(count: Int) = this
    fun imageEngine(engine: ImageEngine) = this

    /** Starts nothing: see the file comment for how a picked file reaches the activity. */
    fun forResult(requestCode: Int) {
        Matisse.pending = activity to requestCode
    }
}
