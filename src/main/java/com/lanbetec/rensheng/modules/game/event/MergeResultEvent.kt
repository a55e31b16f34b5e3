/*
 * Holds an item id as an Int, compared by identity.
 */
package com.lanbetec.rensheng.modules.game.event

class MergeResultEvent(val itemId: Int)
