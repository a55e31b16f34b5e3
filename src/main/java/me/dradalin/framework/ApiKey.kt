package me.dradalin.framework

/**
 * The API signing key and base URL, from the manifest meta-data API_KEY and API_BASE_URL. The base URL is a
 * setting: a system property API_BASE_URL, when set, takes its place (the tests and the start command point it
 * at a local server).
 */
object ApiKey {
    val apiKey: String get() = meta("API_KEY")
    val apiUrl: String get() = System.getProperty("API_BASE_URL") ?: meta("API_BASE_URL")

    private fun meta(key: String): String = Env.application.packageManager
        .getApplicationInfo(Env.application.packageName, android.content.pm.PackageManager.GET_META_DATA)
        .metaData?.getString(key).orEmpty()
}
