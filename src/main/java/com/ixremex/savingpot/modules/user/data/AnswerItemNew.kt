/*
 * Parcelable answer option carrying id, answer text and an is_right integer.
 */
package com.ixremex.savingpot.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerItemNew(
    val id: String,
    val answer: String,
    val is_right: Int
) : Parcelable
