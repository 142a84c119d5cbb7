package pl.com.ralmetra.centauros.basic.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class UlHandler : Html.TagHandler {
    internal var parent: String? = null
    internal var first = true
    internal var index = 1

    /**
     * Called for both the opening and closing tag. For li, `opening` is ignored, and `first`
     * alternates instead, so only every other li call adds a marker.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "ul") parent = "ul"
        else if (tag == "ol") {
            parent = "ol"
            if (opening) index = 1
        }

        // An li with no ul seen yet is numbered.
        if (tag == "li") {
            if (parent == "ul") {
                if (first) {
                    output.append("\n\u2022\t")
                    first = false
                } else {
                    first = true
                }
            } else {
                if (first) {
                    output.append("\n${index}.\t")
                    first = false
                    // index restarts at one whenever an ol opens.
                    index++
                } else {
                    first = true
                }

            }
        }
    }
}
