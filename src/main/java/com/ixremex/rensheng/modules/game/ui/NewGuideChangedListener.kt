/*
 * When the guide overlay is removed, sets the fragment's showGuide flag and calls show on the
 * DialogManager instance; showing the guide does nothing.
 */
package com.ixremex.rensheng.modules.game.ui

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import me.dradalin.framework.util.DialogManager

internal class NewGuideChangedListener(private val owner: NewGuideRunnable) : OnGuideChangedListener {
    override fun onRemoved(controller: Controller?) {
        owner.fragment.showGuide = true
        DialogManager.getInstance().show()
    }

    override fun onShowed(controller: Controller?) {

    }

}
