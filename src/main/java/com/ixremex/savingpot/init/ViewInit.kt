/*
 * Sets up app-wide UI defaults once at startup. The loading widget gets shared images and texts,
 * refresh layouts get a default header, and the poster widget gets an image loader. Later screens
 * rely on these globals, so this has to run before any of those widgets is used.
 */
package com.ixremex.savingpot.init

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixremex.savingpot.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.arch.initiator.Initializer
import ezy.ui.widget.loading.DefaultStatusAdapter
import ezy.ui.widget.loading.LoadingManager
import ezy.ui.widget.poster.Poster
import me.dradalin.framework.ui.widget.CustomHeader

/**
 * 全局样式初始化
 *
 */
class ViewInit : Initializer {

    override fun init(app: Application) {
        // The same images and Chinese messages serve every LoadingManager status view, covering
        // the loading, empty and failed states.
        LoadingManager.init(DefaultStatusAdapter().apply {
            imageLoading = R.mipmap.loading_loading
            imageEmpty = R.mipmap.loading_empty
            imageFailed = R.mipmap.loading_failed
            textLoading = "加载中..."
            textFailed = "加载失败"
            textEmpty = "暂无数据"
        })

        // Any SmartRefreshLayout that has no header of its own creates a CustomHeader for its
        // context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            CustomHeader(context)
        }

        Poster.init(object : Poster.ImageLoader {
            override fun load(src: String, onReady: (Drawable) -> Unit) {
                // Glide is bound to the Application, so loads are not cancelled by an activity's
                // lifecycle.
                Glide.with(app).asDrawable().load(src).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        onReady(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed load still calls onReady, with a transparent drawable, so
                        // Poster always gets a callback.
                        onReady(ColorDrawable(Color.TRANSPARENT))
                    }

                    // Nothing is released here, because the loaded drawable has already been
                    // handed to onReady.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        })
    }
}
