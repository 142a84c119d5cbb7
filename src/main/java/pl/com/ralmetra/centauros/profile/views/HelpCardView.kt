/*
 * Shows loyalty-card details (message, points label and amount) and an optional button that opens
 * the card's URL in another app. Nothing is filled in at construction. showLoyaltyCard sets every
 * field and then makes the card visible, so it can be called again to refresh the card.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.profile.model.LoyaltyCard

class HelpCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_profile_help, this)
    }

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

    fun showLoyaltyCard(loyaltyCard: LoyaltyCard) {
        (findCachedView(R.id.description) as TextView)?.text = loyaltyCard.csrMessage
        (findCachedView(R.id.pointsLabel) as TextView)?.text =
            (findCachedView(R.id.pointsLabel) as TextView).context.getString(R.string.loyalty_card_points_label) + "\uD83D\uDC4F"
        (findCachedView(R.id.points) as TextView)?.text = loyaltyCard.amount
        // A null or empty button label hides the button; csrUrl is not checked here, so a label
        // shows the button whatever the URL holds.
        if (loyaltyCard.csrButton.isNullOrEmpty()) {
            (findCachedView(R.id.csr_button) as MaterialButton)
                ?.also { it.hide() }
        } else {
            (findCachedView(R.id.csr_button) as MaterialButton)?.also {
                it.show()
            }

            (findCachedView(R.id.csr_button) as Button).text = loyaltyCard.csrButton
            (findCachedView(R.id.csr_button) as MaterialButton).setOnClickListener {
                try {
                    // Uri.parse and startActivity both run inside the try, so a parse failure or a
                    // missing handler app ends in the toast instead of a crash.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(loyaltyCard.csrUrl))
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error_csr_button, Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
        }
        // Visibility is set last, after every field holds this loyalty card's data.
        this.setVisibility(View.VISIBLE)
    }
}
