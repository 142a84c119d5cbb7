/*
 * Shows a club card whose description and button text switch between two string-resource pairs by
 * membership state.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import pl.com.ralmetra.centauros.R

class RalmetraClubCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_club, this)
    }

    /**
     * Null until the first lookup, and init makes none, so the map is first built in setClubState.
     */
    private var viewCache: HashMap<Int, View?>? = null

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
        // Both branches set both texts, so each call fully overwrites the previous state in either
        // direction.
        if (inClub) {
            (findCachedView(R.id.description) as TextView)
                .setText(R.string.ralmetra_club_text_in_button)
            (findCachedView(R.id.buttonRalmetraClub) as MaterialButton)
                .setText(R.string.ralmetra_club_text_in_button_button)
        } else {
            (findCachedView(R.id.description) as TextView)
                .setText(R.string.ralmetra_club_text_out_button)
            (findCachedView(R.id.buttonRalmetraClub) as MaterialButton)
                .setText(R.string.ralmetra_club_text_out_button_button)
        }
        // Made visible for both states, after both texts are written.
        visibility = View.VISIBLE
    }
}
