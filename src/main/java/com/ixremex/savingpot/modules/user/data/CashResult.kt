/*
 * Carries amount, fee, channel and result texts as strings; @Parcelize generates the Parcelable
 * code so it can travel in an Intent or Bundle.
 */
package com.ixremex.savingpot.modules.user.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashResult(
        val amount: String,
        val fee: String,
        val channel: String,
        val resultText: String,
        val statusText: String
) : Parcelable
