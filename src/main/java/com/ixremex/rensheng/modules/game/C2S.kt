/*
 * Sends each client-to-server game command over the shared socket without waiting for a reply.
 * Each method wraps a fixed command name and its arguments in a Message and hands it to
 * MessageManager.send together with the payload's class, which Moshi needs to build the Message
 * adapter. Commands that take no argument send an empty string as their data. Nothing is returned:
 * any frame the server sends back reaches the callbacks registered with MessageManager, not these
 * methods.
 */
package com.ixremex.rensheng.modules.game

import com.ixremex.rensheng.modules.game.data.Message

object C2S {

    fun settle() {
        // The empty string is only a placeholder payload, so String is the class used for the
        // Message adapter.
        MessageManager.send(Message(cmd = "game.settle", data = ""), String::class.java)
    }

    fun collectFreeCoin() {
        MessageManager.send(Message(cmd = "game.collectFreeCoin", data = ""), String::class.java)
    }

    fun lotteryCollectTicket() {
        MessageManager.send(Message(cmd = "game.lotteryCollectTicket", data = ""), String::class.java)
    }

    fun lotteryDraw() {
        MessageManager.send(Message(cmd = "game.lotteryDraw", data = ""), String::class.java)
    }

    fun buy(itemId: Int) {
        // The boxed Integer class is passed because a Message type argument cannot be the
        // primitive int.
        MessageManager.send(Message(cmd = "game.buy", data = itemId), Int::class.javaObjectType)
    }

    fun recycle(position: Int) {
        MessageManager.send(Message(cmd = "game.recycle", data = position), Int::class.javaObjectType)
    }

    fun move(from: Int, to: Int) {
        // The two slots go out as a JSON array in the order [from, to].
        MessageManager.send(Message(cmd = "game.move", data = arrayOf(from, to)), Array<Int>::class.java)
    }

    fun mergeBasicItem(from: Int, to: Int) {
        MessageManager.send(Message(cmd = "game.mergeBasicItem", data = arrayOf(from, to)), Array<Int>::class.java)
    }

    fun mergeSuperItem(from: Int, to: Int) {
        MessageManager.send(Message(cmd = "game.mergeSuperItem", data = arrayOf(from, to)), Array<Int>::class.java)
    }

    fun mergeBonusItem(pos1: Int, pos2: Int, pos3: Int, pos4: Int, pos5: Int) {
        // The five positions are sent as one JSON array in argument order.
        MessageManager.send(Message(cmd = "game.mergeBonusItem", data = arrayOf(pos1, pos2, pos3, pos4, pos5)), Array<Int>::class.java)
    }

    fun bagInit() {
        MessageManager.send(Message(cmd = "game.bag", data = ""), String::class.java)
    }

    fun bagIn(position: Int) {
        MessageManager.send(Message(cmd = "game.bagIn", data = position), Int::class.javaObjectType)
    }

    fun bagOut(itemId: Int) {
        MessageManager.send(Message(cmd = "game.bagOut", data = itemId), Int::class.javaObjectType)
    }

    fun bagExpand() {
        MessageManager.send(Message(cmd = "game.bagExpand", data = ""), String::class.java)
    }

    fun bagExpandPrice() {
        MessageManager.send(Message(cmd = "game.bagExpandPrice", data = ""), String::class.java)
    }

    fun advertPlay(scene: Int) {
        MessageManager.send(Message(cmd = "game.advertPlay", data = scene), Int::class.javaObjectType)
    }

    fun advertCollect(logId: String) {
        MessageManager.send(Message(cmd = "game.advertCollect", data = logId), String::class.java)
    }

    fun shareSucceed(logId: String) {
        MessageManager.send(Message(cmd = "game.shareSucceed", data = logId), String::class.java)
    }

    fun capsuleOpen() {
        MessageManager.send(Message(cmd = "game.capsuleOpen", data = ""), String::class.java)
    }

}
