/*
 * Wraps a typed payload under a cmd string, with an optional ext map that is null by default.
 */
package com.ixremex.rensheng.modules.game.data

data class Message<DataType>(val cmd: String, val data: DataType, val ext: Map<String, Any>? = null)
