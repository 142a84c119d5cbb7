/*
 * Groups stateless text helpers for display and input checks, mostly following Polish conventions
 * for plurals, diacritics, phone numbers and postal codes.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import org.apache.commons.lang3.StringUtils

object FormatUtils {

    private val searchList = arrayOf("ą", "ć", "ę", "ł", "ń", "ó", "ś", "ż", "ź")
    private val replacementList = arrayOf("a", "c", "e", "l", "n", "o", "s", "z", "z")

    fun displyStringArray(strings: List<String>?): String {
        var sb = ""
        // indexOf finds the first equal item, so a repeated last item still gets a trailing
        // newline; the final trim removes it. A null list gives an empty string.
        strings?.forEach { sb += "$it${if (strings.indexOf(it) != strings.size - 1) "\n" else ""}" }
        return sb.trim()
    }

    fun odmiana(liczba: Int, pojedyncza: String, mnoga: String, mnoga_dopelniacz: String): String {
        if (liczba == 1) {
            return pojedyncza
        }
        val last_digit = liczba % 10
        val last_two_digits = liczba % 100

        // E.g. 3 → mnoga; 5 → mnoga_dopelniacz; 12 → last two digits in 12..14 → mnoga_dopelniacz;
        // 22 → last digit 2 → mnoga; 0 → mnoga_dopelniacz.
        return if (last_digit > 4 || last_digit < 2 || 12 <= last_two_digits && last_two_digits < 15) {
            mnoga_dopelniacz
        } else {
            mnoga
        }
    }

    fun removePolishSigns(text: String?): String = if (text != null) {
        // Input is lowercased first, so the lists only need lowercase letters and the result is
        // always lowercase.
        StringUtils.replaceEach(text.lowercase(), searchList, replacementList)
    } else ""

    fun validatePhoneNumber(phoneNumber: String): Boolean {
        // "(+48)" is removed before "+48"; in the other order "()" would remain. E.g. "+48 600 100
        // 200" → "600100200", which is nine digits not starting with 0 → true.
        val prepared = phoneNumber.trim()
            .replace(" ", "")
            .replace("(+48)", "")
            .replace("+48", "")

        if (prepared.toLongOrNull() == null) {
            return false
        }

        if (prepared.length != 9) {
            return false
        }

        if (prepared.startsWith("0")) {
            return false
        }
        return true
    }

    fun getZipCode(zipCodeStr: String) =
        if (zipCodeStr.let { it.length == 5 && !it.contains("-") }) {
            zipCodeStr.substring(0, 2) + "-" + zipCodeStr.substring(2, 5)
        } else zipCodeStr

    /**
     * Resizes only the part before the first comma (in dp, since dip is true), e.g. "12" in
     * "12,99", or the whole text when it has no comma. The same instance is modified and returned.
     */
    fun createSpannablePrice(text: SpannableString, spanHeightDp: Int): SpannableString {
        text.run {
            setSpan(
                AbsoluteSizeSpan(spanHeightDp, true),
                0,
                text.takeWhile { it != ',' }.length,
                0
            )
        }
        return text
    }
}
