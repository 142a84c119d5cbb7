/*
 * dp scales a number by display density, truncating the result. extractStrike returns the last run
 * of digits in a string ("a3b12" gives 12), or 0 if there is none.
 */
@file:JvmName("RichEditHelperKt")

package pl.com.ralmetra.centauros.amoya.helper

import android.content.Context

fun Int.dp(ctx: Context): Int =
    (this * ctx.resources.displayMetrics.density).toInt()

fun extractStrike(day: String?): Int =
    day?.takeIf { it.isNotBlank() }
        ?.let { Regex("""\d+""").findAll(it).lastOrNull()?.value?.toIntOrNull() }
        ?: 0
