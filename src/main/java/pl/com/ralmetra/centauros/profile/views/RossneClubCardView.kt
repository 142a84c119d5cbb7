/*
 * Shows a club card whose description and button texts are chosen by membership state. The member
 * description adds one character after the resource text.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import pl.com.ralmetra.centauros.R

class RossneClubCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_rossne_club, this)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the stored view when there is one; otherwise searches the hierarchy and stores the
     * result.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun setClubState(inClub: Boolean) {
        // The member description is the resource string, one space, then the code point turned
        // into one or two chars by Character.toChars and wrapped in a String.
        if (inClub) {
            (findCachedView(R.id.description) as TextView).text =
                String.format(
                    "%s %s", context.getString(R.string.rossne_club_text_in_button),
                    (String(Character.toChars(0x1F600)))
                )

            (findCachedView(R.id.buttonRossne) as MaterialButton)
                .setText(R.string.ralmetra_club_text_in_button_button)
        } else {
            (findCachedView(R.id.description) as TextView)
                .setText(R.string.rossne_club_text_out_button)

            (findCachedView(R.id.buttonRossne) as MaterialButton)
                .setText(R.string.rossne_club_text_out_button_button)
        }
        // Made visible for both states, after both texts are written.
        visibility = View.VISIBLE
    }
}
