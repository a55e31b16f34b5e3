/*
 * Runs a quiz screen. It loads questions from UserService, using the error-question endpoint when
 * launched with isAnswerAgain and the normal one otherwise, then shows one question at a time with
 * its answers as list rows. Taps set selection flags on the answers, and the previous and next
 * buttons step currentIndex through showQuestion, which sets the index, the bound question, the
 * rows and the prev/next flags. The adapter holds the current question's own AnswerItem objects,
 * so changes made in onClick land in the question data. buildAnswerJson reads that data when the
 * last question is submitted, and the reply opens AnswerResultActivity.
 */
package com.ixremex.savingpot.modules.user.ui.answer

import android.content.Intent
import android.graphics.Color
import android.view.View

import com.elvishew.xlog.XLog
import com.ixremex.savingpot.modules.user.BR
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService
import com.ixremex.savingpot.modules.user.data.AnswerItem
import com.ixremex.savingpot.modules.user.data.AnswerReq
import com.ixremex.savingpot.modules.user.data.Questions
import com.ixremex.savingpot.modules.user.databinding.ActivityAnswerBinding

import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType
import ezy.ui.systemui.SystemUI

import kotlinx.android.synthetic.main.activity_answer.*

import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.enable
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

class AnswerActivity : BindingActivity<ActivityAnswerBinding>(R.layout.activity_answer),
    View.OnClickListener {

    /**
     * Each row sends its clicks to this activity's onClick. The row also binds its AnswerItem to
     * the layout's item variable.
     */
    private val adapter = SingleTypeAdapter<AnswerItem, BindingHolder>(
        BindingType.of<AnswerItem>(R.layout.item_answer) { holder, item ->
            // 条目点击交给 onClick 处理
            holder.itemView.setOnClickListener(this@AnswerActivity)
            holder.binding?.setVariable(BR.item, item)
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
        toolbar.navigationAsBackButton(this)
        isAnswerAgain = intent.getBooleanExtra("isAnswerAgain", false)
        list.adapter = adapter

        btn_pre.click { showQuestion(currentIndex - 1, questions.toTypedArray()) }
        btn.click {
            // isHasNext is false on the last question, so the same button submits there instead of
            // advancing.
            if (binding.isHasNext) {
                showQuestion(currentIndex + 1, questions.toTypedArray())
            } else {
                submitAnswer()
            }
        }

        // 获取问题列表
        loadQuestions()
    }

    override fun onClick(v: View) {
        // Taps are ignored if they come from views outside a list view holder or arrive before a
        // question is bound.
        val holder = list?.findContainingViewHolder(v) as? BindingHolder ?: return
        val question = binding.item ?: return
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
        // Any tap enables the main button, so the user can move on or submit.
        btn.enable(true)
        adapter.notifyDataSetChanged()
        // 重新赋值 question 的 且的列表
        restoreAnswerList()
    }

    /**
     * 请求问题
     */
    private fun loadQuestions() {

        // Both branches replace the whole questions list and then show index 0, which sets
        // currentIndex to 0.
        if (isAnswerAgain) {
            API.get<UserService>().errorQuestions()
                .asResult(this) { data ->
                    questions.clear()
                    questions.addAll(data)
                    showQuestion(0, questions.toTypedArray())
                }
        } else {
            API.get<UserService>().questions()
                .asResult(this) { data ->
                    questions.clear()
                    questions.addAll(data)
                    showQuestion(0, questions.toTypedArray())
                }
        }

    }

    /**
     * 提交答案
     */
    fun submitAnswer() {
        // On success, the reply goes to AnswerResultActivity as the result extra. This activity
        // finishes, so Back does not return to the submitted quiz.
        if (isAnswerAgain) {
            API.get<UserService>().againAnswer(buildAnswerJson())
                .asResult(this) { result ->
                    startActivity(Intent(this@AnswerActivity, AnswerResultActivity::class.java).putExtra("result", result))
                    finish()
                }
        } else {
            API.get<UserService>().answer(buildAnswerJson())
                .asResult(this) { result ->
                    startActivity(Intent(this@AnswerActivity, AnswerResultActivity::class.java).putExtra("result", result))
                    finish()
                }
        }
    }

    private fun buildAnswerJson(): String {

        val answerReqList = mutableListOf<AnswerReq>()

        for (question in questions) {

            // Every question yields one entry, even with nothing selected, and then a_ids is
            // empty. For example, question 7 with answers 3 and 5 selected becomes AnswerReq(7,
            // [3, 5]).
            val rqst = AnswerReq(question.id, mutableListOf())

            for (answer in question.answers) {
                if (answer.isSelected) {
                    rqst.a_ids.add(answer.id)
                }
            }

            answerReqList.add(rqst)
        }

        // Serialised as one JSON array with an entry per question, in list order, by the app's Moshi
        // (which knows Kotlin classes).
        return API.moshi
            .adapter<Array<AnswerReq>>(Array<AnswerReq>::class.java).toJson(answerReqList.toTypedArray())


    }

    /**
     * 保存每个qusetion的答案数据
     */
    private fun restoreAnswerList() {
        XLog.i("重新赋值答案列表")
        // Called after each selection tap. It returns early if no questions have loaded.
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

        // An empty list disables the main button and leaves the title, currentIndex and rows
        // unchanged.
        if (questions.isEmpty()) {
            btn.isEnabled = false
            return
        }

        // 这里更换 title
        toolbar?.title = "每日答题${position + 1}/${questions.size}"

        // The title above uses a one-based position, so index 2 of 5 questions reads 3/5.
        currentIndex = position
        binding.item = questions[position]

        // Only references are copied here, so the rows share AnswerItem objects with
        // questions[position] and keep their isSelected flags across navigation.
        val newList = mutableListOf<AnswerItem>()
        newList.addAll(questions[position].answers)

        // 给答案列表赋值
        adapter.items.clear()
        adapter.items.addAll(newList)

        adapter.notifyDataSetChanged()

        // With 5 questions, index 4 gives isHasNext false, so the main button submits there. Index
        // 0 gives isHasPre false.
        binding.isHasNext = position < questions.size - 1
        binding.isHasPre = position > 0

        // 对应的列表是否有选中的答案，有则让按钮变亮
        binding.item?.let {
            // The main button starts enabled only if this question already has a selected answer,
            // as when an answered question is revisited.
            btn.isEnabled = it.answers.indexOfFirst { item ->
                item.isSelected // 这个返回 是否当前列表中选中了某项
            } != -1
        }
    }


}
