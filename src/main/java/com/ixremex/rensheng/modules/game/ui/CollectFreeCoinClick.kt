/*
 * This click handler ignores its View and calls C2S.collectFreeCoin.
 */
package com.ixremex.rensheng.modules.game.ui

import android.view.View
import com.ixremex.rensheng.modules.game.C2S

internal val CollectFreeCoinClick = { _: View ->
    C2S.collectFreeCoin()
}
