/*
 * Signs a request as a hex HMAC-SHA256 of its method, path with query, and body hash, keyed by the
 * API key bytes.
 */
package me.dradalin.framework.network

import java.net.URI
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HttpUtil {
    /**
     * HMAC-SHA256, in hex, of "METHOD\npath?query\nhashBody" under the API key.
     */
    fun sign(apiKey: String, method: String, uri: URI, hashBody: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(apiKey.toByteArray(), "HmacSHA256"))
        // The raw, still-encoded path is used. "?query" is appended only when a query exists, for
        // example /a/b?x=1 or just /a/b.
        val target = uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
        return mac.doFinal("${method.toUpperCase()}\n$target\n$hashBody".toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
