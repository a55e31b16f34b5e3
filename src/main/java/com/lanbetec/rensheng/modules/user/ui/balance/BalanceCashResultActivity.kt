/*
 * Shows the outcome of a withdrawal, taken from the "result" extra, on the bound layout; the done
 * button only closes the screen.
 */
package com.lanbetec.rensheng.modules.user.ui.balance

import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.data.CashResult
import com.lanbetec.rensheng.modules.user.databinding.ActivityBalanceCashResultBinding
import ezy.ui.extension.click
import intent.extra.delegate.ExtraDelegate
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 余额提现
 */
class BalanceCashResultActivity : BindingActivity<ActivityBalanceCashResultBinding>(R.layout.activity_balance_cash_result) {
    /**
     * The four "--" values are the default handed to the delegate for when no extra is supplied.
     */
    val result: CashResult by ExtraDelegate(CashResult("--", "--", "--", "--"), "result")

    override fun onSetupUI() {
        binding.setCashResult(result)
        binding.btnDone.click { finish() }
    }
}
