/*
 * The user module's endpoints of the backend stand-in: the Me tab's menus and unread count, profile (avatar,
 * nickname), phone binding and change, contact details and their visibility, the daily quiz, Alipay binding (which
 * identifies the user) and the wallet's withdrawals. What the app sends is kept in the user's record ("phone",
 * "avatar", "nickname", "qq", "wx", "isInviterVisible", "isInviteeVisible", "alipay", "isIdentified", "balance",
 * "quizWrong", "quizCoin") and in the tables "sms" ("<scene>:<phone>" -> {code, uid}), "credentials" (credential ->
 * {uid, scene}), "avatars" (uid -> base64 bytes) and "withdrawals" (uid -> array of log rows, newest first).
 * Rules: an SMS code is the phone's last four digits reversed (as for login); scene 1 binds a phone, 2 verifies the
 * current one, 3 sends to the new phone of a change (with the credential of 2), 5 verifies the phone before an
 * Alipay change; a phone belongs to one user. Binding or changing the phone issues a new session token (the old one
 * ends). Binding Alipay needs a phone and identifies the user. A new wallet holds 1.00 yuan; the first withdrawal may
 * be 0.30, later ones 1, 5 or 10 yuan, each less than or equal to the balance, for a fee of 1% (at least 0.01) taken
 * from the amount. The quiz rewards 10 coins a question once all of its questions are answered right; wrong ones can
 * be answered again.
 */
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubs.backend.Backend.Companion.error
import stubs.backend.Backend.Companion.json
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

private const val LOG_PAGE = 10

/** The quiz: each question with its answers, the right ones marked. */
private val QUIZ = listOf(
    Triple("1", "“成长”里两个相同的物品拖到一起会怎样？", listOf("1" to "升一级" to true, "2" to "消失" to false, "3" to "变成金币" to false)),
    Triple("2", "下面哪些可以得到金币？（多选）", listOf("4" to "物品自动产出" to true, "5" to "领取免费金币" to true, "6" to "关闭应用" to false)),
    Triple("3", "首次提现的金额是多少？", listOf("7" to "0.3元" to true, "8" to "100元" to false)),
)

fun Backend.installUser() {
    route("GET", "user/menus") { signedIn(it) { user -> json(menus(user)) } }
    route("GET", "user/message/unreadCount") { signedIn(it) { user -> json(JSONObject().put("count", unread(user))) } }

    route("POST", "user/avatar") { call ->
        signedIn(call) { user ->
            val bytes = filePart(call) ?: return@signedIn error(400, "请选择图片")
            val uid = user.getString("id")
            table("avatars").put(uid, Base64.getEncoder().encodeToString(bytes))
            val avatar = url + "files/avatar?uid=$uid&v=" + System.currentTimeMillis()
            user.put("avatar", avatar)
            json(JSONObject().put("data", avatar))
        }
    }
    route("GET", "files/avatar") { call ->
        val data = table("avatars").optString(call.fields["uid"].orEmpty(), null) ?: return@route error(404, "没有这个文件")
        MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(Base64.getDecoder().decode(data)))
    }
    route("POST", "user/nickname") { call ->
        signedIn(call) { user ->
            val nickname = call.fields["nickname"].orEmpty().trim()
            if (nickname.length !in 1..10) return@signedIn error(400, "昵称长度为1-10个字符")
            user.put("nickname", nickname)
            json(JSONObject().put("data", nickname))
        }
    }

    route("POST", "user/sms/code") { call ->
        signedIn(call) { user ->
            val uid = user.getString("id")
            val given = call.fields["phone"].orEmpty()
            val scene = call.fields["scene"]?.toIntOrNull()
            val phone = when (scene) {
                1 -> if (user.has("phone")) return@signedIn error(400, "已绑定手机号") else given
                3 -> if (credential(call.fields["credential"], uid, "phone") == null) return@signedIn error(400, "请先验证原手机号") else given
                2, 5 -> user.optString("phone").ifEmpty { return@signedIn error(400, "请先绑定手机号") }
                else -> return@signedIn error(400, "参数错误")
            }
            if (phone.length != 11 || !phone.all { it.isDigit() }) return@signedIn error(400, "手机号格式不正确")
            if ((scene == 1 || scene == 3) && owner(phone) != null) return@signedIn error(400, "该手机号已被绑定")
            table("sms").put("$scene:$phone", JSONObject().put("code", smsCodeFor(phone)).put("uid", uid))
            json(JSONObject())
        }
    }
    route("POST", "user/phone/verify") { call ->
        signedIn(call) { user ->
            if (!codeOk(2, user.optString("phone"), call.fields["code"], user)) return@signedIn error(400, "验证码错误")
            json(JSONObject().put("data", newCredential(user, "phone")))
        }
    }
    route("POST", "user/phone/bind") { call ->
        signedIn(call) { user ->
            val phone = call.fields["phone"].orEmpty()
            when {
                user.has("phone") -> error(400, "已绑定手机号")
                !codeOk(1, phone, call.fields["code"], user) -> error(400, "验证码错误")
                owner(phone) != null -> error(400, "该手机号已被绑定")
                else -> {
                    user.put("phone", phone)
                    json(JSONObject().put("data", newToken(call, user)))
                }
            }
        }
    }
    route("POST", "user/phone/modify") { call ->
        signedIn(call) { user ->
            val phone = call.fields["phone"].orEmpty()
            when {
                !codeOk(3, phone, call.fields["code"], user) -> error(400, "验证码错误")
                owner(phone) != null -> error(400, "该手机号已被绑定")
                else -> {
                    user.put("phone", phone)
                    json(JSONObject().put("data", newToken(call, user)))
                }
            }
        }
    }

    route("GET", "user/contact/info") { signedIn(it) { user -> json(contact(user)) } }
    route("POST", "user/contact/edit") { call ->
        signedIn(call) { user ->
            val wx = call.fields["wx"].orEmpty().trim()
            val qq = call.fields["qq"].orEmpty().trim()
            if (qq.isNotEmpty() && !qq.all { it.isDigit() }) return@signedIn error(400, "QQ号只能是数字")
            user.put("wx", wx).put("qq", qq)
            json(JSONObject().put("editStatus", "保存成功"))
        }
    }
    route("POST", "user/contact/privacy/edit") { call ->
        signedIn(call) { user ->
            val inviter = call.fields["isInviterVisible"]
            val invitee = call.fields["isInviteeVisible"]
            if (inviter !in listOf("0", "1") || invitee !in listOf("0", "1")) return@signedIn error(400, "参数错误")
            user.put("isInviterVisible", inviter!!.toInt()).put("isInviteeVisible", invitee!!.toInt())
            json(JSONObject().put("editStatus", "设置成功"))
        }
    }

    route("GET", "quiz/questions") { signedIn(it) { json(JSONArray(QUIZ.map { q -> question(q) })) } }
    route("GET", "quiz/errorQuestions") { call ->
        signedIn(call) { user ->
            val wrong = user.optJSONArray("quizWrong") ?: JSONArray()
            json(JSONArray(QUIZ.filter { q -> (0 until wrong.length()).any { wrong.getString(it) == q.first } }.map { question(it) }))
        }
    }
    route("POST", "quiz/answer") { call -> signedIn(call) { user -> grade(user, call, QUIZ.map { it.first }) } }
    route("POST", "quiz/againAnswer") { call ->
        signedIn(call) { user ->
            val wrong = user.optJSONArray("quizWrong") ?: return@signedIn error(400, "没有答错的题")
            grade(user, call, (0 until wrong.length()).map { wrong.getString(it) })
        }
    }

    route("POST", "user/alipay/bind") { call ->
        signedIn(call) { user ->
            val authCode = call.fields["authCode"].orEmpty()
            when {
                !user.has("phone") -> error(400, "请先绑定手机号")
                user.optBoolean("isIdentified") -> error(400, "已绑定支付宝")
                authCode.isEmpty() -> error(400, "授权失败")
                else -> json(bindAlipay(user, authCode))
            }
        }
    }
    route("GET", "user/alipay/info") {
        signedIn(it) { user -> user.optJSONObject("alipay")?.let { a -> json(a) } ?: error(404, "未绑定支付宝") }
    }
    route("POST", "user/alipay/verify") { call ->
        signedIn(call) { user ->
            if (!codeOk(5, user.optString("phone"), call.fields["code"], user)) return@signedIn error(400, "验证码错误")
            json(JSONObject().put("data", newCredential(user, "alipay")))
        }
    }
    route("POST", "user/alipay/modify") { call ->
        signedIn(call) { user ->
            val authCode = call.fields["authCode"].orEmpty()
            when {
                credential(call.fields["credential"], user.getString("id"), "alipay") == null -> error(400, "请先验证手机号")
                authCode.isEmpty() -> error(400, "授权失败")
                else -> {
                    table("credentials").remove(call.fields["credential"])
                    json(bindAlipay(user, authCode))
                }
            }
        }
    }

    route("GET", "balance/surplus") { signedIn(it) { user -> json(JSONObject().put("balance", balance(user).toDouble())) } }
    route("GET", "wallet/withdraw/config") { signedIn(it) { user -> json(cashConfig(user)) } }
    route("POST", "wallet/withdraw/apply") { call ->
        signedIn(call) { user ->
            val amount = call.fields["amount"]?.toBigDecimalOrNull()
            val amounts = amounts(user).map { it.toBigDecimal() }
            when {
                call.fields["channel"] != "1" -> error(400, "不支持的提现方式")
                !user.optBoolean("isIdentified") -> error(400, "请先绑定支付宝")
                amount == null || amounts.none { it.compareTo(amount) == 0 } -> error(400, "提现金额不正确")
                amount > balance(user) -> error(400, "余额不足")
                else -> withdraw(user, amount)
            }
        }
    }
    route("GET", "wallet/withdraw/logs") { call ->
        signedIn(call) { user ->
            val rows = table("withdrawals").optJSONArray(user.getString("id")) ?: JSONArray()
            val from = call.fields["next"]?.toIntOrNull() ?: 0
            val items = JSONArray()
            for (i in from until minOf(rows.length(), from + LOG_PAGE)) items.put(rows.get(i))
            val following = from + LOG_PAGE
            json(JSONObject().put("items", items).put("next", if (following < rows.length()) following.toString() else ""))
        }
    }
}

private fun now(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

/** The Me tab's menu rows, with the values that follow the user's state. */
private fun Backend.menus(user: JSONObject) = JSONArray()
    .put(menu("我的钱包", money(balance(user)) + "元", "user/wallet", 1))
    .put(menu("每日答题", if (user.has("quizCoin")) "已完成" else "领金币", "quiz", 2))
    .put(menu("实名认证", if (user.optBoolean("isIdentified")) "已认证" else "未认证", "user/certify", 3))
    .put(menu("我的邀请码", null, "user/inviteCode", 4))
    .put(menu("在线客服", null, "app/consult", 5))

private fun menu(title: String, value: String?, url: String, sort: Int) =
    JSONObject().put("title", title).put("value", value ?: JSONObject.NULL).put("url", url).put("image", JSONObject.NULL).put("sort", sort)

/** The user's messages (MainPart's box in the "messages" table) not yet read; a box not made yet holds the welcome message. */
private fun Backend.unread(user: JSONObject): Int {
    val box = table("messages").optJSONArray(user.getString("id")) ?: return 1
    return (0 until box.length()).count { box.getJSONObject(it).optInt("isRead") != 1 }
}

/** The bytes of the first file part of a multipart body. */
private fun filePart(call: Backend.Call): ByteArray? {
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.ifEmpty { null } ?: return null
    val body = call.request.body.readByteArray().toString(Charsets.ISO_8859_1)
    val part = body.split("--$boundary").firstOrNull { it.contains("filename=") } ?: return null
    val data = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
    return data.toByteArray(Charsets.ISO_8859_1).takeIf { it.isNotEmpty() }
}

private fun Backend.owner(phone: String): JSONObject? = findUser("phone", phone)

/** A code sent for this scene to this phone at this user's request; it is used up when right. */
private fun Backend.codeOk(scene: Int, phone: String, code: String?, user: JSONObject): Boolean {
    val sent = table("sms").optJSONObject("$scene:$phone") ?: return false
    if (sent.optString("uid") != user.getString("id") || sent.optString("code") != code) return false
    table("sms").remove("$scene:$phone")
    return true
}

private fun Backend.newCredential(user: JSONObject, scene: String): String {
    val credential = UUID.randomUUID().toString().replace("-", "")
    table("credentials").put(credential, JSONObject().put("uid", user.getString("id")).put("scene", scene))
    return credential
}

private fun Backend.credential(credential: String?, uid: String, scene: String): JSONObject? =
    credential?.let { table("credentials").optJSONObject(it) }?.takeIf { it.optString("uid") == uid && it.optString("scene") == scene }

/** Ends the session of this call and starts a new one for the user. */
private fun Backend.newToken(call: Backend.Call, user: JSONObject): String {
    table("tokens").remove(call.request.getHeader(Backend.TOKEN_HEADER))
    return session(user)
}

private fun contact(user: JSONObject) = JSONObject()
    .put("isInviteeVisible", user.optInt("isInviteeVisible", 1)).put("isInviterVisible", user.optInt("isInviterVisible", 1))
    .put("qq", user.optString("qq")).put("wx", user.optString("wx"))

private fun question(q: Triple<String, String, List<Pair<Pair<String, String>, Boolean>>>) = JSONObject()
    .put("id", q.first).put("question", q.second).put("isSingle", if (q.third.count { it.second } == 1) 1 else 0)
    .put("answers", JSONArray(q.third.map { JSONObject().put("id", it.first.first).put("answer", it.first.second) }))

/** Grades the answers to the questions asked (ids): all right gives the reward, else the wrong ones are kept to ask again. */
private fun grade(user: JSONObject, call: Backend.Call, asked: List<String>): MockResponse {
    val sent = try {
        JSONArray(call.fields["data"].orEmpty())
    } catch (e: Exception) {
        return error(400, "答案格式不正确")
    }
    val chosen = (0 until sent.length()).map { sent.getJSONObject(it) }.associate { a ->
        a.getString("q_id") to (a.optJSONArray("a_ids") ?: JSONArray()).let { ids -> (0 until ids.length()).map { ids.getString(it) }.toSet() }
    }
    val questions = QUIZ.filter { it.first in asked }
    val wrong = questions.filter { q -> chosen[q.first] != q.third.filter { it.second }.map { it.first.first }.toSet() }
    user.put("quizWrong", JSONArray(wrong.map { it.first }))
    val result = JSONObject()
    if (wrong.isEmpty()) {
        val coin = 10.0 * QUIZ.size
        user.put("quizCoin", user.optDouble("quizCoin", 0.0) + coin)
        result.put("coin", coin).put("timeText", "今日答题已完成，明天再来").put("error", JSONObject.NULL)
    } else {
        val items = wrong.map { q ->
            val mine = q.third.filter { it.first.first in chosen[q.first].orEmpty() }.joinToString("、") { it.first.second }
            JSONObject().put("id", q.first).put("question", q.second).put("options", "你的答案：" + mine.ifEmpty { "未作答" })
                .put("answers", JSONArray(q.third.map { JSONObject().put("id", it.first.first).put("answer", it.first.second).put("is_right", if (it.second) 1 else 0) }))
        }
        result.put("coin", 0.0).put("timeText", JSONObject.NULL).put("error", JSONObject().put("num", wrong.size.toString()).put("items", JSONArray(items)))
    }
    return json(result)
}

/** The Alipay account the auth code stands for, bound to the user, who is then identified. */
private fun Backend.bindAlipay(user: JSONObject, authCode: String): JSONObject {
    val n = authCode.filter { it.isDigit() }.ifEmpty { "0" }
    val account = JSONObject().put("id", "2088$n").put("nickname", "支付宝用户$n").put("avatar", "").put("city", "杭州市")
    user.put("alipay", account).put("isIdentified", true)
    return account
}

private fun balance(user: JSONObject): BigDecimal = user.optString("balance", "1.00").toBigDecimal()

private fun Backend.withdrawn(user: JSONObject) = (table("withdrawals").optJSONArray(user.getString("id"))?.length() ?: 0) > 0

private fun Backend.amounts(user: JSONObject) = if (withdrawn(user)) listOf("1", "5", "10") else listOf("0.3", "1", "5", "10")

private fun fee(amount: BigDecimal): BigDecimal = (amount / 100.toBigDecimal()).max("0.01".toBigDecimal()).setScale(2, RoundingMode.HALF_UP)

private fun Backend.cashConfig(user: JSONObject) = JSONObject()
    .put("feeText", "提现手续费1%，最低0.01元，点击查看提现规则")
    .put("feeExplain", JSONArray(listOf("首次提现可提0.3元，需先完成实名认证", "之后每次可提1元、5元或10元", "手续费为提现金额的1%，最低0.01元，从提现金额中扣除", "提现申请提交后预计24小时内到账")))
    .put("balance", money(balance(user)))
    .put("channels", JSONArray().put(JSONObject().put("id", 1).put("status", if (user.optBoolean("isIdentified")) 1 else 2).put("name", "支付宝").put("icon", "")))
    .put("amounts", JSONArray(amounts(user)))

private fun Backend.withdraw(user: JSONObject, amount: BigDecimal): MockResponse {
    user.put("balance", money(balance(user) - amount))
    val rows = table("withdrawals").optJSONArray(user.getString("id")) ?: JSONArray().also { table("withdrawals").put(user.getString("id"), it) }
    val row = JSONObject().put("title", "提现到支付宝").put("amount", "-" + money(amount)).put("createdAt", now("yyyy-MM-dd HH:mm:ss"))
    // Newest first.
    val all = JSONArray().put(row)
    for (i in 0 until rows.length()) all.put(rows.get(i))
    table("withdrawals").put(user.getString("id"), all)
    return json(JSONObject().put("amount", money(amount)).put("fee", money(fee(amount))).put("channel", "支付宝")
        .put("resultText", "提现申请已提交").put("statusText", "预计24小时内到账"))
}
