/*
 * When invoked, sends the merge child's item position to C2S.recycle.
 */
package com.ixremex.rensheng.modules.game.ui

import com.ixremex.rensheng.modules.game.C2S
import com.ixremex.rensheng.modules.game.widget.merge.MergeChild

class RecycleAction(private val child: MergeChild) : () -> Unit {
    override fun invoke() {
        C2S.recycle(child.item.position)
    }
}
