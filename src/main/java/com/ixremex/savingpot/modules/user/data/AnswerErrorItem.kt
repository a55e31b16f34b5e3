/*
 * Parcelable question record: id, reassignable question text, answer options and an options
 * string.
 */
package com.ixremex.savingpot.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerErrorItem(
    val id: String,
    var question: String,
    val answers: List<AnswerItemNew>,
    val options: String
) : Parcelable
