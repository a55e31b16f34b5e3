/*
 * When invoked with no arguments, sends the prompt's scene through C2S.advertPlay.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.data.AdvertPrompt

internal class AdvertPlayAction(private val prompt: AdvertPrompt) : () -> Unit {
    override fun invoke() {
        C2S.advertPlay(prompt.scene)
    }
}
