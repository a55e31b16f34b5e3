/*
 * Binds a CashResult argument to the screen and closes the screen when the done button is tapped.
 */
package com.ixremex.savingpot.modules.user.ui.balance

import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.data.CashResult
import com.ixremex.savingpot.modules.user.databinding.ActivityBalanceCashResultBinding

import ezy.handy.argument.ArgumentParcelable
import ezy.ui.extension.click

import me.dradalin.framework.ui.databinding.BindingActivity

class BalanceCashResultActivity : BindingActivity<ActivityBalanceCashResultBinding>(R.layout.activity_balance_cash_result) {
    /**
     * Without the argument, the screen falls back to a CashResult whose five fields are all "--".
     */
    val result: CashResult by ArgumentParcelable(CashResult("--", "--", "--", "--","--"))

    override fun onSetupUI() {
        binding.item = result
        binding.btnDone.click { finish() }
    }
}
