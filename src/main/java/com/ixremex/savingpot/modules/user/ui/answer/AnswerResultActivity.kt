/*
 * Shows the AnswerResult passed in the "result" intent extra: the layout binds the result itself,
 * and the list shows each wrong question with its own nested list of answers. onSetupUI numbers
 * each error's question by its position and fills the outer adapter, and each outer row builds an
 * inner adapter when it is bound. The again button routes to "quiz" with isAnswerAgain set and
 * closes this screen; the receive button only closes it. A RefreshMenuEvent is posted only when
 * the bound result leaves ll_result visible.
 */
package com.ixremex.savingpot.modules.user.ui.answer

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.ixremex.savingpot.modules.user.BR
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.data.AnswerErrorItem
import com.ixremex.savingpot.modules.user.data.AnswerItemNew
import com.ixremex.savingpot.modules.user.data.AnswerResult
import com.ixremex.savingpot.modules.user.data.RefreshMenuEvent
import com.ixremex.savingpot.modules.user.databinding.ActivityAnswerResultBinding
import com.ixremex.savingpot.modules.user.databinding.ItemAnswerWrongBinding

import ezy.arch.router.Router
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_answer_result.*

import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.ui.databinding.BindingActivity

class AnswerResultActivity : BindingActivity<ActivityAnswerResultBinding>(R.layout.activity_answer_result), View.OnClickListener {

    var result: AnswerResult? = null

    /**
     * Each time a row is bound, a new inner adapter replaces the list's old one, so a recycled row
     * never keeps the previous question's answers.
     */
    private val adapter = SingleTypeAdapter<AnswerErrorItem, BindingHolder>(
        BindingType.of<AnswerErrorItem>(R.layout.item_answer_wrong) { holder, item ->
            (holder.binding as ItemAnswerWrongBinding).also {
                // nested list of the answers for this wrong question
                val adapter = SingleTypeAdapter<AnswerItemNew, BindingHolder>(
                    BindingType.of<AnswerItemNew>(R.layout.item_answer_wrong_sub, BR.item)
                )
                it.list.adapter = adapter
                adapter.items.addAll(item.answers)
                adapter.notifyDataSetChanged()
            }
            holder.itemView.setOnClickListener(this@AnswerResultActivity)
            holder.binding?.setVariable(BR.item, item)
        }
    )

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        toolbar.navigationAsBackButton(this)
        // If the extra is missing, result stays null, so the list stays empty and the layout is
        // bound to null.
        result = intent.getParcelableExtra("result")
        list.adapter = adapter
        result?.let {
            it.error?.items?.forEachIndexed { index, error ->
                error.question = (index + 1).toString() + error.question
                adapter.items.add(error)
            }
        }
        adapter.notifyDataSetChanged()
        btn_answer_again.click {
            //再答一次
            val bundle = Bundle()
            bundle.putBoolean("isAnswerAgain",true)
            Router.of("quiz").extras(bundle).go(this)
            // Finishing after routing removes this result screen, so it does not sit in the back
            // stack behind the new quiz.
            finish()
        }
        btn_receive.click {
            //立即领取
            finish()
        }
        binding.item = result
        // The refresh event is posted only if ll_result is visible, so the binding (which the
        // screen would run only once started) runs now.
        binding.executePendingBindings()
        if (ll_result.visibility == View.VISIBLE) {
            LiveBus.with(RefreshMenuEvent::class.java).postValue(RefreshMenuEvent())
        }
    }

    override fun onClick(v: View) {

    }

}
