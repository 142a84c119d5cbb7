/*
 * Shows a card with a gradient background and one button. The button's label depends on whether a
 * service is enabled, and both labels open the same data-profile activity.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.common.ui.drawables.GradientFactory
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity

class RGoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Declared before init, so it is already null when init's lookup runs, and the view cached
     * there is kept.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        this.inflateLayout(R.layout.view_rgo_profile_card, true)
        (findCachedView(R.id.rgo_card_background) as ConstraintLayout).background = GradientFactory()
            .create("#bc085a", "#c8102e")
    }

    fun setupCard(isServiceEnabled: Boolean) {
        // Each call picks one of two fixed labels and replaces the click listener, so it can be
        // called again when the flag changes.
        if (isServiceEnabled) {
            (findCachedView(R.id.rgo_card_button) as Button).text = "Sprawdź historię zakupów"
        } else {
            (findCachedView(R.id.rgo_card_button) as Button).text = "Włączam usługę"
        }

        (findCachedView(R.id.rgo_card_button) as MaterialButton).setOnClickListener {
            context.startActivity(RalmetraGoDataProfileActivity.prepareIntent(context))
        }

    }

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
}
