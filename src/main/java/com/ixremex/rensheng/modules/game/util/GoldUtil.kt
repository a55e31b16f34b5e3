/*
 * Shortens a BigDecimal for display by picking a unit suffix from the length of its string form,
 * always truncating rather than rounding.
 */
package com.ixremex.rensheng.modules.game.util

import java.math.BigDecimal

/**
 * 转换单位
 */
object GoldUtil {
    fun format(value: BigDecimal?): String {
        // A null value becomes the four-character string "null" and is returned as is. Any string
        // of six characters or fewer is also returned unchanged.
        var formatSum = value.toString()
        // Length counts every character of toString(), so a minus sign, a decimal point or an
        // exponent moves a value into a longer bucket.
        val length = formatSum.length
        if (0 <= length && length <= 6) {
            return formatSum
        }
        // Each length sets a power of ten and a scale that leave a few digits before the suffix.
        // For example, 1234567 has length 7 and becomes 1234.5k, and 123456789 becomes 123.45m.
        // Every length from 23 up uses ab with no decimals.
        when (length) {
            7 -> formatSum = value?.divide(BigDecimal.TEN.pow(3), 1, BigDecimal.ROUND_DOWN) .toString() + "k"
            8 -> formatSum = value?.divide(BigDecimal.TEN.pow(3), 0, BigDecimal.ROUND_DOWN).toString() + "k"
            9 -> formatSum = value?.divide(BigDecimal.TEN.pow(6), 2, BigDecimal.ROUND_DOWN) .toString() + "m"
            10 -> formatSum = value?.divide(BigDecimal.TEN.pow(6), 1, BigDecimal.ROUND_DOWN).toString() + "m"
            11 -> formatSum = value?.divide(BigDecimal.TEN.pow(6), 0, BigDecimal.ROUND_DOWN).toString() + "m"
            12 -> formatSum = value?.divide(BigDecimal.TEN.pow(9), 2, BigDecimal.ROUND_DOWN) .toString() + "b"
            13 -> formatSum = value?.divide(BigDecimal.TEN.pow(9), 1, BigDecimal.ROUND_DOWN) .toString() + "b"
            14 -> formatSum = value?.divide(BigDecimal.TEN.pow(9), 0, BigDecimal.ROUND_DOWN).toString() + "b"
            15 -> formatSum = value?.divide(BigDecimal.TEN.pow(12), 2, BigDecimal.ROUND_DOWN) .toString() + "t"
            16 -> formatSum = value?.divide(BigDecimal.TEN.pow(12), 1, BigDecimal.ROUND_DOWN) .toString() + "t"
            17 -> formatSum = value?.divide(BigDecimal.TEN.pow(12), 0, BigDecimal.ROUND_DOWN) .toString() + "t"
            18 -> formatSum = value?.divide(BigDecimal.TEN.pow(15), 2, BigDecimal.ROUND_DOWN) .toString() + "aa"
            19 -> formatSum = value?.divide(BigDecimal.TEN.pow(15), 1, BigDecimal.ROUND_DOWN) .toString() + "aa"
            20 -> formatSum = value?.divide(BigDecimal.TEN.pow(15), 0, BigDecimal.ROUND_DOWN) .toString() + "aa"
            21 -> formatSum = value?.divide(BigDecimal.TEN.pow(18), 2, BigDecimal.ROUND_DOWN) .toString() + "ab"
            22 -> formatSum = value?.divide(BigDecimal.TEN.pow(18), 1, BigDecimal.ROUND_DOWN) .toString() + "ab"
            else -> formatSum = value?.divide(BigDecimal.TEN.pow(18), 0, BigDecimal.ROUND_DOWN).toString() + "ab"
        }
        return formatSum
    }
}
