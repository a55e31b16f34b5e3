package com.ixremex.rensheng.modules.game.widget.merge

/**
 * Compile-time constant, so any change needs every user recompiled.
 */
const val MAX_LEVEL = 38
