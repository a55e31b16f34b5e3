/*
 * Carries a payout result as strings; @Parcelize generates its Parcelable code so it can travel in
 * an Intent or Bundle.
 */
package com.lanbetec.rensheng.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashResult(
    val amount: String,
    val fee: String,
    val channel:String,
    val desc:String
): Parcelable
