/*
 * Parcelable pairing of a num string with a mutable list of error items.
 */
package com.ixremex.savingpot.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerError(
    val num: String,
    val items: MutableList<AnswerErrorItem>
) : Parcelable
