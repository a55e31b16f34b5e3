/*
 * Holds the game-music on/off switch, persisted through PreferenceBoolean.
 */
package com.ixremex.rensheng.modules.game.util

import ezy.handy.preference.PreferenceBoolean

object PreferenceRes {
    /**
     * 游戏音乐是否开启
     */
    var isPlayerEnable: Boolean by PreferenceBoolean()
}
