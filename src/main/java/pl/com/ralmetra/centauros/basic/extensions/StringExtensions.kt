package pl.com.ralmetra.centauros.basic.extensions

import kotlin.text.Regex

fun String.removeEmotes(): String {
    return removeEmotesFromText(this)
}

private fun removeEmotesFromText(text: String): String {
    var textCopy = text
    // Each range holds whole surrogate pairs, so a supplementary emoji is removed as one code
    // point and no lone half is left behind.
    val regex =
        Regex("[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\u2600-\u26FF]|[\u2700-\u27BF]")
    textCopy = textCopy.replace(regex, "")
    return textCopy
}
