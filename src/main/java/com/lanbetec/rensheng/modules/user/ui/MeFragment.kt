package com.lanbetec.rensheng.modules.user.ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.BindingIds
import com.lanbetec.rensheng.modules.user.api.UserApi
import com.lanbetec.rensheng.modules.user.data.MenuItem
import com.suke.widget.SwitchButton

import ezy.handy.extension.dp
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

import kotlinx.android.synthetic.main.fragment_me.*

import logging.core.api.Logger
import prefs.core.delegate.SplashState

import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.event.RefreshMenuEvent
import me.dradalin.framework.extenstion.loadAvatar
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.frameBuried
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchFragment

class MeFragment : ArchFragment(R.layout.fragment_me) {
    /**
     * Stored through SplashState and defaults to true, so the choice persists between launches.
     */
    private var isPlayerEnable: Boolean by SplashState(true)

    override fun onSetupUI() {
        lyt_user_info.frameBuried("user/info")
        btn_message.frameBuried("app/message")
        sl_retire.click {
            RouteNavigation.fm.navUp(R.id.user_fragment).navigate(R.id.action_to_cancel_retire)
        }

        UserData.observe(this, Observer { // 用户数据变化
            showUserInfo(it)
        })
        UserData.authorized().observe(this, Observer { // 监听用户信息已授权
            Logger.debug(" ====>>>> isAuthorized $it ----${this@MeFragment}")
            if (it) {
                // Reloads only when authorization turns true, not when it is revoked.
                onReload(true)
            }
        })

        UserData.lifeSeconds().observe(this, Observer {
            // The value must be an Int or the cast throws; for example, 946080000 gives ratio 0.5
            // and shows "50.00%".
            val radio = (it as Int) / 1892160000f
            // Ratios above 1 are capped at 100% so the text and bar never overflow.
            if (radio>1){
                tv_progress.text = "100%"//0.00-100.00
                progressbar.progress = 100
            }else {
                val f = String.format("%.2f", radio * 100)
                tv_progress.text = "$f%"//0.00-100.00
                progressbar.progress = (radio * 100).toInt()
            }
            // Rounds corners only past 6%. The casts assume the progress layer is a ScaleDrawable
            // wrapping a GradientDrawable.
            if (radio > 0.06f) {
                val layerDrawable = progressbar.progressDrawable as LayerDrawable
                val drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)
                val scalDrawable = drawable as ScaleDrawable
                val gradientDrawable = scalDrawable.drawable as GradientDrawable
                gradientDrawable.cornerRadius = progressbar.dp(6f).toFloat()
            }
        })

        LiveBus.of(RefreshMenuEvent::class.java).observeForever { reloadUserInfo() }
        refresh.a {
            reloadUserInfo()
        }

        // 渲染用户信息（未重新拉取）
        showUserInfo(UserData.value)

        //声音开关
        switch_voice.isChecked = isPlayerEnable
        switch_voice.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                Logger.debug("===$isChecked")
                isPlayerEnable = isChecked
            }
        })

    }

    override fun onReload(success: Boolean) {
        // Clears cached user data first so the fresh response replaces it.
        UserData.reset()
        reloadUserInfo()
    }

    /**
     * 重新拉取用户信息
     */
    private fun reloadUserInfo() {
        ApiClient.create(null, UserApi::class.java).getUserInfo()
            .request(this, onFailure = {
                if (it.code == 401) {
                    // A 401 means the session is invalid, so it logs out instead of showing a
                    // toast.
                    UserData.logout()
                } else {
                    showErrorToast(it)
                }
            }, onSuccess = {
                showUserInfo(it)
            })
    }

    /**
     * 渲染用户信息
     */
    private fun showUserInfo(info: UserInfo) {
        img_avatar.loadAvatar(info.avatar)
        tv_user_name.text = info.nickname
        tv_id.text = "ID:${info.id}"
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show transactions skip onResume, so menus also reload when the fragment becomes
        // visible.
        if (!hidden) {
            loadMenus()
        }
    }

    override fun onResume() {
        super.onResume()
        loadMenus()
    }

    private fun loadMenus() {
        // Menus are fetched only for logged-in users.
        if (!UserData.isLoggedIn()) return
        ApiClient.create(null, UserApi::class.java).getMenus()
            .request(this, onSuccess = { items ->
                menuGroups.clear()
                menuGroups.putAll(items.groupBy { it.code })
                renderMenus(items)
            })
    }

    private val menuGroups: MutableMap<String, List<MenuItem>> = LinkedHashMap()

    private fun renderMenus(items: List<MenuItem>) {
        val layout = View.inflate(context, R.layout.item_menus, null)
        val menuRecyclerView = layout.findViewById<View>(R.id.menu_list) as RecyclerView
        val provider = ItemType.of(BindingHolder::class.java, R.layout.item_setting, MenuItem::class.java, 0L) {
            BindingHolder(it, BindingIds.item)
        }
        val adapter = SingleTypeAdapter(provider)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
            bottomMargin = layout.dp(10f)
        }
        // The list doesn't scroll on its own, so the enclosing page handles scrolling.
        menuRecyclerView.isNestedScrollingEnabled = false
        menuRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        menuRecyclerView.addItemDecoration(
            DividerDecoration(RecyclerView.VERTICAL, false).margin(layout.dp(20f), 0f)
                .stroke(1f, 0xFFE2E2E2.toInt())
        )
        menuRecyclerView.adapter = adapter
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        ll_menu.addView(layout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
