/*
 * Stand-in for the app's backend: a plain HTTP server on 127.0.0.1 (okhttp's MockWebServer with a dispatcher)
 * that keeps its state in memory. The start command and the tests point the app's API base URL at it.
 */
package stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

class Backend : Dispatcher() {
    private val server = MockWebServer()

    /** The API base URL, ending in a slash. */
    val url: String get() = server.url("/").toString()

    fun start(): Backend {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setResponseCode(404)
}
