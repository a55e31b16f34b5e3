/*
 * Takes a GameLogin and connects MessageManager to its dsn.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.MessageManager
import com.ixremex.rensheng.modules.game.data.GameLogin

internal val GameLoginHandler = { it: GameLogin -> MessageManager.connect(it.dsn) }
