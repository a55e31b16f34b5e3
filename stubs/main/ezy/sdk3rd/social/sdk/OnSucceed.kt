/* Stand-in for the ezy toolkit's social SDK wrapper (WeChat sign-in; not served by any registry), written from its callers in this app. */
package ezy.sdk3rd.social.sdk

fun interface OnSucceed<T> {
    fun onSucceed(result: T)
}
