/*
 * Holds an id and answer text, plus mutable selection state.
 */
package com.ixremex.savingpot.modules.user.data

data class AnswerItem(
    val id: String,
    val answer: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these.
     */
    var isSelected: Boolean = false
    var index: Int = 0
}
