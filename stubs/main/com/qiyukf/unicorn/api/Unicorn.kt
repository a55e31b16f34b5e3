/* Stand-in for NetEase Qiyu's customer-service SDK (vendor SDK that needs its service), written from the app's
   ConsultActivity. setUserInfo keeps nothing and returns true; newServiceFragment returns a plain fragment that
   shows the text "客服" in place of the chat. */
package com.qiyukf.unicorn.api

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class YSFUserInfo {
    var userId: String? = null
    var data: String? = null
}

class ConsultSource(val uri: String?, val title: String?, val custom: String?) {
    var groupId: Long = 0
    var robotFirst: Boolean = false
}

object Unicorn {
    @JvmStatic
    fun setUserInfo(userInfo: YSFUserInfo): Boolean = true

    @JvmStatic
    fun newServiceFragment(title: String, source: ConsultSource, container: ViewGroup?): Fragment = ServiceFragment()
}

/** The chat screen's place holder. */
class ServiceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "客服"
            gravity = Gravity.CENTER
        }
}
