/*
 * The backend stand-in's main-module endpoints: the message box. A user's box starts with a welcome message.
 */
package stubs.backend

import org.json.JSONArray
import stubs.backend.Backend.Companion.error
import stubs.backend.Backend.Companion.json
import org.json.JSONObject

fun Backend.installMain() {
    fun messages(user: JSONObject): JSONArray = table("messages").optJSONArray(user.getString("id"))
        ?: JSONArray().put(
            JSONObject().put("id", 1).put("title", "欢迎").put("content", "欢迎来到成长，合成物品让金币涨起来。")
                .put("createdAt", "2026-01-01 00:00").put("url", url + "h5/pages/protocol.html").put("image", JSONObject.NULL)
                .put("isRead", 0)
        ).also { table("messages").put(user.getString("id"), it) }

    route("GET", "user/message/list") { call ->
        signedIn(call) { user ->
            // Pages of ten, the cursor being the index of the next message.
            val all = messages(user)
            val from = call.fields["next"]?.toIntOrNull() ?: 0
            val items = JSONArray()
            for (i in from until minOf(from + 10, all.length())) items.put(all.get(i))
            val next = if (from + 10 < all.length()) (from + 10).toString() else ""
            json(JSONObject().put("items", items).put("next", next))
        }
    }
    route("POST", "user/message/read") { call ->
        signedIn(call) { user ->
            val all = messages(user)
            val id = call.fields["id"]?.toIntOrNull()
            val message = (0 until all.length()).map { all.getJSONObject(it) }.firstOrNull { it.getInt("id") == id }
                ?: return@signedIn error(404, "消息不存在")
            message.put("isRead", 1)
            json(JSONObject())
        }
    }
}
