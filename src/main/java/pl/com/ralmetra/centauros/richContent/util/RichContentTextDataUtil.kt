/*
 * Joins each item's spannable with ". " between them, and gives an empty string for an empty list.
 */
package pl.com.ralmetra.centauros.richContent.util

import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

fun List<RichContentTextData>.joinText(): String = joinToString(separator = ". ") { it.spannable }
