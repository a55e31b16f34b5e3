/*
 * Parcelable pairing a num string with its list of AnswerErrorItem entries.
 */
package com.lanbetec.rensheng.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerError(
        val num:String,
        val items: List<AnswerErrorItem>
): Parcelable
