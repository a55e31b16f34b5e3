/*
 * Wraps a single message count, which is zero when not given.
 */
package com.ixremex.savingpot.modules.user.data

class MessageCount(
    val count:Int = 0
)
