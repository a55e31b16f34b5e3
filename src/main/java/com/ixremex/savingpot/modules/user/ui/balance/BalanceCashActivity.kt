package com.ixremex.savingpot.modules.user.ui.balance

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.ixremex.savingpot.modules.user.BR
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.BalanceService
import com.ixremex.savingpot.modules.user.data.CashChannel
import com.ixremex.savingpot.modules.user.data.CashItem
import com.ixremex.savingpot.modules.user.data.isFirstTime
import com.ixremex.savingpot.modules.user.databinding.ActivityBalanceCashBinding
import com.ixremex.savingpot.modules.user.databinding.DialogCashRuleBinding
import com.ixremex.savingpot.modules.user.ui.alipay.AliAuth
import ezy.arch.router.Router
import ezy.handy.extension.dialog
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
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
        BindingType.of<CashChannel>(R.layout.item_payment_channel) { holder, item ->
            holder.itemView.tag = "channel"
            holder.itemView.setOnClickListener(this)
            holder.binding?.setVariable(BR.item, item)
        }
    )

    /**
     * Amount rows, tagged "amount". They share the same onClick as the channel rows.
     */
    val amountAdapter = SingleTypeAdapter<CashItem, BindingHolder>(
        BindingType.of<CashItem>(R.layout.item_cash_amount) { holder, item ->
            holder.itemView.tag = "amount"
            holder.itemView.setOnClickListener(this)
            holder.binding?.setVariable(BR.item, item)
        }
    )

    /**
     * Loads the withdrawal config, fills both lists, keeps the config on the binding for
     * submitWithdraw, shows the balance and the fee, and sets the button state from the first listed amount.
     */
    override fun onLoadData(isRefresh: Boolean) {
        API.get<BalanceService>()
            .cashConfig()
            .asResult(this) { value ->
                adapter.items.clear()
                adapter.items.addAll(value.channels)
                adapter.notifyDataSetChanged()
                // Each amount string is wrapped in a CashItem so it can carry a selection flag.
                amountAdapter.items.clear()
                amountAdapter.items.addAll(value.amounts.map { CashItem(it) })
                amountAdapter.notifyDataSetChanged()

                // submitWithdraw reads the config back from here. Until this runs, tapping submit
                // does nothing.
                binding.config = value
                // updateSubmitEnabled compares against this value.
                binding.balance = value.balance
                binding.fee = value.feeText

                // Before any amount is tapped, the button state follows the first listed amount.
                updateSubmitEnabled(value.amounts.firstOrNull() ?: "")
            }
    }

    override fun onSetupUI() {
        binding.setBalance("")

        SystemUI.statusBar(this)
            .color(Color.WHITE)
            .dark(true)

        // 返回按钮
        binding.toolbar.navigationAsBackButton(this)

        binding.listAmount.apply {
            adapter = amountAdapter
        }

        binding.listType.apply {
            adapter = this@BalanceCashActivity.adapter
        }

        // 点击后提现
        binding.btnCash.click { submitWithdraw() }

        // 提现规则
        binding.tvCashRule.click { binding.config?.let { showNotice(it.feeExplain) } }
    }

    /**
     * Returns without submitting when the config has not loaded or either list has no selection.
     * When the first listed amount is the first withdrawal's ("0.3") and the user is not identified, it shows the
     * identity prompt instead.
     */
    private fun submitWithdraw() {
        binding.config?.let { config ->
            // 实名认证提现: while the first withdrawal (0.3) is offered, the user must be identified.
            if (amountAdapter.items.firstOrNull()?.isFirstTime() == true && !UserData.value.isIdentified) {
                dialog("首次提现前需要先进行实名认证", "温馨提示")
                    .setPositiveButton("去认证", VerifyIdentityClick())
                    .setNegativeButton("取消", null)
                    .show()
                return
            }

            // 钱数或渠道错误
            val amountIndex = amountAdapter.items.indexOfFirst { it.isSelected }
            val channelIndex = adapter.items.indexOfFirst { it.isSelected }
            // -1 means nothing is selected in that list.
            if (amountIndex == -1 || channelIndex == -1) return

            val channel = adapter.items[channelIndex]
            val amount = amountAdapter.items[amountIndex].value
            val id = channel.id
            // The channel id is sent as a string. The result opens the result screen under
            // the "result" extra and closes this one, so Back does not return to the form.
            API.get<BalanceService>()
                .cashApply(id.toString(), amount)
                .asResult(this) { value ->
                    Router.of("balance/cash/result").extras(Bundle().apply { putParcelable("result", value) }).go(this)
                    finish()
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
     * Opens the identity screen on top, leaving this screen underneath.
     */
    private inner class VerifyIdentityClick : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            Router.of("user/certify").go(this@BalanceCashActivity)
        }

    }

    /**
     * Enables submit only when balance >= cashAmount. For example, balance "1.00" with amount
     * "0.3" enables it, and "0.2" with "0.3" disables it.
     */
    private fun updateSubmitEnabled(cashAmount: String) {

        var amount = cashAmount.toFloatOrNull() ?: return


        binding?.balance?.toFloatOrNull()?.let {
            // 更新可提金额
            var drawAmount = it

            // 是否可用
            binding.btnCash.isEnabled = drawAmount >= amount

        }

    }

    /**
     * The rules dialog: every rule ends with <br/>, so each one shows on its own line.
     */
    private fun showNotice(value: List<String>?) {
        val content = StringBuilder()
        value?.forEachIndexed { i, s ->
            content.append("$s<br/>")
        }
        val rule = DialogCashRuleBinding.inflate(layoutInflater)
        rule.tvContent.text = HtmlCompat.fromHtml(content.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        CustomDialog(this).apply {
            setView(rule.root)
            rule.btnOk.click { dismiss() }
        }.show()
    }
}
