package com.lanbetec.rensheng.modules.user.ui.balance

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.text.HtmlCompat
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.BalanceService
import com.lanbetec.rensheng.modules.user.data.CashChannel
import com.lanbetec.rensheng.modules.user.data.CashItem
import com.lanbetec.rensheng.modules.user.databinding.ActivityBalanceCashBinding
import com.lanbetec.rensheng.modules.user.ui.alipay.AliAuth
import ezy.handy.extension.alertBuilder
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.back
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 余额提现
 */
class BalanceCashActivity : BindingActivity<ActivityBalanceCashBinding>(R.layout.activity_balance_cash), View.OnClickListener {

    /**
     * Channel rows. Each row is tagged "channel" and sends its clicks to this activity's onClick,
     * which tells the two lists apart by that tag.
     */
    val adapter = SingleTypeAdapter<CashChannel, BindingHolder>(
        ItemType.of(BindingHolder::class.java, R.layout.item_payment_channel, CashChannel::class.java, 0L) { holder, _ ->
            holder.itemView.tag = "channel"
            holder.itemView.setOnClickListener(this)
        }
    )

    /**
     * Amount rows, tagged "amount". They share the same onClick as the channel rows.
     */
    val amountAdapter = SingleTypeAdapter<CashItem, BindingHolder>(
        ItemType.of(BindingHolder::class.java, R.layout.item_cash_amount, CashItem::class.java, 0L) { holder, _ ->
            holder.itemView.tag = "amount"
            holder.itemView.setOnClickListener(this)
        }
    )

    /**
     * Loads the withdrawal config, fills both lists, keeps the config on the binding for
     * submitWithdraw, shows the rules, and sets the button state from the first listed amount.
     */
    override fun onLoadData(isRefresh: Boolean) {
        ApiClient.build(null, BalanceService::class.java)
            .cashConfig()
            .request(this) { value ->
                adapter.setItems(value?.channels.orEmpty())
                // Each amount string is wrapped in a CashItem so it can carry a selection flag.
                amountAdapter.setItems(value?.amounts?.map { CashItem(it) }.orEmpty())

                // submitWithdraw reads the config back from here. Until this runs, tapping submit
                // does nothing.
                binding.cashConfig = value

                showNotice(value?.rules)

                // Before any amount is tapped, the button state follows the first listed amount.
                updateSubmitEnabled(value?.amounts?.get(0) ?: "")
            }
    }

    override fun onSetupUI() {
        binding.setBalance("")

        SystemUI.statusBar(this)
            .color(Color.WHITE)
            .dark(true)

        // 返回按钮
        binding.toolbar.back(this)

        binding.listAmount.apply {
            adapter = amountAdapter
        }

        binding.listType.apply {
            adapter = this@BalanceCashActivity.adapter
        }

        // 点击后提现
        binding.btnCash.click { submitWithdraw() }

        // 显示钱数
        UserData.user.observe(this) {
            // updateSubmitEnabled compares against this value. While it is null, the button state
            // is left as it is.
            binding.balance = it.balance
        }

    }

    /**
     * Returns without submitting when the config has not loaded or either list has no selection.
     * When the first configured amount is "0.3" and the user is not identified, it shows the
     * identity prompt instead.
     */
    private fun submitWithdraw() {
        binding.cashConfig?.let { config ->
            // 实名认证提现
            if (config.amounts[0] == "0.3" && !UserData.user.value.isIdentified) {
                alertBuilder("首次提现前需要先进行实名认证", "温馨提示")
                    .setPositiveButton("去认证", VerifyIdentityClick())
                    .setNegativeButton("取消", null)
                    .show()
                return
            }

            // 钱数或渠道错误
            val index0 = amountAdapter.items.indexOfFirst { it.isSelected }
            val channelIndex = adapter.items.indexOfFirst { it.isSelected }
            // -1 means nothing is selected in that list.
            if (index0 == -1 || channelIndex == -1) return

            val channel = adapter.items[channelIndex]
            val amount = amountAdapter.items[index0].value
            val id = channel.id
            if (config.amounts[0] == "0.3" && !UserData.user.value.isIdentified) {
                alertBuilder("首次提现前需要先进行实名认证", "温馨提示")
                    .setPositiveButton("去认证", VerifyIdentityClick())
                    .setNegativeButton("取消", null)
                    .show()
                return
            }
            // The channel id is sent as a string. A non-null result opens the result screen under
            // the "result" extra and closes this one, so Back does not return to the form.
            ApiClient.build(null, BalanceService::class.java)
                .cash(id.toString(), amount)
                .request(this) { value ->
                    value?.let {
                        startActivity(Intent(this@BalanceCashActivity, BalanceCashResultActivity::class.java).putExtra("result", it))
                        finish()
                    }
                }
        }
    }

    override fun onClick(view: View) {
        try {
            when (view.tag) {
                "channel" -> {
                    val holder = binding.listType?.findContainingViewHolder(view) as? BindingHolder ?: return
                    // A channel with status 2 cannot be selected. Tapping it starts AliAuth and
                    // keeps the current selection.
                    if (adapter.items[holder.adapterPosition].status == 2) {
                        AliAuth.start(this)
                        return
                    }

                    // Single selection: only the tapped row is selected, and never a row with
                    // status 2.
                    adapter.items.forEachIndexed { index, item ->
                        item.isSelected = index == holder.adapterPosition && item.status != 2
                    }
                    adapter.notifyDataSetChanged()
                }

                "amount" -> {
                    val holder = binding.listAmount?.findContainingViewHolder(view) as? BindingHolder ?: return
                    // Single selection among amounts. The button state follows the tapped amount.
                    amountAdapter.items.forEachIndexed { index, it ->
                        it.isSelected = index == holder.adapterPosition
                        updateSubmitEnabled(amountAdapter.items[holder.adapterPosition].value)
                    }
                    amountAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Opens IdentityActivity on top, leaving this screen underneath.
     */
    private inner class VerifyIdentityClick : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            startActivity(Intent(this@BalanceCashActivity, IdentityActivity::class.java))
        }

    }

    /**
     * Enables submit only when balance >= cashAmount. For example, balance "1.00" with amount
     * "0.3" enables it, and "0.2" with "0.3" disables it.
     */
    private fun updateSubmitEnabled(cashAmount: String) {

        var amount = cashAmount.toFloat();


        binding?.balance?.let {
            // 更新可提金额
            var drawAmount =  it.toFloat();

            // 是否可用
            binding.btnCash.isEnabled = drawAmount >= amount

        }

    }

    private fun showNotice(value: List<String>?) {
        val content = StringBuilder()
        // Every rule ends with <br/>, so each one shows on its own line. A null list gives empty
        // text.
        value?.forEachIndexed { i, s ->
            content.append("$s<br/>")
        }
        binding.tvContent.text = HtmlCompat.fromHtml(content.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)

    }
}
