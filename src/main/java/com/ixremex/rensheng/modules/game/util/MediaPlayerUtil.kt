/*
 * Helpers that create, start and release a MediaPlayer, starting playback only when the music
 * preference is on and printing any failures.
 */
package com.ixremex.rensheng.modules.game.util

import android.media.MediaPlayer

fun createMediaPlayer(fileName: String) = MediaPlayer().apply {

}

fun MediaPlayer.play() {
    if (!PreferenceRes.isPlayerEnable) {
        return
    }

    try {
        start()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

}

fun MediaPlayer.releasePlayer() {
    try {
        release()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
