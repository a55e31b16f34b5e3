/*
 * Shows the bound Alipay account. onSetupUI gives the screen a white status bar with dark icons
 * and makes the toolbar's navigation act as back. onLoadData requests the account from
 * AlipayService.info and hands the result to the layout's item variable.
 */
package com.ixremex.savingpot.modules.user.ui.alipay

import android.graphics.Color
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.AlipayService
import com.ixremex.savingpot.modules.user.databinding.ActivityAlipayInfoBinding
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * The bound Alipay account (avatar, nickname, city); its button (routed by the layout) changes the account.
 */
class AlipayInfoActivity : BindingActivity<ActivityAlipayInfoBinding>(R.layout.activity_alipay_info) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        binding.toolbar.navigationAsBackButton(this)
    }

    override fun onLoadData(isRefresh: Boolean) {
        // isRefresh is not read, so every load makes the same request.
        API.get<AlipayService>().info().asResult(this) {
            binding.item = it
        }
    }
}
