/*
 * A fading, dimmed dialog pinned to the bottom that shows a PosterView with close and two share
 * buttons. load returns the dialog so it can be chained with showWithAction, which stores the
 * success callback before showing. A share tap renders the poster to a bitmap and, when that
 * works, invokes the stored callback in the activity's lifecycle scope.
 */
package me.dradalin.framework.ui.dialog

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import ezy.ui.dialog.CustomDialog
import ezy.ui.widget.poster.Poster
import ezy.ui.widget.poster.PosterView
import java.io.File
import kotlinx.coroutines.launch
import me.dradalin.framework.R

open class SharePosterToWeixinDialog(activity: AppCompatActivity) : CustomDialog(activity, 0) {

    private val poster: PosterView

    init {
        setAnimation(AlphaAnimation(0f, 1f), AlphaAnimation(1f, 0f))
        setDimAmount(0.7f)
        window?.apply {
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            // The decor view params and setLayout both use full width with wrapped height, so the
            // panel spans the screen width at the bottom.
            decorView.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        setView(R.layout.dialog_share_poster_to_weixin)

        poster = vRoot.findViewById(R.id.poster)

        vRoot.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        vRoot.findViewById<View>(R.id.btn_friend).setOnClickListener { share(activity, "wxsession") }
        vRoot.findViewById<View>(R.id.btn_timeline).setOnClickListener { share(activity, "wxtimeline") }
        // Posts a redraw once the window appears, so poster data loaded before show gets drawn.
        setOnShowListener { poster.postInvalidate() }
    }

    fun load(data: Poster.PosterData): SharePosterToWeixinDialog {
        poster.load(data)
        return this
    }

    private fun share(activity: AppCompatActivity, platform: String) {
        val bitmap = poster.asBitmap()
        // A null bitmap skips the callback entirely.
        if (bitmap != null) {
            activity.lifecycleScope.launch {
                onSucceed?.invoke()
            }
        }
    }

    private fun toContentUri(context: Context, file: File): Uri? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val filePath = file.absolutePath
        // Finds the MediaStore row whose DATA column equals the absolute path. A match with _ID 42
        // yields the FileProvider URI with /42 appended. No match inserts a new row and returns
        // its URI, and a null cursor gives null.
        val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=?",
                arrayOf(filePath), null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val id = it.getInt(it.getColumnIndex(MediaStore.MediaColumns._ID))
                Uri.withAppendedPath(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file), "$id")
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(uri, values)
            }
        }
    }

    /**
     * Declared after init, so this null initializer runs after the init block; only showWithAction
     * sets the callback.
     */
    private var onSucceed: (() -> Unit)? = null

    fun showWithAction(onShareSucceed: () -> Unit = {}) {
        onSucceed = onShareSucceed
        show()
        poster.invalidate()
    }
}
