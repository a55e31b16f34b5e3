package com.ixremex.savingpot.modules.user.ui

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.ixremex.savingpot.modules.user.BR
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService
import com.ixremex.savingpot.modules.user.data.MenuItem
import com.ixremex.savingpot.modules.user.data.RefreshMenuEvent
import com.ixremex.savingpot.modules.user.databinding.ItemMenusBinding

import ezy.handy.extension.dp
import ezy.handy.preference.PreferenceBoolean
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.decoration.DividerDecoration
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType

import kotlinx.android.synthetic.main.fragment_me.*

import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchFragment

import retrofit2.HttpException

class MeFragment : ArchFragment(R.layout.fragment_me) {
    /**
     * Stored as a preference under the property's name, so the choice persists between launches; the game's sound
     * and the profile screen's switch read the same key (off unless switched on, as they default).
     */
    private var isPlayerEnable: Boolean by PreferenceBoolean()

    override fun onSetupUI() {
        lyt_user_info.route("user/info")
        btn_message.route("app/message")

        UserData.observe(viewLifecycleOwner, Observer { // 用户数据变化
            showUserInfo(it)
        })
        UserData.isAuthorized.observe(viewLifecycleOwner, Observer { // 监听用户信息已授权
            XLog.d(" ====>>>> isAuthorized $it ----${this@MeFragment}")
            if (it) {
                // Reloads only when authorization turns true, not when it is revoked.
                onReload()
            }
        })

        LiveBus.with(RefreshMenuEvent::class.java).observe(viewLifecycleOwner, Observer { reloadUserInfo() })
        refresh.setOnRefreshListener {
            // The pull indicator closes at once, before the request returns.
            it.finishRefresh()
            reloadUserInfo()
        }

        // 渲染用户信息（未重新拉取）
        showUserInfo(UserData.value)

        //声音开关
        switch_voice.isChecked = isPlayerEnable
        switch_voice.setOnCheckedChangeListener { _, isChecked ->
            XLog.d("===$isChecked")
            isPlayerEnable = isChecked
        }

    }

    private fun onReload() {
        // Clears cached user data first so the fresh response replaces it.
        UserData.reset()
        reloadUserInfo()
    }

    /**
     * 重新拉取用户信息
     */
    private fun reloadUserInfo() {
        API.get<UserService>().info()
            .asResult(this, onFailure = {
                if ((it as? HttpException)?.code() == 401) {
                    // A 401 means the session is invalid, so it logs out instead of showing a
                    // toast.
                    UserData.logout()
                } else {
                    DefaultOnFailure()(it)
                }
            }) {
                // Posted to the shared user data (which the observer above renders), so the
                // other screens see it too.
                UserData.postValue(it)
            }
    }

    /**
     * 渲染用户信息
     */
    private fun showUserInfo(info: UserInfo) {
        img_avatar.avatar(info.avatar)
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
        if (!UserData.isAuthorized()) return
        API.get<UserService>().menus()
            .asResult(this) { items ->
                renderMenus(items.toList())
            }
        API.get<UserService>().unreadCount()
            .asResult(this) {
                // The count shows on the message entry only while there are unread messages.
                tv_unread.visibility = if (it.count > 0) View.VISIBLE else View.GONE
                tv_unread.text = it.count.toString()
            }
    }

    private fun renderMenus(items: List<MenuItem>) {
        val menus = ItemMenusBinding.inflate(layoutInflater, ll_menu, false)
        val layout = menus.root
        val menuRecyclerView = menus.menuList
        // Each row is bound to its MenuItem, which gives its title, value, icon and route.
        val adapter = SingleTypeAdapter<MenuItem, BindingHolder>(BindingType.of<MenuItem>(R.layout.item_setting, BR.item))

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
            bottomMargin = layout.dp(10f)
        }
        // The list doesn't scroll on its own, so the enclosing page handles scrolling.
        menuRecyclerView.isNestedScrollingEnabled = false
        menuRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        menuRecyclerView.addItemDecoration(
            DividerDecoration(RecyclerView.VERTICAL, false).margin(layout.dp(20f), 0)
                .stroke(1f, 0xFFE2E2E2.toInt())
        )
        menuRecyclerView.adapter = adapter
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // Each load replaces the menus drawn by the previous one.
        ll_menu.removeAllViews()
        ll_menu.addView(layout)
    }
}
