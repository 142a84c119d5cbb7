/*
 * Turns text-change values into Strings so distinctUntilChanged compares their contents.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments

object TextToStringMapper : (CharSequence) -> String {
    override fun invoke(text: CharSequence): String = text.toString()
}
