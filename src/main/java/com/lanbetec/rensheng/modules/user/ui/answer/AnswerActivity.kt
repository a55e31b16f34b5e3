package com.lanbetec.rensheng.modules.user.ui.answer

import android.content.Intent
import android.graphics.Color
import android.view.View

import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.data.AnswerItem
import com.lanbetec.rensheng.modules.user.data.AnswerReq
import com.lanbetec.rensheng.modules.user.data.Questions
import com.lanbetec.rensheng.modules.user.databinding.ActivityAnswerBinding
import com.lanbetec.rensheng.modules.user.api.UserApi
import com.squareup.moshi.Moshi

import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_answer.*

import me.dradalin.framework.extenstion.view.setEnable
import me.dradalin.framework.extenstion.view.setupTitleBar
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.network.api.ApiClient
import me.dradalin.framework.ui.databinding.BindingActivity

import app.logging.core.Logger

class AnswerActivity : BindingActivity<ActivityAnswerBinding>(R.layout.activity_answer),
    View.OnClickListener {

    private val adapter = SingleTypeAdapter<AnswerItem, BindingHolder>(
        ItemType.of(BindingHolder::class.java, R.layout.item_answer, AnswerItem::class.java, 0L) {
            // 条目点击交给 onClick 处理
            it.itemView.setOnClickListener(this@AnswerActivity)
        })
    var isAnswerAgain = false
        private set
    val questions: MutableList<Questions> = mutableListOf()
    private var currentIndex = -1

    override fun onSetupUI() {
        SystemUI.statusBar(this).run {
            color(Color.WHITE)
            dark(true)
        }
        toolbar.setupTitleBar(this)
        isAnswerAgain = intent.getBooleanExtra("isAnswerAgain", false)
        list.adapter = adapter

        // Each move passes a snapshot array of the current questions, so showQuestion indexes a
        // fixed list.
        btn_pre.click { showQuestion(currentIndex - 1, questions.toTypedArray()) }
        btn.click {
            // hasNext is false on the last question, so the same button submits there instead of
            // advancing.
            if (binding.hasNext) {
                showQuestion(currentIndex + 1, questions.toTypedArray())
            } else {
                submitAnswer()
            }
        }

        // 获取问题列表
        loadQuestions()
    }

    override fun onClick(v: View) {
        // Taps outside an adapter row, or before any question is bound, are ignored.
        val holder = list?.findContainingViewHolder(v) as? BindingHolder ?: return
        val question = binding.questions ?: return
        // 赋值答案列表
        adapter.items.forEachIndexed { idx, item ->
            if (question.isSingle == 1) {
                //单选
                item.isSelected = (idx == holder.adapterPosition)
            } else if (idx == holder.adapterPosition) {
                //多选
                item.isSelected = !item.isSelected
            }
        }
        btn.setEnable(true)
        adapter.notifyDataSetChanged()
        // 重新赋值 question 的 且的列表
        restoreAnswerList()
    }

    /**
     * 请求问题
     */
    private fun loadQuestions() {

        if (isAnswerAgain) {
            ApiClient.create(null, UserApi::class.java).answerAgainQuestions()
                .request(this) { data ->
                    questions.clear()
                    // A null response leaves the list empty, and showQuestion then disables the
                    // button.
                    data?.let { questions.addAll(it) }
                    showQuestion(0, questions.toTypedArray())
                }
        } else {
            ApiClient.create(null, UserApi::class.java).questions()
                .request(this) { data ->
                    questions.clear()
                    data?.let { questions.addAll(it) }
                    showQuestion(0, questions.toTypedArray())
                }
        }

    }

    /**
     * 提交答案
     */
    fun submitAnswer() {
        if (isAnswerAgain) {
            // The activity finishes after opening the result, so Back does not return to a quiz
            // that was already submitted.
            ApiClient.create(null, UserApi::class.java).postAnswerAgain(buildAnswerJson())
                .request(this) { result ->
                    startActivity(Intent(this@AnswerActivity, AnswerResultActivity::class.java).putExtra("result", result))
                    finish()
                }
        } else {
            ApiClient.create(null, UserApi::class.java).postAnswer(buildAnswerJson())
                .request(this) { result ->
                    startActivity(Intent(this@AnswerActivity, AnswerResultActivity::class.java).putExtra("result", result))
                    finish()
                }
        }
    }

    private fun buildAnswerJson(): String {

        val answerReqList = mutableListOf<AnswerReq>()

        for (question in questions) {

            // Every question is sent, including unanswered ones with an empty a_ids list.
            val rqst = AnswerReq(question.id, mutableListOf())

            for (answer in question.answers) {
                if (answer.isSelected) {
                    rqst.a_ids.add(answer.id)
                }
            }

            answerReqList.add(rqst)
        }

        // Serialised as one JSON array with an entry per question, in list order.
        val answer = Moshi.Builder().build()
            .adapter<Array<AnswerReq>>(Array<AnswerReq>::class.java).toJson(answerReqList.toTypedArray())
        return answer


    }

    /**
     * 保存每个qusetion的答案数据
     */
    private fun restoreAnswerList() {
        Logger.info("重新赋值答案列表")
        // Guards the indexing below, since currentIndex stays -1 until a question has been shown.
        if (questions.isNullOrEmpty()) return
        questions[currentIndex].run {
            answers.toMutableList().clear()
            answers.toMutableList().addAll(adapter.items)
        }
    }

    /**
     * 显示的问题
     * 单选和多选在这里是一样的
     */
    private fun showQuestion(position: Int, questions: Array<Questions>?) {

        if (questions == null) return

        if (questions.isEmpty()) {
            btn.isEnabled = false
            return
        }

        // 这里更换 title
        toolbar?.title = "每日答题${position + 1}/${questions.size}"

        currentIndex = position
        binding.questions = questions[position]

        // The adapter gets its own list holding the same AnswerItem objects. Selections made in
        // onClick therefore stay on the question's answers when moving between questions, and
        // buildAnswerJson reads them from there.
        val newList = mutableListOf<AnswerItem>()
        newList.addAll(questions[position].answers)

        // 给答案列表赋值
        adapter.items.clear()
        adapter.items.addAll(newList)

        adapter.notifyDataSetChanged()

        binding.hasNext = position < questions.size - 1
        binding.answered = position > 0

        // 对应的列表是否有选中的答案，有则让按钮变亮
        binding.questions?.let {
            // The button starts enabled only if this question already has a selected answer, for
            // example after going back to it.
            btn.isEnabled = it.answers.indexOfFirst { item ->
                item.isSelected // 这个返回 是否当前列表中选中了某项
            } != -1
        }
    }


}
