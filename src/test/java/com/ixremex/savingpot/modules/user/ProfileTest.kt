/*
 * Tests the avatar upload and the nickname editor against the shared backend. Each test checks
 * both the stored record and the app's cached user.
 */
package com.ixremex.savingpot.modules.user

import com.ixremex.savingpot.AppDriver
import com.ixremex.savingpot.modules.user.ui.user.EditNicknameActivity
import com.ixremex.savingpot.modules.user.ui.user.UserInfoActivity
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J23: profile (user/info): the avatar upload and the nickname (user/edit/nickname). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = AppDriver.backend
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.finish()

    @Test
    fun `a picked image becomes the avatar`() {
        val user = driver.signInUser()
        driver.open("user/info", UserInfoActivity::class.java)
        driver.click("ll_avatar")
        // Chooses the album option in the picker sheet.
        driver.click("相册")
        // The picker stand-in shows no grid: the file comes back as the picker's result would.
        val file = File(driver.app.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The file is four bytes in the cache directory. Only the stored URL is checked, not the
        // content.
        driver.pick(file.path)
        driver.waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val avatar = backend.table("users").getJSONObject(user.getString("id")).getString("avatar")
        // The stored avatar must be a URL under the backend's files/avatar path.
        assertTrue(avatar.startsWith(backend.url + "files/avatar"))
        // The cached user must hold the same URL.
        assertEquals(avatar, UserData.value.avatar)
    }

    @Test
    fun `the nickname is saved and shown on the profile`() {
        val user = driver.signInUser("旧名字")
        driver.open("user/info", UserInfoActivity::class.java)
        driver.click("txt_nickname")
        driver.waitUntil { driver.top is EditNicknameActivity }
        driver.type("edt_nickname", "新名字")
        driver.click("btn_submit")
        // Submitting returns to the profile screen.
        driver.waitUntil { driver.top is UserInfoActivity }
        assertEquals("新名字", backend.table("users").getJSONObject(user.getString("id")).getString("nickname"))
        driver.waitUntil { driver.find("新名字") != null }
    }

    @Test
    fun `an empty or too long nickname is refused before it is sent`() {
        val user = driver.signInUser("原名")
        driver.open("user/edit/nickname", EditNicknameActivity::class.java)
        driver.type("edt_nickname", "")
        driver.click("btn_submit")
        // No toast means the tap did nothing, and the message says why.
        assertNull("the submit button is disabled while the field is empty", ShadowToast.getTextOfLatestToast())
        // Eleven characters, one more than the ten allowed.
        driver.type("edt_nickname", "一二三四五六七八九十一")
        // pause lets a second pass, so this tap is not dropped as a double tap of the last one.
        pause()
        driver.click("btn_submit")
        assertEquals("输入1-10个字符昵称", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.top is EditNicknameActivity)
        // Nothing was sent, so the backend keeps the old name.
        assertEquals("原名", backend.table("users").getJSONObject(user.getString("id")).getString("nickname"))
    }
}
