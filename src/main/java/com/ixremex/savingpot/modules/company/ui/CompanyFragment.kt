package com.ixremex.savingpot.modules.company.ui

import android.content.Context
import android.view.View
import com.ixremex.savingpot.modules.company.R
import com.ixremex.savingpot.modules.company.api.CompanyService
import com.ixremex.savingpot.modules.company.data.MyInviter
import com.ixremex.savingpot.modules.company.databinding.FragmentCompanyBinding
import com.ixremex.savingpot.modules.company.ui.dialog.InviterInfoDialog
import ezy.arch.router.Router
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment

/**
 * The team tab: members, new members, today's profit, the stage with its rate and my inviter, from team/index. The
 * binding routes the members row to the invite logs, the profit row to the income logs and the rule link to its page.
 */
class CompanyFragment : BindingFragment<FragmentCompanyBinding>(R.layout.fragment_company) {

    override fun onSetupUI() {
        binding.refresh.setOnRefreshListener {
            it.finishRefresh()
            onLoadData(true)
        }
        binding.btnInvite.click { Router.of("user/inviteCode").go(it.context) }
        binding.btnShare.click { getShare() }
        // The inviter's avatar and the card row around it; the binding shows the card only when there is an inviter.
        listOf(binding.imgAvatar, binding.imgAvatar.parent as View).forEach { it.click { getInviter() } }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<CompanyService>().companyIndex().asResult(this) {
            binding.item = it
            binding.progressbar.progress = it.stage?.percent ?: 0
            binding.tvRate.text = it.stage?.rate
        }
    }

    /**
     * Shows my inviter's card and contacts.
     */
    fun getInviter() {
        API.get<CompanyService>().myInvite().asResult(this, onSuccess = ShowInviterInfo(requireContext()))
    }

    /**
     * Shows the share poster built from the server's share text and link.
     */
    fun getShare() {
        API.get<CompanyService>().shareInfo().asResult(this, onSuccess = ShowSharePoster)
    }

    /** @see {@link com.ixremex.savingpot.modules.company.ui.CompanyFragment.getInviter} */
    private class ShowInviterInfo(private val context: Context) : (MyInviter) -> Unit {
        /**
         * Opens a dialog showing the fetched inviter, using the context given at construction.
         */
        override fun invoke(it: MyInviter) {
            InviterInfoDialog(context, it).show()
        }
    }
}
