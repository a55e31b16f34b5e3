/*
 * Tests withdrawals from the wallet. Users come from signInUser; those who withdraw have a phone
 * and an identified record. The backend's users and withdrawals tables are read or seeded
 * directly. pick taps an amount cell and the Alipay row. The test then taps btn_cash and checks
 * the result screen, a dialog, a toast or the log.
 */
package com.ixremex.savingpot.modules.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.ui.balance.BalanceCashActivity
import com.ixremex.savingpot.modules.user.ui.balance.BalanceCashResultActivity
import com.ixremex.savingpot.modules.user.ui.balance.BalanceLogsActivity
import com.ixremex.savingpot.modules.user.ui.user.RealNameAuthActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J26: the wallet (user/wallet): withdraw, the result (balance/cash/result) and the log (balance/logs). */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    /** Taps the amount cell and the Alipay row, as the user picks them. */
    private fun pick(amount: String) {
        (driver.find(amount)!!.parent as View).performClick()
        (driver.find("支付宝")!!.parent as View).performClick()
        // settle lets the selection update before the cash tap.
        driver.settle()
    }

    private fun openWallet(): BalanceCashActivity {
        val wallet = driver.open("user/wallet", BalanceCashActivity::class.java)
        // Either amount label means the options have loaded.
        driver.waitUntil { driver.find("0.3元") != null || driver.find("1元") != null }
        return wallet
    }

    @Test
    fun `the first withdrawal reaches the result screen and the log`() {
        val user = driver.signInUser(phone = newPhone(), identified = true)
        openWallet()
        // A new user shows a balance of 1.00.
        assertNotNull(driver.find("1.00"))
        pick("0.3元")
        driver.click("btn_cash")
        driver.waitUntil { driver.top is BalanceCashResultActivity }
        assertNotNull(driver.find("0.30"))
        assertNotNull(driver.find("提现申请已提交"))
        // 1.00 minus 0.30 leaves 0.70 in the record, stored as a string with two decimals.
        assertEquals("0.70", backend.table("users").getJSONObject(user.getString("id")).getString("balance"))
        driver.click("btn_done")
        driver.open("balance/logs", BalanceLogsActivity::class.java)
        // The log lists the withdrawal as a negative amount.
        driver.waitUntil { driver.find("-0.30") != null }
    }

    @Test
    fun `the first withdrawal asks an unidentified user to get identified`() {
        driver.signInUser(phone = newPhone())
        openWallet()
        // The tap is made with no amount picked, and the identity prompt still shows.
        driver.click("btn_cash")
        assertNotNull(driver.find("首次提现前需要先进行实名认证"))
        driver.click("去认证")
        driver.waitUntil { driver.top is RealNameAuthActivity }
    }

    @Test
    fun `an amount above the balance gets the server's refusal, and the rules open from the fee`() {
        val user = driver.signInUser(phone = newPhone(), identified = true)
        openWallet()
        // The fee text opens the rules dialog, which btn_ok closes.
        driver.click("tv_cash_rule")
        assertNotNull(driver.find("提现规则"))
        driver.click("btn_ok")
        // The balance dropped after the screen loaded it.
        backend.table("users").getJSONObject(user.getString("id")).put("balance", "0.20")
        // The screen still shows the old balance, so only the server can refuse the 1 yuan amount.
        pick("1元")
        driver.click("btn_cash")
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertTrue(driver.top is BalanceCashActivity)
        // The refused withdrawal must leave the balance at 0.20.
        assertEquals("0.20", backend.table("users").getJSONObject(user.getString("id")).getString("balance"))
    }

    @Test
    fun `the log loads its next page at the end of the list`() {
        val user = driver.signInUser()
        val rows = JSONArray()
        // Thirteen rows, with amounts -1.00 to -13.00 in order.
        for (i in 1..13) rows.put(JSONObject().put("title", "提现到支付宝").put("amount", "-$i.00").put("createdAt", "2026-01-01 00:00"))
        backend.table("withdrawals").put(user.getString("id"), rows)
        val logs = driver.open("balance/logs", BalanceLogsActivity::class.java)
        val list = logs.findViewById<RecyclerView>(com.ixremex.savingpot.modules.user.R.id.list)
        // The first page holds at least ten rows.
        driver.waitUntil { list.adapter!!.itemCount >= 10 }
        // Scrolling to position ten reaches the end of the first page, which loads the next.
        list.scrollToPosition(10)
        driver.waitUntil { (list.adapter as ezy.ui.recycleview.adapter.endless.EndlessAdapter).items.size == 13 }
        // The last loaded item is the thirteenth row, so the second page was added after the
        // first.
        assertEquals("-13.00", ((list.adapter as ezy.ui.recycleview.adapter.endless.EndlessAdapter).items.last() as me.dradalin.framework.data.Log).amount)
    }
}
