/*
 * Shows one behavioral shopping mission as a list row, either as a compact teaser or as a full
 * hero card, never both. The bind method picks the variant from the mission's teaser data and
 * status. The hero branch loads the background image and colour and sets up the base view. The
 * mission status decides which single action button is visible. Every hero button sends the same
 * ActionOnlyElement to the caller's click callback.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderBehavioralMissionBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionBehavioralBaseView
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus

class MissionBehavioralViewHolder(
    val binding: ViewholderBehavioralMissionBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout against the parent and wraps it in a view binding, so callers
         * get a ready holder from the adapter's create step.
         */
        fun create(parent: ViewGroup): MissionBehavioralViewHolder {
            val binding = ViewholderBehavioralMissionBinding.bind(
                parent.inflateLayout(R.layout.viewholder_behavioral_mission)
            )
            return MissionBehavioralViewHolder(binding)
        }
    }

    /**
     * Holders are recycled, so each branch sets the visibility of both teaserView and heroCard.
     * Otherwise a row last used for a hero could keep showing the card under a teaser.
     */
    fun bind(
        mission: BehavioralMission,
        onItemClick: (DashboardElement) -> Unit,
        dashboardElement: ShoppingMissionsDashboardElement
    ) {
        fun setUpTeaser() = with(binding.teaserView) {
            setView(mission)
            isVisible = true
            binding.heroCard.isVisible = false
        }

        fun setUpHero() = with(binding) {
            heroCard.isVisible = true
            teaserView.isVisible = false
            // The graphic is COUPON whenever the mission has any coupon object, and BASIC when
            // coupon is null.
            baseView.setView(mission,
                MissionBehavioralBaseView.ProgressViewType.BASIC,
                if(mission.coupon != null) MissionBehavioralBaseView.GraphicType.COUPON
                else MissionBehavioralBaseView.GraphicType.BASIC
            )
            Picasso.get().load(ImageUtils.fixUrl(mission.backgroundImage)).into(backgroundImage)
            cardBackground.setBackgroundColor(mission.backgroundColor.saveParseColor())
            goToDetailsBtn.setUnderlineText()

            // All three buttons share this element: the dashboard element id, a label made of
            // "Misje zakupowe - " plus stepText, and the mission's open action.
            val shoppingMissionElement = ActionOnlyElement(
                dashboardElement.id,
                "Misje zakupowe - ${mission.stepText}",
                mission.openMissionAction
            )

            // AwaitingConsent and Lost show only the join button. PotentiallyWon and Won show at
            // most the award button. Every other status shows only the details link.
            when(mission.shoppingMissionStatus){
                ShoppingMissionStatus.AwaitingConsent,
                ShoppingMissionStatus.Lost -> {
                    joinBtn.show()
                    goToDetailsBtn.hide()
                    openAwardBtn.hide()
                }
                ShoppingMissionStatus.PotentiallyWon,
                ShoppingMissionStatus.Won -> {
                    // A null award or any type other than exactly "Coupon" gives false. The button
                    // is then GONE and its text is cleared, so a recycled holder shows no stale
                    // label.
                    val coupon = mission.award?.awardType == "Coupon"
                    openAwardBtn.text = if(coupon) "Pokaż kupon w profilu" else ""
                    openAwardBtn.visibility = if (coupon) View.VISIBLE else View.GONE
                    joinBtn.hide()
                    goToDetailsBtn.hide()
                }
                else -> {
                    goToDetailsBtn.show()
                    joinBtn.hide()
                    openAwardBtn.hide()
                }
            }

            // Listeners are set even on hidden buttons. Setting them again on each bind replaces
            // the old ones, so a recycled row never reports the previous mission's element.
            listOf(joinBtn, goToDetailsBtn, openAwardBtn).forEach {
                it.setOnClickListener { onItemClick(shoppingMissionElement) }
            }

        }

        // Both conditions must hold. A Teaser status without teaser data, or teaser data with
        // another status, falls through to the hero card.
        if (mission.missionTeaser != null &&
            mission.shoppingMissionStatus == ShoppingMissionStatus.Teaser
        ) {
            setUpTeaser()
        } else {
            setUpHero()
        }
    }
}
