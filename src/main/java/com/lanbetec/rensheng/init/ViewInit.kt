/*
 * Sets app-wide view defaults at startup. LoadingManager gets an adapter with an image and a text
 * for each of its loading, empty and failed states. SmartRefreshLayout gets a default refresh
 * header creator for new layouts. Poster is initialized with a PosterInit built from the
 * application.
 */
package com.lanbetec.rensheng.init

import android.app.Application
import com.lanbetec.rensheng.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.arch.initiator.Initiator
import ezy.ui.widget.loading.DefaultStatusAdapter
import ezy.ui.widget.loading.LoadingManager
import ezy.ui.widget.poster.Poster

class ViewInit : Initiator {
    override fun init(app: Application) {

        // loading manager
        LoadingManager.init(DefaultStatusAdapter().apply {
            imageLoading = R.drawable.ic_loading
            imageEmpty = R.drawable.ic_empty
            imageFailed = R.drawable.ic_failed
            textLoading = "加载中..."
            textFailed = "加载失败"
            textEmpty = "暂无数据"
        })

        // SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator)

        // poster
        Poster.init(PosterInit(app))
    }
}
