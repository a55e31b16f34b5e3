/*
 * Init settings: most fields are nullable, auditSwitch is required, and splashAdvertType defaults
 * to 0.
 */
package com.lanbetec.rensheng.modules.main.data

data class InitData(
    val useRobot: Boolean?,
    val h5host: String?,
    val resourceUrl: String?,
    val howToPlayUrl: String?,
    val auditSwitch: Int,
    val privacySwitch: Int?,
    val splashAdvertType: Int = 0
)
