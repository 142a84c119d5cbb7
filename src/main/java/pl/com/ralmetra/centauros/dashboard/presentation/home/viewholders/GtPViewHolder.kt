/*
 * Draws the game card on the dashboard from a GtPDashboardElement. It paints a background gradient
 * from the element's two colours and resets a few views to a baseline. It then picks the logo, the
 * state image, the texts and the button label from the element's gtpGameState. Taps on the card
 * and taps on its button both go to onItemClick with the same element.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardGtpBinding
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState

class GtPViewHolder(
    val binding: HolderDashboardGtpBinding,
    val gradientMapper: GradientMapper
) : RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<GtPDashboardElement> {

    override fun bind(gtPDashboardElement: GtPDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        with(binding) {

            // GradientMapper turns the element's first and second colour into the drawable that
            // becomes the card background.
            cardBackground.background = gradientMapper.map(
                gtPDashboardElement.gradientFirstColor,
                gtPDashboardElement.gradientSecondColor
            )

            // This baseline hides the confetti and dollar graphics and shows the state image and
            // the button before the switch. A holder recycled from another state therefore starts
            // clean, and each branch turns on only what it needs. Every named branch sets
            // imageLogo and textTop itself.
            confetti.hide()
            dolars.hide()
            stateImage.show()
            button2.show()
            cardBackground.background = gradientMapper.map(
                gtPDashboardElement.gradientFirstColor,
                gtPDashboardElement.gradientSecondColor
            )
            when (gtPDashboardElement.gtpGameState) {
                GtpGameState.NEW_GAME -> {
                    imageLogo.invisible()
                    stateImage.setImageResource(R.drawable.gtp_logo)
                    dolars.show()
                    textTop.hide()

                    // A gameDescription from the element is rendered as HTML and takes precedence.
                    // When it is null, the text of gtp_dashboard_new_game_desc is used instead.
                    if (gtPDashboardElement.gameDescription != null) {
                        textBottom.setHtmlText(gtPDashboardElement.gameDescription)
                    } else {
                        textBottom.setHtmlText(root.context.getString(R.string.gtp_dashboard_new_game_desc))
                    }

                    button2.text = "Biorę udział"
                }

                GtpGameState.SUMMARY -> {
                    imageLogo.invisible()
                    stateImage.setImageResource(R.drawable.gtp_logo)
                    dolars.show()
                    textTop.show()
                    // textTop is shown but emptied, which clears a title left by a WINING or
                    // LOSING bind on this recycled view.
                    textTop.text = ""

                    textBottom.setHtmlText("Sprawdź, jak Ci poszło!")
                    button2.text = "Sprawdzam ranking"
                }

                GtpGameState.WINING -> {
                    imageLogo.show()
                    stateImage.setImageResource(R.drawable.gtp_trophy)
                    // WINING is the only branch that shows the confetti, and it leaves the dollars
                    // hidden from the baseline.
                    confetti.show()
                    textTop.show()
                    textTop.setText(R.string.gtp_dashboard_wining_title)
                    // In WINING and LOSING, textBottom gets the resource text as plain text, not
                    // through setHtmlText as in the other states.
                    textBottom.text = root.context.getString(R.string.gtp_dashboard_wining_desc)
                    button2.text = "Sprawdzam ranking"
                }
                GtpGameState.LOSING -> {
                    imageLogo.show()
                    stateImage.setImageResource(R.drawable.gtp_game_lost_icon)
                    dolars.show()
                    textTop.show()
                    textTop.setText(R.string.gtp_dashboard_losing_title)
                    textBottom.text = root.context.getString(R.string.gtp_dashboard_losing_desc)
                    button2.text = "Sprawdzam ranking"
                }
                GtpGameState.OPEN_QUESTION -> {
                    imageLogo.invisible()
                    stateImage.setImageResource(R.drawable.gtp_logo)
                    dolars.show()
                    textTop.show()
                    textTop.text = ""

                    textBottom.setHtmlText(root.context.getString(R.string.gtp_dashboard_open_question_desc))
                    button2.text = "Odpowiadam na pytanie"
                }
                else -> {
                    imageLogo.hide()
                    stateImage.hide()
                    confetti.hide()
                    button2.hide()
                }
            }
            // Both listeners are set on every bind, so a recycled holder passes its current
            // element to onItemClick.
            root.setOnClickListener {
                onItemClick.invoke(gtPDashboardElement)
            }
            button2.setOnClickListener {
                onItemClick.invoke(gtPDashboardElement)
            }
        }
    }
}
