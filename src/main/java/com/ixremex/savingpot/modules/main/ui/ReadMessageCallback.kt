/*
 * A callback for read-message results that ignores any result.
 */
package com.ixremex.savingpot.modules.main.ui

/**
 * 读取消息后的空回调
 */
internal object ReadMessageCallback: (Any) -> Unit {

    override fun invoke(result: Any) {

    }
}
