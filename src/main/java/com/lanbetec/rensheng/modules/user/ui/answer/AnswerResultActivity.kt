/*
 * Shows the outcome of a submitted quiz from the AnswerResult parcel passed as the result extra.
 * The result is bound to the layout, and its wrong answers are listed with numbered question text.
 * The answer-again button reopens AnswerActivity in error-question mode and closes this screen,
 * while the receive button only closes it. If the ll_result view is visible after binding, a
 * RefreshMenuEvent is posted on LiveBus.
 */
package com.lanbetec.rensheng.modules.user.ui.answer

import android.content.Intent
import android.graphics.Color
import android.view.View

import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.data.AnswerErrorItem
import com.lanbetec.rensheng.modules.user.data.AnswerResult
import com.lanbetec.rensheng.modules.user.databinding.ActivityAnswerResultBinding

import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_answer_result.*

import me.dradalin.framework.LiveBus
import me.dradalin.framework.event.RefreshMenuEvent
import me.dradalin.framework.extenstion.view.setupTitleBar
import me.dradalin.framework.ui.databinding.BindingActivity

class AnswerResultActivity : BindingActivity<ActivityAnswerResultBinding>(R.layout.activity_answer_result),
    View.OnClickListener {

    private val adapter = SingleTypeAdapter<AnswerErrorItem, BindingHolder>(
        ItemType.of(BindingHolder::class.java, R.layout.item_answer_wrong, AnswerErrorItem::class.java, 0L) {
            it.itemView.setOnClickListener(this@AnswerResultActivity)
        })
    private var result: AnswerResult? = null

    override fun onSetupUI() {
        SystemUI.statusBar(this).run {
            color(Color.WHITE)
            dark(true)
        }
        toolbar.setupTitleBar(this)
        result = intent.getParcelableExtra("result")
        list.adapter = adapter

        // Each wrong item's question text gets its one-based index prepended, so the first item
        // reads "1" followed by its question. A missing result, error or items list leaves the
        // list empty.
        result?.error?.items?.forEachIndexed { index, errorItem ->
            errorItem.question = "${index + 1}${errorItem.question}"
            adapter.items.add(errorItem)
        }
        adapter.notifyDataSetChanged()

        btn_answer_again.click {
            startActivity(Intent(this, AnswerActivity::class.java).putExtra("isAnswerAgain", true))
            finish()
        }

        btn_receive.click {
            finish()
        }

        binding.result = result

        // RefreshMenuEvent is posted only while ll_result is visible at this point, after
        // binding.result has been assigned.
        if (ll_result.visibility == View.VISIBLE) {
            LiveBus.get(RefreshMenuEvent::class.java).postValue(RefreshMenuEvent())
        }
    }

    override fun onClick(v: View) {
    }

}
