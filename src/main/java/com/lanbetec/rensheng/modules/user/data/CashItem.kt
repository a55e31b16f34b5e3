package com.lanbetec.rensheng.modules.user.data

data class CashItem(val value: String) {
    /**
     * Kept out of the constructor, so equality and copy ignore the selection state.
     */
    var isSelected:Boolean = false
}
