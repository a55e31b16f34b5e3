/* Stand-in for the ezy toolkit's social SDK wrapper (WeChat sign-in; not served by any registry), written from its callers in this app.
   There is no WeChat app or SDK here: both calls are no-ops. */
package ezy.sdk3rd.social

object PlatformConfig {
    fun useWeixin(appId: String) {}

    fun usePayments() {}
}
