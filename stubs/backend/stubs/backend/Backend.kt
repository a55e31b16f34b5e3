/*
 * Stand-in for the app's backend (no server of it can be had here): a plain HTTP server on 127.0.0.1 (okhttp's
 * MockWebServer with a dispatcher). It keeps its state in memory, in one JSON document (db) that the start
 * command can save and load between runs. The tests and the start command point the app's API base URL setting
 * at it. The SMS code it "sends" to a phone is the number's last four digits reversed, so that a run can type it.
 */
package stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID

class Backend : Dispatcher() {
    private val server = MockWebServer()

    /** The API base URL, ending in a slash. */
    val url: String get() = server.url("/").toString()

    /** All state: a table (JSON object) per kind of record. */
    var db = JSONObject()

    fun table(name: String): JSONObject = db.optJSONObject(name) ?: JSONObject().also { db.put(name, it) }

    /** Handlers by "METHOD path"; the parts of each module add theirs. */
    private val routes = HashMap<String, (Call) -> MockResponse>()

    /** One request: its form and query fields, and the signed-in user's record, if any. */
    class Call(val request: RecordedRequest, val fields: Map<String, String>, val user: JSONObject?)

    fun start(): Backend {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun stop() = server.shutdown()

    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        routes["$method $path"] = handler
    }

    fun smsCodeFor(phone: String) = phone.takeLast(4).reversed()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?').trimStart('/')
        val form = request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        val fields = parseForm(request.path.substringAfter('?', "")) +
            if (form) parseForm(request.body.readUtf8()) else emptyMap()
        val user = request.getHeader(TOKEN_HEADER)?.let { table("tokens").optString(it, null) }?.let { table("users").optJSONObject(it) }
        val handler = routes["${request.method} $path"] ?: return error(404, "没有这个接口")
        return handler(Call(request, fields, user))
    }

    init {
        route("GET", "app/init") { json(JSONObject().put("h5host", url + "h5/").put("useRobot", false)) }
        route("GET", "h5/pages/privacy.html") { page("隐私政策", "我们只收集提供服务所必需的信息。") }
        route("GET", "h5/pages/protocol.html") { page("用户协议", "使用本应用即表示同意本协议。") }
        route("POST", "login/sms/code") {
            val phone = it.fields["phone"].orEmpty()
            if (phone.length != 11) return@route error(400, "手机号格式不正确")
            table("sms").put(phone, smsCodeFor(phone))
            json(JSONObject())
        }
        route("POST", "login/phone") {
            val phone = it.fields["phone"].orEmpty()
            val sent = table("sms").optString(phone, null)
            if (sent == null || sent != it.fields["code"]) return@route error(400, "验证码错误")
            table("sms").remove(phone)
            login(findUser("phone", phone) ?: newUser("用户" + phone.takeLast(4)).put("phone", phone))
        }
        route("POST", "login/third") {
            val credential = it.fields["credential"].orEmpty()
            if (credential.isEmpty()) return@route error(400, "授权失败")
            login(findUser("credential", credential) ?: newUser("微信用户").put("credential", credential))
        }
        route("POST", "login/logout") {
            table("tokens").remove(it.request.getHeader(TOKEN_HEADER))
            json(JSONObject())
        }
        route("GET", "user/info") { signedIn(it) { user -> json(userInfo(user)) } }
        installMain()
        installCompany()
        installUser()
        installGame()
    }

    fun findUser(key: String, value: String): JSONObject? = table("users").let { users ->
        users.keys().asSequence().map { users.getJSONObject(it) }.firstOrNull { it.optString(key) == value }
    }

    fun newUser(nickname: String): JSONObject {
        val id = (100001 + table("users").length()).toString()
        return JSONObject().put("id", id).put("nickname", nickname).put("avatar", "").put("isIdentified", false)
            .also { table("users").put(id, it) }
    }

    fun userInfo(user: JSONObject): JSONObject = JSONObject().put("id", user.getString("id"))
        .put("nickname", user.getString("nickname")).put("avatar", user.getString("avatar"))
        .put("phone", user.opt("phone") ?: JSONObject.NULL).put("isIdentified", user.getBoolean("isIdentified"))

    /** Starts a session for the user: a new token that the backend knows. */
    @Synchronized
    fun session(user: JSONObject): String =
        (user.getString("id") + "." + UUID.randomUUID().toString().replace("-", "")).also { table("tokens").put(it, user.getString("id")) }

    private fun login(user: JSONObject): MockResponse {
        val token = session(user)
        return json(JSONObject().put("token", token)).setHeader(TOKEN_HEADER, token)
    }

    fun signedIn(call: Call, block: (JSONObject) -> MockResponse): MockResponse =
        call.user?.let(block) ?: error(401, "请先登录")

    companion object {
        const val TOKEN_HEADER = "X-Auth-Token"

        fun json(body: Any): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

        fun error(code: Int, message: String): MockResponse =
            json(JSONObject().put("code", code).put("message", message)).setResponseCode(code)

        fun page(title: String, text: String): MockResponse = MockResponse()
            .setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>$title</title></head><body><h3>$title</h3><p>$text</p></body></html>")

        fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }
}
