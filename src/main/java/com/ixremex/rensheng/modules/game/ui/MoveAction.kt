/*
 * This lambda forwards a move between two cell indices to C2S.move.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.C2S

internal val MoveAction = { from: Int, to: Int -> C2S.move(from, to) }
