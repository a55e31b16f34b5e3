/*
 * Answer choice whose index and isSelected sit outside the constructor, so equals, hashCode and
 * copy ignore them.
 */
package com.lanbetec.rensheng.modules.user.data

data class AnswerItem(
        val id: String,
        val answer: String
) {

    var index = 0

    var isSelected = false

}
