/*
 * Game turns named messages from MessageManager into observable ChangedLiveData fields and LiveBus
 * events that other code can watch. All handlers are registered in the object's init block, which
 * runs the first time Game is accessed, not when init(context) is called. Most handlers just post
 * the payload to one field. "state.updated" spreads a map of keys over several Int fields through
 * stateMapping. "shop.updated" changes one entry of the shop array that an earlier "shop.init"
 * posted.
 */
package com.ixremex.rensheng.modules.game

import android.content.Context
import com.ixremex.rensheng.modules.game.data.AdvertInfo
import com.ixremex.rensheng.modules.game.data.AdvertPrompt
import com.ixremex.rensheng.modules.game.data.BagItem
import com.ixremex.rensheng.modules.game.data.CoinPrompt
import com.ixremex.rensheng.modules.game.data.GridItem
import com.ixremex.rensheng.modules.game.data.LotteryResult
import com.ixremex.rensheng.modules.game.data.LuckyItem
import com.ixremex.rensheng.modules.game.data.OfflineCoin
import com.ixremex.rensheng.modules.game.data.RewardPrompt
import com.ixremex.rensheng.modules.game.data.ShopItem
import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.ChangedLiveData
import java.math.BigDecimal

object Game {
    private var context: Context? = null

    /**
     * These three start at zero, so observers see a value before the first update, while fields
     * declared without an argument have none until their message arrives.
     */
    val coin = ChangedLiveData(BigDecimal.ZERO)
    val coinPrompt = ChangedLiveData<CoinPrompt>()
    val speed = ChangedLiveData(BigDecimal.ZERO)
    val delta = ChangedLiveData(BigDecimal.ZERO)

    val gridItems = ChangedLiveData<Array<GridItem>>()
    val shopItems = ChangedLiveData<Array<ShopItem>>()
    val itemSuggest = ChangedLiveData<ShopItem>()
    val offlineCoin = ChangedLiveData<OfflineCoin>()
    val advertPrompt = ChangedLiveData<AdvertPrompt>()
    val maxLevel = ChangedLiveData<Int>()
    val toast = ChangedLiveData<String>()
    val bagItems = ChangedLiveData<Array<BagItem>>()
    val bagExpandPrice = ChangedLiveData<BigDecimal>()
    val luckyItem = ChangedLiveData<LuckyItem>()
    val itemMaxLevel = ChangedLiveData<Int>()
    val itemSuggestItemId = ChangedLiveData<Int>()
    val itemMaxCanBuyItemId = ChangedLiveData<Int>()
    val bagCapacity = ChangedLiveData<Int>()
    val bagUsed = ChangedLiveData<Int>()
    val freeCoinSeconds = ChangedLiveData<Int>()
    val advertTicketCount = ChangedLiveData<Int>()
    /**
     * Counters seeded with 0 for the same reason; lotteryResult, humanRole and humanScene get no
     * handler below, so nothing here changes them.
     */
    val lotteryTicketCount = ChangedLiveData(0)
    val lotteryResult = ChangedLiveData<Int>()
    val humanRole = ChangedLiveData(0)
    val humanDays = ChangedLiveData(0)
    val humanScene = ChangedLiveData(0)
    val capsuleNumber = ChangedLiveData(0)
    val capsulePercent = ChangedLiveData(0)

    // Keys of "state.updated" messages and the live data each one updates
    private val stateMapping = mapOf(
        "item.maxLevel" to itemMaxLevel,
        "item.suggestItemId" to itemSuggestItemId,
        "item.maxCanBuyItemId" to itemMaxCanBuyItemId,
        "bag.capacity" to bagCapacity,
        "bag.used" to bagUsed,
        "freeCoin.seconds" to freeCoinSeconds,
        "advert.ticketCount" to advertTicketCount,
        "lottery.ticketCount" to lotteryTicketCount,
        "growth.capsulePercent" to capsulePercent,
        "growth.score" to humanDays
    )

    init {
        MessageManager.register<String>("toast") {
            toast.postValue(it)
        }

        MessageManager.register<Int>("kickout", Int::class.java) {

        }

        MessageManager.register<BigDecimal>("coin.updated") {
            this@Game.coin.postValue(it)
        }
        // A prompt goes out twice: once to LiveBus subscribers of the CoinPrompt type and once
        // through the coinPrompt field.
        MessageManager.register<CoinPrompt>("coin.prompt") {
            LiveBus.with<CoinPrompt>().postValue(it)
            coinPrompt.postValue(it)
        }
        MessageManager.register<BigDecimal>("speed.updated") {
            this@Game.speed.postValue(it)
        }
        // Keys missing from stateMapping are dropped, for example {"bag.used": 3, "x": 1} posts 3
        // to bagUsed and ignores x; note that "growth.score" feeds humanDays.
        MessageManager.register<Map<String, Int>>("state.updated", MessageManager.typeMapStringToInt) {
            it.forEach { (key: String, value: Int) ->
                if (stateMapping.containsKey(key)) {
                    stateMapping[key]?.postValue(value)
                }
            }
        }
        MessageManager.register<Array<GridItem>>("grid.init") {
            gridItems.postValue(it)
        }

        MessageManager.register<Array<GridItem>>("grid.updated") {
            gridItems.postValue(it)
        }
        MessageManager.register<Array<BagItem>>("bag.updated") {
            bagItems.postValue(it)
        }
        MessageManager.register<BigDecimal>("bag.expandPrice") {
            bagExpandPrice.postValue(it)
        }
        MessageManager.register<Array<ShopItem>>("shop.init") {
            shopItems.postValue(it)
        }
        // The payload is [itemId, value], for example [5, 1200] replaces the entry with itemId 5
        // by a copy whose second constructor argument is BigDecimal 1200; if no shop array has
        // been posted yet, the message does nothing.
        MessageManager.register<Array<Int>>("shop.updated", typeData = Array<Int>::class.java) {
            shopItems.value?.forEachIndexed { i: Int, item: ShopItem ->
                if (item.itemId == it[0]) {
                    val newItem = ShopItem(item.itemId, BigDecimal.valueOf(it[1].toLong()), item.online, item.recycle)
                    // The array is written in place and shopItems is not re-posted, so only
                    // itemSuggest tells observers about the change.
                    shopItems.value!![i] = newItem
                    itemSuggest.postValue(newItem)
                }
            }
        }
        MessageManager.register<RewardPrompt>("reward.prompt") {

        }
        MessageManager.register<AdvertPrompt>("advert.prompt") {
            LiveBus.with<AdvertPrompt>().postValue(it)
        }
        MessageManager.register<AdvertInfo>("advert.play") {
            LiveBus.with<AdvertInfo>().postValue(it)
        }
        // The "share" message carries an OfflineCoin payload and lands in offlineCoin.
        MessageManager.register<OfflineCoin>("share") {
            offlineCoin.postValue(it)
        }
        // The merge result is taken as the new maxLevel value.
        MessageManager.register<Int>("merge.result", Int::class.java) {
            maxLevel.postValue(it)
        }
        MessageManager.register<LuckyItem>("reward.luckyItem") {
            luckyItem.postValue(it)
        }

        // The Int result is wrapped in LotteryResult and sent only through LiveBus; the
        // lotteryResult field is not posted.
        MessageManager.register<Int>("lottery.result", Int::class.java) {
            LiveBus.with<LotteryResult>().postValue(LotteryResult(it))
        }
    }

    /**
     * Only stores the context; message handling already works before this call because
     * registration happens in the init block.
     */
    fun init(context: Context) {
        this.context = context
    }

    class GridUpdated : HashMap<String, GridItem>()
}
