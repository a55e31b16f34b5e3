/*
 * Pairs one q_id with a mutable list of a_ids strings.
 */
package com.ixremex.savingpot.modules.user.data

data class AnswerReq(val q_id: String, val a_ids: MutableList<String>)
