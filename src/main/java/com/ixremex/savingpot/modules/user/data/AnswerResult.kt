/*
 * Parcelable result with a Double coin; timeText and error may each be null.
 */
package com.ixremex.savingpot.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerResult(
    val coin: Double,
    val timeText: String?,
    val error: AnswerError?
) : Parcelable
