/*
 * Parcelable question with id, text, AnswerItemNew answers and options; only question can be
 * reassigned.
 */
package com.lanbetec.rensheng.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerErrorItem(
        val id:String,
        var question:String,
        val answers:List<AnswerItemNew>,
        val options:String
): Parcelable
