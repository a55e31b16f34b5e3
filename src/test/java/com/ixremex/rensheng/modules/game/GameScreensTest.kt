/*
 * Opens the retirement proof and my life screens by their router paths from a bare
 * AppCompatActivity, without a GameHost, so no game is seeded. After each go, settle launches what
 * the router started; the new screen then becomes the driver's top, and its title text can be
 * found.
 */
package com.ixremex.rensheng.modules.game

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ixremex.rensheng.modules.game.ui.MylifeActivity
import com.ixremex.rensheng.modules.game.ui.RetireProofActivity
import com.ixremex.savingpot.AppDriver
import ezy.arch.router.Router
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15, J16: the retirement proof and my life open by their routes, as the first commit draws them. */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    /**
     * With no GameHost here, tearDown only closes the driver's activities.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.finish()

    @Test
    fun `retire proof and my life open by their routes`() {
        val from = driver.launch(Intent(driver.app, AppCompatActivity::class.java))
        Router.of("retire/proof").go(from)
        driver.settle()
        assertTrue(driver.top is RetireProofActivity)
        assertNotNull(driver.find("退休证明"))

        Router.of("game/life").go(from)
        driver.settle()
        assertTrue(driver.top is MylifeActivity)
        assertNotNull(driver.find("我的一生"))
    }
}
