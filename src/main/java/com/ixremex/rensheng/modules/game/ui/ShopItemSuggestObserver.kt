/*
 * Turns an observed item id into the matching ShopItem and posts it to Game.itemSuggest.
 */
package com.ixremex.rensheng.modules.game.ui

import androidx.lifecycle.Observer
import com.ixremex.rensheng.modules.game.Game
import com.ixremex.rensheng.modules.game.data.ShopItem

class ShopItemSuggestObserver<T> : Observer<T> {
    override fun onChanged(it: T) {
        val itemId = (it as Number).toInt()
        val index = Game.shopItems.value?.indexOfFirst { item -> item.itemId == itemId }
        // With no shop list or no match, null is posted: indexOfFirst gives -1, and getOrNull(-1)
        // returns null.
        Game.itemSuggest.postValue(Game.shopItems.value?.getOrNull(index ?: -1))
    }
}
