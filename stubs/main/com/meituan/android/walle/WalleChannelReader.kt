/* Stand-in for Meituan Walle's channel reader (not served by any registry), written from its caller in this app.
   An app built here carries no Walle channel block, so every call returns the caller's default. */
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? = defaultChannel
}
