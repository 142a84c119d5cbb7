package pl.com.ralmetra.centauros.filterV6

/**
 * Only the first character is changed and the rest is left as is, so "hello World" becomes "Hello
 * World".
 */
fun String.titleCase(): String = replaceFirstChar { it.titlecase() }
