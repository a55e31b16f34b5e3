/*
 * Stand-in for the game server (part of the backend stand-in). game/login answers the address of a WebSocket on this
 * same server (ws://…/game/ws?code=…) and a code naming the signed-in user; each socket opened there is one game
 * session of that user, in the frames of the app's MessageManager: to the app "<2-digit cmd length><cmd><JSON data>",
 * from the app {"cmd":…,"data":…}. Plain rules, on a board of 12 slots kept per user in the db (table "games"), so
 * that a reconnect sees it:
 * - item n costs 100·2^(n-1) coins, a tenth of that more for each one bought already (`shop.updated` tells the new
 *   price), earns 2^(n-1) coins a second on the board, and pays back half its first price when recycled; coins
 *   accrue by the board's speed while a session is open; on opening, the coins of the time away (at most 2 hours)
 *   are credited and offered again for a share (`share`);
 * - buy puts the item in the first free slot (not enough coins → `advert.prompt` scene 1; only items up to
 *   maxLevel-2 can be bought; the suggested one is maxLevel-3); two equal items merge into one of the next level
 *   (mergeSuperItem for level 38, mergeBasicItem below), adding its level to the growth score; move swaps two slots;
 *   bagIn/bagOut move items between the board and a bag of limited capacity, which can be expanded for 1000 coins a
 *   slot; free coins (a minute of speed, at least 100) every 2 minutes;
 * - the lucky wheel: a draw costs a lottery ticket and answers the prize (`lottery.result`, drawn by lotteryPrize):
 *   1–6 coins (1, 2, 2, 5, 5 or 10 times a minute of speed, at least 100 a time; `coin.prompt` type 7), 7/8 five or
 *   eight hours of age (24 hours make a day of growth score), 9/10 a box that a video (scene 3) opens for 5 or 10
 *   times those coins; collectTicket hands out a video (scene 4);
 * - advertPlay hands out an ad (`advert.play`); advertCollect of it pays the scene's reward once (scene 1: the coins
 *   the prompt offered; 3: the box; 4: five lottery tickets; 5: growth); shareSucceed pays the offline coins once more.
 * HTTP: game/handbook lists the items the user has reached (1 to the highest level), game/rank the players by coins
 * (the first 50) and the user's own entry.
 * A command that breaks a rule is answered with a `toast` (and, where the app moved something already, the board as
 * it is). advert/event (the ad SDK's event reports, TTAd) is kept in the table "advertEvents".
 */
package stubs.backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubs.backend.Backend.Companion.error
import stubs.backend.Backend.Companion.json
import java.math.BigDecimal
import java.util.UUID
import kotlin.random.Random

/** The game server's clock, in milliseconds (a test may fix it so that no coins accrue while it runs). */
var gameClock: () -> Long = { System.currentTimeMillis() }

/** The lucky wheel's next prize, 1 to 10 (a test may fix it). */
var lotteryPrize: () -> Int = { Random.nextInt(1, 11) }

fun Backend.installGame() {
    route("GET", "game/login") { call ->
        signedIn(call) { user ->
            val code = UUID.randomUUID().toString().replace("-", "")
            table("gameCodes").put(code, user.getString("id"))
            json(JSONObject().put("dsn", url.replaceFirst("http", "ws") + "game/ws?code=" + code).put("code", code))
        }
    }
    route("GET", "game/ws") { call ->
        val uid = call.fields["code"]?.let { table("gameCodes").optString(it, null) } ?: return@route error(401, "请先登录")
        MockResponse().withWebSocketUpgrade(GameSession(this, uid))
    }
    route("GET", "game/handbook") { call ->
        signedIn(call) { user ->
            val maxLevel = table("games").optJSONObject(user.getString("id"))?.getInt("maxLevel") ?: 1
            json(JSONArray((1..maxLevel).map {
                JSONObject().put("id", it).put("name", GameSession.NAMES[it - 1])
                    .put("desc", "每秒产出${GameSession.online(it)}金币")
                    .put("obtains", if (it == 1) "获得方式：商店购买" else "获得方式：两个Lv.${it - 1}${GameSession.NAMES[it - 2]}合成")
            }))
        }
    }
    route("GET", "game/rank") { call ->
        signedIn(call) { user ->
            val games = table("games")
            val users = table("users")
            val entry = { id: String, rank: Int ->
                val u = users.getJSONObject(id)
                val g = games.optJSONObject(id)
                JSONObject().put("id", id).put("nickname", u.getString("nickname")).put("avatar", u.getString("avatar"))
                    .put("desc", "最高 Lv.${g?.getInt("maxLevel") ?: 1}").put("rank", rank)
                    .put("coin", g?.getString("coin")?.toDouble() ?: 0.0)
            }
            val ranked = games.keys().asSequence().filter { users.has(it) }
                .sortedByDescending { BigDecimal(games.getJSONObject(it).getString("coin")) }.toList()
            val self = user.getString("id")
            json(JSONObject().put("self", entry(self, ranked.indexOf(self) + 1))
                .put("rank", JSONArray(ranked.take(50).mapIndexed { i, id -> entry(id, i + 1) })))
        }
    }
    route("POST", "advert/event") { call ->
        signedIn(call) {
            table("advertEvents").append(call.fields["logId"].orEmpty(), call.fields["event"])
            json(JSONObject())
        }
    }
}

/** One open socket of one user's game. */
class GameSession(private val backend: Backend, private val uid: String) : WebSocketListener() {
    private lateinit var socket: WebSocket

    private val game: JSONObject
        get() = backend.table("games").optJSONObject(uid) ?: JSONObject()
            .put("coin", "500").put("grid", JSONArray(List(SLOTS) { if (it < 2) 1 else 0 }))
            .put("bag", JSONObject()).put("capacity", 5).put("maxLevel", 1).put("score", 0)
            .put("freeCoinAt", 0L).put("tickets", 0).put("adTickets", 10).put("logs", JSONObject())
            .also { backend.table("games").put(uid, it) }

    override fun onOpen(webSocket: WebSocket, response: Response): Unit = synchronized(backend) {
        socket = webSocket
        val g = game
        val now = gameClock()
        val away = if (g.has("lastSeen")) minOf(now - g.getLong("lastSeen"), 2 * 3600 * 1000L) / 1000 else 0L
        g.remove("lastSeen")
        g.put("coinAt", now)
        send("grid.init", grid(g))
        send("shop.init", JSONArray((1 until MAX_LEVEL).map {
            JSONObject().put("itemId", it).put("price", price(g, it).toString()).put("online", online(it).toString())
                .put("recycle", recycle(it).toString())
        }))
        val offline = speed(g).multiply(BigDecimal.valueOf(away))
        if (offline.signum() > 0) {
            addCoin(g, offline)
            val logId = log(g, "share", offline)
            send("share", JSONObject().put("logId", logId).put("coin", offline.toString())
                .put("desc", "离线期间获得${offline}金币，分享后再得一份"))
        }
        sendCoin(g)
        send("speed.updated", speed(g).toString())
        sendState(g, *STATE_KEYS)
    }

    override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(backend) {
        val message = JSONObject(text)
        val data = message.opt("data")
        val g = game
        settle(g)
        when (message.getString("cmd")) {
            "game.buy" -> buy(g, (data as Number).toInt())
            "game.move" -> (data as JSONArray).let { move(g, it.getInt(0), it.getInt(1)) }
            "game.mergeBasicItem" -> (data as JSONArray).let { merge(g, it.getInt(0), it.getInt(1), false) }
            "game.mergeSuperItem" -> (data as JSONArray).let { merge(g, it.getInt(0), it.getInt(1), true) }
            "game.recycle" -> recycle(g, (data as Number).toInt())
            "game.bag" -> {
                send("bag.updated", JSONArray(g.getJSONObject("bag").let { bag -> bag.keys().asSequence().map { bagItem(it.toInt(), bag.getInt(it)) }.toList() }))
                sendState(g, "bag.capacity", "bag.used")
            }
            "game.bagIn" -> bagIn(g, (data as Number).toInt())
            "game.bagOut" -> bagOut(g, (data as Number).toInt())
            "game.bagExpandPrice" -> send("bag.expandPrice", expandPrice(g).toString())
            "game.bagExpand" -> bagExpand(g)
            "game.collectFreeCoin" -> collectFreeCoin(g)
            "game.lotteryDraw" -> lotteryDraw(g)
            "game.lotteryCollectTicket" -> advertPlay(g, 4)
            "game.advertPlay" -> advertPlay(g, (data as Number).toInt())
            "game.advertCollect" -> advertCollect(g, data.toString())
            "game.shareSucceed" -> shareSucceed(g, data.toString())
            "game.settle" -> sendCoin(g)
        }
        Unit
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        left()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = left()

    private fun left(): Unit = synchronized(backend) {
        val g = game
        if (!g.has("lastSeen")) {
            settle(g)
            g.put("lastSeen", gameClock())
        }
    }

    private fun buy(g: JSONObject, itemId: Int) {
        val slots = g.getJSONArray("grid")
        val slot = (0 until slots.length()).firstOrNull { slots.getInt(it) == 0 }
        val price = price(g, itemId)
        when {
            itemId < 1 || itemId > maxCanBuy(g) -> toast("不能购买该等级的物品")
            slot == null -> toast("格子已满，合成或回收后再买")
            coin(g) < price -> {
                g.put("offer", price.toString())
                send("advert.prompt", JSONObject().put("scene", 1).put("desc", "金币不足，看视频领取${price}金币").put("amount", price.toLong()))
            }
            else -> {
                addCoin(g, price.negate())
                slots.put(slot, itemId)
                val bought = g.optJSONObject("bought") ?: JSONObject().also { g.put("bought", it) }
                bought.put("$itemId", bought.optInt("$itemId") + 1)
                // The app reads this price as an Int; a higher one it gets with the next shop.init.
                price(g, itemId).takeIf { it <= BigDecimal(Int.MAX_VALUE) }?.let { send("shop.updated", JSONArray().put(itemId).put(it.toInt())) }
                boardChanged(g)
            }
        }
    }

    private fun lotteryDraw(g: JSONObject) {
        if (g.getInt("tickets") < 1) return toast("转盘券不足")
        g.put("tickets", g.getInt("tickets") - 1)
        sendState(g, "lottery.ticketCount")
        val prize = lotteryPrize()
        send("lottery.result", prize)
        when (prize) {
            in 1..6 -> {
                val amount = lotteryCoins(g).multiply(BigDecimal(intArrayOf(1, 2, 2, 5, 5, 10)[prize - 1]))
                addCoin(g, amount)
                sendCoin(g)
                send("coin.prompt", coinPrompt(amount, 7, if (prize == 1) "少量金币" else if (prize < 4) "中量金币" else if (prize < 6) "大量金币" else "海量金币"))
            }
            7, 8 -> {
                val hours = g.optInt("hours") + if (prize == 7) 5 else 8
                g.put("hours", hours % 24)
                g.put("score", g.getInt("score") + hours / 24)
                sendState(g, "growth.score")
            }
            else -> g.put("box", if (prize == 9) 5 else 10)
        }
    }

    private fun move(g: JSONObject, from: Int, to: Int) {
        val slots = g.getJSONArray("grid")
        if (from in 0 until SLOTS && to in 0 until SLOTS && from != to && slots.getInt(from) != 0) {
            val moving = slots.getInt(from)
            slots.put(from, slots.getInt(to))
            slots.put(to, moving)
        } else {
            toast("无法移动")
        }
        send("grid.updated", grid(g))
    }

    private fun merge(g: JSONObject, from: Int, to: Int, superItem: Boolean) {
        val slots = g.getJSONArray("grid")
        val itemId = if (from in 0 until SLOTS && to in 0 until SLOTS && from != to) slots.getInt(from) else 0
        if (itemId == 0 || slots.getInt(to) != itemId || itemId + 1 > MAX_LEVEL || (itemId + 1 == MAX_LEVEL) != superItem) {
            toast("无法合成")
            send("grid.updated", grid(g))
            return
        }
        slots.put(from, 0)
        slots.put(to, itemId + 1)
        g.put("score", g.getInt("score") + itemId + 1)
        g.put("maxLevel", maxOf(g.getInt("maxLevel"), itemId + 1))
        send("merge.result", g.getInt("maxLevel"))
        sendState(g, "item.maxLevel", "item.suggestItemId", "item.maxCanBuyItemId", "growth.score")
        boardChanged(g)
    }

    private fun recycle(g: JSONObject, position: Int) {
        val slots = g.getJSONArray("grid")
        val itemId = if (position in 0 until SLOTS) slots.getInt(position) else 0
        if (itemId == 0) return toast("这里没有物品")
        slots.put(position, 0)
        addCoin(g, recycle(itemId))
        boardChanged(g)
    }

    private fun bagIn(g: JSONObject, position: Int) {
        val slots = g.getJSONArray("grid")
        val itemId = if (position in 0 until SLOTS) slots.getInt(position) else 0
        when {
            itemId == 0 -> toast("这里没有物品")
            bagUsed(g) >= g.getInt("capacity") -> toast("仓库已满")
            else -> {
                slots.put(position, 0)
                val bag = g.getJSONObject("bag")
                bag.put("$itemId", bag.optInt("$itemId") + 1)
                send("bag.updated", JSONArray().put(bagItem(itemId, bag.getInt("$itemId"))))
                sendState(g, "bag.used")
                boardChanged(g)
                return
            }
        }
        send("grid.updated", grid(g))
    }

    private fun bagOut(g: JSONObject, itemId: Int) {
        val slots = g.getJSONArray("grid")
        val bag = g.getJSONObject("bag")
        val slot = (0 until slots.length()).firstOrNull { slots.getInt(it) == 0 }
        when {
            bag.optInt("$itemId") < 1 -> toast("仓库里没有这个物品")
            slot == null -> toast("格子已满")
            else -> {
                val count = bag.getInt("$itemId") - 1
                if (count == 0) bag.remove("$itemId") else bag.put("$itemId", count)
                slots.put(slot, itemId)
                send("bag.updated", JSONArray().put(bagItem(itemId, count)))
                sendState(g, "bag.used")
                boardChanged(g)
            }
        }
    }

    private fun bagExpand(g: JSONObject) {
        val price = expandPrice(g)
        if (coin(g) < price) return toast("金币不足")
        addCoin(g, price.negate())
        g.put("capacity", g.getInt("capacity") + 1)
        sendCoin(g)
        sendState(g, "bag.capacity")
    }

    private fun collectFreeCoin(g: JSONObject) {
        if (freeCoinSeconds(g) > 0) return toast("还没到领取时间")
        val amount = speed(g).multiply(BigDecimal(60)).max(BigDecimal(100))
        addCoin(g, amount)
        g.put("freeCoinAt", gameClock() + FREE_COIN_SECONDS * 1000L)
        sendCoin(g)
        send("coin.prompt", coinPrompt(amount, 1, "免费金币"))
        sendState(g, "freeCoin.seconds")
    }

    private fun advertPlay(g: JSONObject, scene: Int) {
        if (g.getInt("adTickets") < 1) return toast("今日视频次数已用完")
        g.put("adTickets", g.getInt("adTickets") - 1)
        if (scene == 3 && !g.has("box")) return toast("没有可开的宝箱")
        val amount = when (scene) {
            1 -> BigDecimal(g.optString("offer", "100"))
            3 -> lotteryCoins(g).multiply(BigDecimal(g.getInt("box")))
            4 -> BigDecimal(5)
            5 -> BigDecimal(24)
            else -> BigDecimal.ZERO
        }
        val logId = log(g, "advert.$scene", amount)
        send("advert.play", JSONObject().put("logId", logId).put("codeId", "reward-$scene").put("data", logId))
        sendState(g, "advert.ticketCount")
    }

    private fun advertCollect(g: JSONObject, logId: String) {
        val log = g.getJSONObject("logs").optJSONObject(logId)
        if (log == null || !log.getString("kind").startsWith("advert.")) return toast("奖励已领取")
        g.getJSONObject("logs").remove(logId)
        val amount = BigDecimal(log.getString("amount"))
        when (log.getString("kind")) {
            "advert.1" -> {
                addCoin(g, amount)
                sendCoin(g)
                send("coin.prompt", coinPrompt(amount, 1, "看视频奖励"))
            }
            "advert.3" -> {
                g.remove("box")
                addCoin(g, amount)
                sendCoin(g)
                send("coin.prompt", coinPrompt(amount, 3, "宝箱奖励"))
            }
            "advert.4" -> {
                g.put("tickets", g.getInt("tickets") + amount.toInt())
                sendState(g, "lottery.ticketCount")
            }
            "advert.5" -> {
                g.put("score", g.getInt("score") + amount.toInt())
                sendState(g, "growth.score")
            }
        }
    }

    private fun shareSucceed(g: JSONObject, logId: String) {
        val log = g.getJSONObject("logs").optJSONObject(logId)
        if (log == null || log.getString("kind") != "share") return toast("奖励已领取")
        g.getJSONObject("logs").remove(logId)
        val amount = BigDecimal(log.getString("amount"))
        addCoin(g, amount)
        sendCoin(g)
        send("coin.prompt", coinPrompt(amount, 2, "分享奖励"))
    }

    /** The board changed: the app gets it with the coins and the speed that follow from it. */
    private fun boardChanged(g: JSONObject) {
        send("grid.updated", grid(g))
        sendCoin(g)
        send("speed.updated", speed(g).toString())
    }

    private fun settle(g: JSONObject) {
        val now = gameClock()
        val seconds = (now - g.optLong("coinAt", now)) / 1000
        addCoin(g, speed(g).multiply(BigDecimal.valueOf(seconds)))
        g.put("coinAt", g.optLong("coinAt", now) + seconds * 1000)
    }

    private fun log(g: JSONObject, kind: String, amount: BigDecimal): String =
        UUID.randomUUID().toString().replace("-", "").also {
            g.getJSONObject("logs").put(it, JSONObject().put("kind", kind).put("amount", amount.toString()))
        }

    private fun coin(g: JSONObject) = BigDecimal(g.getString("coin"))
    private fun addCoin(g: JSONObject, amount: BigDecimal) = g.put("coin", coin(g).add(amount).toString())
    private fun sendCoin(g: JSONObject) = send("coin.updated", coin(g).toString())

    private fun speed(g: JSONObject): BigDecimal = g.getJSONArray("grid").let { slots ->
        (0 until slots.length()).map { slots.getInt(it) }.filter { it > 0 }.fold(BigDecimal.ZERO) { sum, id -> sum.add(online(id)) }
    }

    /** A price as it is now: the first price and a tenth of it for each one bought. */
    private fun price(g: JSONObject, itemId: Int): BigDecimal =
        price(itemId).multiply(BigDecimal(10 + (g.optJSONObject("bought")?.optInt("$itemId") ?: 0))).divide(BigDecimal(10))

    /** The wheel's unit of coins: a minute of speed, at least 100. */
    private fun lotteryCoins(g: JSONObject) = speed(g).multiply(BigDecimal(60)).max(BigDecimal(100))

    private fun maxCanBuy(g: JSONObject) = maxOf(1, g.getInt("maxLevel") - 2)
    private fun bagUsed(g: JSONObject) = g.getJSONObject("bag").let { bag -> bag.keys().asSequence().sumOf { bag.getInt(it) } }
    private fun expandPrice(g: JSONObject) = BigDecimal(1000L * g.getInt("capacity"))
    private fun freeCoinSeconds(g: JSONObject) = maxOf(0L, (g.getLong("freeCoinAt") - gameClock() + 999) / 1000).toInt()

    private fun sendState(g: JSONObject, vararg keys: String) = send("state.updated", JSONObject().also { state ->
        keys.forEach {
            state.put(it, when (it) {
                "item.maxLevel" -> g.getInt("maxLevel")
                "item.suggestItemId" -> maxOf(1, g.getInt("maxLevel") - 3)
                "item.maxCanBuyItemId" -> maxCanBuy(g)
                "bag.capacity" -> g.getInt("capacity")
                "bag.used" -> bagUsed(g)
                "freeCoin.seconds" -> freeCoinSeconds(g)
                "advert.ticketCount" -> g.getInt("adTickets")
                "lottery.ticketCount" -> g.getInt("tickets")
                else -> g.getInt("score")
            })
        }
    })

    private fun grid(g: JSONObject) = g.getJSONArray("grid").let { slots ->
        JSONArray((0 until slots.length()).map {
            JSONObject().put("itemId", slots.getInt(it)).put("position", it).put("birthAt", 0).put("ttl", 0)
        })
    }

    private fun toast(text: String) = send("toast", text)

    /** A string goes as a JSON string (so do coin amounts: the app reads BigDecimal from a string). */
    private fun send(cmd: String, data: Any) {
        socket.send("%02d".format(cmd.length) + cmd + (if (data is String) JSONObject.quote(data) else data.toString()))
    }

    companion object {
        const val SLOTS = 12
        const val MAX_LEVEL = 38
        const val FREE_COIN_SECONDS = 120

        private val STATE_KEYS = arrayOf("item.maxLevel", "item.suggestItemId", "item.maxCanBuyItemId", "bag.capacity",
            "bag.used", "freeCoin.seconds", "advert.ticketCount", "lottery.ticketCount", "growth.score")

        /** The items' names, by level. */
        val NAMES = listOf("奶瓶", "拨浪鼓", "摇摇椅", "ABC识字卡", "故事绘本", "唐诗三百首", "积木", "波板糖", "儿童手表", "铅笔盒",
            "尺子", "书包", "红领巾", "英语点读机", "新华字典", "乒乓球", "象棋", "钢琴", "游戏机gameboy", "飞机模型", "地球仪", "实验室物品",
            "显微镜", "篮球", "健身器材", "单车", "吉他", "游戏机ps2", "滑板车", "手机", "单反相机", "平板电脑", "机器人", "西装", "公文包",
            "笔记本电脑", "汽车", "退休证书")

        fun price(itemId: Int): BigDecimal = BigDecimal(100).multiply(BigDecimal(2).pow(itemId - 1))
        fun online(itemId: Int): BigDecimal = BigDecimal(2).pow(itemId - 1)
        fun recycle(itemId: Int): BigDecimal = price(itemId).divide(BigDecimal(2))

        private fun bagItem(itemId: Int, count: Int) = JSONObject().put("itemId", itemId).put("count", count)
        private fun coinPrompt(amount: BigDecimal, type: Int, desc: String) =
            JSONObject().put("change", amount.toString()).put("type", type).put("desc", desc)
    }
}
