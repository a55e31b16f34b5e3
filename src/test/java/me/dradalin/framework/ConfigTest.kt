package me.dradalin.framework

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    @Test
    fun `app init values replace the defaults`() {
        Config.putAll(mapOf("h5host" to "http://127.0.0.1:1/", "useRobot" to true))
        assertEquals("http://127.0.0.1:1/", Config.h5host)
        assertEquals(true, Config.useRobot)
    }
}
