package com.ixremex.savingpot.modules.user.data

/**
 * answers is a var, so the list can be replaced after construction.
 */
data class Questions(
    val id: String,
    val question: String,
    val isSingle: Int,
    var answers: List<AnswerItem>
)
