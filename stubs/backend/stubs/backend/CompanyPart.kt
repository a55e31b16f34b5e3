/*
 * The company module's endpoints of the backend stand-in: the team page, its profit log, invite codes, invitees and
 * binding an inviter. A user's invite code is "YQ" + their id; binding stores the inviter's id in the user's record
 * ("inviter", "invitedAt", and "invitedSeq" for their order). Profit rows are kept per user in the "profits" table
 * (a JSON array of {date, profit, directProfit, spreadProfit}, newest first). Contacts (qq, wx) and their visibility
 * (isInviteeVisible) are read from the user's record, the level from the user's game. Direct friends (children)
 * count as active once identified; friends of friends are fans. The stage is the first profit target the team's
 * total profit has not reached.
 */
package stubs.backend

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubs.backend.Backend.Companion.error
import stubs.backend.Backend.Companion.json
import stubs.backend.Backend.Companion.page
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Stage targets of the team's total profit, and the share of the team's profit each stage gives. */
private val STAGES = listOf("10.00" to "5%", "100.00" to "10%", "1000.00" to "15%")

private const val PAGE = 10

fun Backend.installCompany() {
    route("GET", "team/index") { signedIn(it) { user -> json(teamIndex(user)) } }
    route("GET", "team/profit") { call -> signedIn(call) { user -> pageOf(profits(user), call.fields["next"]) } }
    route("GET", "team/share") {
        signedIn(it) { user ->
            val code = inviteCode(user)
            json(JSONObject().put("desc", "和我一起玩成长，填写我的邀请码 $code").put("url", url + "h5/pages/invite.html?code=$code"))
        }
    }
    route("GET", "h5/pages/team-rule.html") { page("陪伴团规则", "好友通过你的邀请码加入，你可以获得好友收益的分成。") }
    route("GET", "h5/pages/invite-rule.html") { page("邀请规则", "好友填写你的邀请码并完成实名认证后，即成为你的直邀好友。") }
    route("GET", "invitation/data") {
        signedIn(it) { user ->
            json(JSONObject().put("inviteCode", inviteCode(user)).put("directCount", children(user).size.toString())
                .put("spreadCount", fans(user).size.toString()).put("ruleUrl", url + "h5/pages/invite-rule.html"))
        }
    }
    route("GET", "invitation/invitees") { call ->
        signedIn(call) { user ->
            val invitees = when (call.fields["tab"]) {
                "children" -> children(user).filter { it.optBoolean("isIdentified") }
                "fans" -> fans(user)
                "unactive" -> children(user).filter { !it.optBoolean("isIdentified") }
                else -> return@signedIn error(400, "参数错误")
            }
            pageOf(JSONArray(invitees.map { invitee(it) }), call.fields["next"])
        }
    }
    route("GET", "invitation/basic") { call ->
        signedIn(call) { user ->
            val inviter = byCode(call.fields["inviteCode"].orEmpty()) ?: return@signedIn error(404, "邀请码不存在")
            if (inviter.getString("id") == user.getString("id")) return@signedIn error(400, "不能填写自己的邀请码")
            json(inviterCard(inviter))
        }
    }
    route("POST", "invitation/inviter/bind") { call ->
        signedIn(call) { user ->
            val inviter = byCode(call.fields["inviteCode"].orEmpty()) ?: return@signedIn error(404, "邀请码不存在")
            when {
                user.has("inviter") -> error(400, "已经绑定过邀请人")
                inviter.getString("id") == user.getString("id") -> error(400, "不能填写自己的邀请码")
                inviter.optString("inviter") == user.getString("id") -> error(400, "不能绑定自己邀请的好友")
                else -> {
                    user.put("inviter", inviter.getString("id")).put("invitedAt", now("yyyy-MM-dd HH:mm"))
                        .put("invitedSeq", System.nanoTime())
                    json(JSONObject().put("bindStatus", "绑定成功"))
                }
            }
        }
    }
    route("GET", "invitation/inviter") {
        signedIn(it) { user -> json(inviterOf(user)?.let { inviter -> inviterCard(inviter) } ?: JSONObject.NULL) }
    }
}

private fun now(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

private fun Backend.inviteCode(user: JSONObject) = "YQ" + user.getString("id")

private fun Backend.byCode(code: String): JSONObject? = users().firstOrNull { inviteCode(it).equals(code.trim(), true) }

private fun Backend.users(): List<JSONObject> = table("users").let { t -> t.keys().asSequence().map { t.getJSONObject(it) }.toList() }

private fun Backend.inviterOf(user: JSONObject): JSONObject? = user.optString("inviter").takeIf { it.isNotEmpty() }?.let { table("users").optJSONObject(it) }

/** Friends who bound my code, the latest first. */
private fun Backend.children(user: JSONObject) =
    users().filter { it.optString("inviter") == user.getString("id") }.sortedByDescending { it.optLong("invitedSeq") }

/** Friends of my friends. */
private fun Backend.fans(user: JSONObject) = children(user).flatMap { children(it) }

/** The highest item level of the user's game (GamePart's "games" table). */
private fun Backend.maxLevel(user: JSONObject) = table("games").optJSONObject(user.getString("id"))?.optInt("maxLevel", 1) ?: 1

private fun Backend.profits(user: JSONObject): JSONArray = table("profits").optJSONArray(user.getString("id")) ?: JSONArray()

private fun Backend.invitee(user: JSONObject) = JSONObject().put("id", user.getString("id")).put("nickname", user.getString("nickname"))
    .put("avatar", user.getString("avatar")).put("phone", user.optString("phone")).put("isIdentified", user.optBoolean("isIdentified"))
    .put("maxLevel", maxLevel(user).toString()).put("registerAt", user.optString("invitedAt"))

/** A user as an inviter card; contacts only where the user lets invitees see them. */
private fun Backend.inviterCard(user: JSONObject): JSONObject {
    val visible = user.optString("isInviteeVisible", "1") != "0"
    fun contact(key: String) = if (visible) user.optString(key).ifEmpty { null } else null
    return JSONObject().put("nickname", user.getString("nickname")).put("avatar", user.getString("avatar"))
        .put("phone", user.opt("phone") ?: JSONObject.NULL).put("isIdentified", user.optBoolean("isIdentified"))
        .put("maxLevel", maxLevel(user)).put("age", user.optString("age").ifEmpty { null } ?: JSONObject.NULL)
        .put("qq", contact("qq") ?: JSONObject.NULL).put("wx", contact("wx") ?: JSONObject.NULL)
}

/** Items rows[next until next + PAGE], with the cursor of the following page ("" after the last). */
private fun pageOf(rows: JSONArray, next: String?): MockResponse {
    val from = next?.toIntOrNull() ?: 0
    val items = JSONArray()
    for (i in from until minOf(rows.length(), from + PAGE)) items.put(rows.get(i))
    val following = from + PAGE
    return json(JSONObject().put("items", items).put("next", if (following < rows.length()) following.toString() else ""))
}

private fun Backend.teamIndex(user: JSONObject): JSONObject {
    val children = children(user)
    val profits = profits(user)
    val today = (0 until profits.length()).map { profits.getJSONObject(it) }.firstOrNull { it.optString("date") == now("yyyy-MM-dd") }
    val total = (0 until profits.length()).sumOf { profits.getJSONObject(it).optString("profit").toBigDecimalOrNull() ?: 0.toBigDecimal() }
    val (target, rate) = STAGES.firstOrNull { total < it.first.toBigDecimal() } ?: STAGES.last()
    val percent = minOf(100, (total * 100.toBigDecimal() / target.toBigDecimal()).toInt())
    val stage = JSONObject().put("percent", percent).put("percentText", "$percent%").put("rate", rate)
        .put("rateText", "当前分成比例").put("profit", total.setScale(2, RoundingMode.HALF_UP).toPlainString()).put("target", target)
    val inviter = inviterOf(user)?.let {
        JSONObject().put("avatar", it.getString("avatar")).put("nickname", it.getString("nickname")).put("desc", "邀请码 <b>${inviteCode(it)}</b>")
    }
    return JSONObject().put("memberCount", children.size + fans(user).size)
        .put("newMemberAvatars", JSONArray(children.take(3).map { it.getString("avatar") }))
        .put("todayProfit", today?.optString("profit") ?: "0.00").put("todayDirectProfit", today?.optString("directProfit") ?: "0.00")
        .put("todaySpreadProfit", today?.optString("spreadProfit") ?: "0.00")
        .put("stage", stage).put("h5Rule", url + "h5/pages/team-rule.html").put("inviter", inviter ?: JSONObject.NULL)
}
