/*
 * Parcelable answer choice holding id, answer text and an is_right Int, nested inside
 * AnswerErrorItem.
 */
package com.lanbetec.rensheng.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerItemNew(
        val id: String,
        val answer:String,
        val is_right:Int
):Parcelable{

}
