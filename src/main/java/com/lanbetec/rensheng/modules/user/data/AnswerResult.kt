/*
 * Parcelable result holding a coin Double, with timeText and error both nullable.
 */
package com.lanbetec.rensheng.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerResult(
    val coin:Double,
    val timeText:String?,
        val error: AnswerError?
): Parcelable
