/*
 * Pairs one q_id string with a list of a_ids strings for an answer request.
 */
package com.lanbetec.rensheng.modules.user.data

data class AnswerReq(
    val q_id: String,
    val a_ids: List<String>
)
