/*
 * Tests the daily quiz of three questions. startQuiz opens it and waits for the title that shows
 * question 1 of 3. choose taps an answer row, and next moves on and waits for the expected title.
 * A pause comes before each btn tap so the tap is not dropped as a double tap. Results are checked
 * on the result screen and through the RefreshMenuEvent value on LiveBus. That value is expected
 * to be set after all right answers and left null after a wrong one.
 */
package com.ixremex.savingpot.modules.user

import android.view.View
import android.widget.TextView
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.data.RefreshMenuEvent
import com.ixremex.savingpot.modules.user.ui.answer.AnswerActivity
import com.ixremex.savingpot.modules.user.ui.answer.AnswerResultActivity
import me.dradalin.framework.LiveBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: the daily quiz (quiz) and its result (quiz/result). */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /**
     * The toolbar title carries the progress, as in 每日答题2/3, so waiting on it marks a change of
     * question.
     */
    private fun title() = driver.top!!.findViewById<ezy.ui.widget.CenteredTitleBar>(com.ixremex.savingpot.modules.user.R.id.toolbar).title.toString()

    /** Taps an answer row (the text's parent holds the click). */
    private fun choose(answer: String) {
        (driver.find(answer)!!.parent as View).performClick()
        driver.settle()
    }

    private fun next(expectedTitle: String) {
        pause()
        driver.click("btn")
        // Waits on the title, since the next question is drawn after the tap.
        driver.waitUntil { title() == expectedTitle }
    }

    private fun startQuiz() {
        driver.open("quiz", AnswerActivity::class.java)
        driver.waitUntil { title() == "每日答题1/3" }
    }

    @Test
    fun `all answers right give the coins`() {
        driver.signInUser()
        startQuiz()
        choose("升一级")
        next("每日答题2/3")
        choose("物品自动产出")
        // The second question takes two answers.
        choose("领取免费金币")
        next("每日答题3/3")
        choose("0.3元")
        pause()
        // On the last question the tap submits rather than moving on.
        driver.click("btn")
        driver.waitUntil { driver.top is AnswerResultActivity }
        // The reward shows as 30.0.
        driver.waitUntil { driver.find("30.0") != null }
        assertNotNull(driver.find("btn_receive"))
        assertNotNull(LiveBus.with(RefreshMenuEvent::class.java).value)
    }

    @Test
    fun `a wrong answer shows the right one, and answering it again gives the coins`() {
        driver.signInUser()
        startQuiz()
        choose("消失")
        next("每日答题2/3")
        choose("物品自动产出")
        choose("领取免费金币")
        next("每日答题3/3")
        choose("0.3元")
        pause()
        driver.click("btn")
        driver.waitUntil { driver.top is AnswerResultActivity && driver.find("btn_answer_again") != null }
        // One wrong answer, the first.
        assertEquals("1", (driver.find("tv_wrong_num") as TextView).text.toString())
        assertNotNull(driver.find("你的答案：消失"))
        // The result marks the right answer as selected.
        assertTrue(driver.find("升一级")!!.isSelected)
        assertNull(LiveBus.with(RefreshMenuEvent::class.java).value)

        driver.click("btn_answer_again")
        // Answering again asks only the missed question, so the title counts 1 of 1.
        driver.waitUntil { driver.top is AnswerActivity && title() == "每日答题1/1" }
        choose("升一级")
        pause()
        driver.click("btn")
        driver.waitUntil { driver.top is AnswerResultActivity && driver.find("30.0") != null }
    }

    @Test
    fun `going back keeps the choice, and the button waits for one`() {
        driver.signInUser()
        startQuiz()
        // With no answer yet the button is off, and the first question has no previous button.
        assertFalse(driver.find("btn")!!.isEnabled)
        assertEquals(View.INVISIBLE, driver.top!!.findViewById<View>(com.ixremex.savingpot.modules.user.R.id.btn_pre).visibility)
        choose("升一级")
        next("每日答题2/3")
        assertFalse(driver.find("btn")!!.isEnabled)
        driver.click("btn_pre")
        driver.waitUntil { title() == "每日答题1/3" }
        // The row keeps its selection after going back, so the button is on again.
        assertTrue((driver.find("升一级")!!.parent as View).isSelected)
        assertTrue(driver.find("btn")!!.isEnabled)
    }
}
