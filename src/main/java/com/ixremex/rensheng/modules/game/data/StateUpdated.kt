/*
 * Maps string keys to nullable integer values as a plain HashMap subclass.
 */
package com.ixremex.rensheng.modules.game.data

class StateUpdated : HashMap<String, Int?>()
