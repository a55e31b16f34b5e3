/*
 * Click handler on AlipayInfoActivity that lets the user change their Alipay account only once a
 * phone number is bound.
 */
package com.lanbetec.rensheng.modules.user.ui.alipay

import android.view.View
import ezy.arch.router.Router
import ezy.handy.extension.alert
import me.dradalin.framework.UserData

class ModifyAlipayClick(private val activity: AlipayInfoActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null or blank phone opens an alert whose positive button goes to the bind-phone route;
        // cancel only closes the alert.
        if (UserData.value.phone.isNullOrBlank()) {
            alert(activity, "为保障账户安全，更换支付宝需先绑定手机号", "手机号码未绑定")
                .setPositiveButton("去绑定") { _, _ ->
                    Router.build("user/bind/phone").navigate(activity)
                }
                .setNegativeButton("取消", null)
                .show()
        } else {
            Router.build("user/edit/alipay").navigate(activity)
        }
    }
}
