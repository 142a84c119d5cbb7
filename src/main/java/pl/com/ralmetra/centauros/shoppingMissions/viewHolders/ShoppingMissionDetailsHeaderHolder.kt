/*
 * Fills the header row of a shopping mission details list by combining the Mission (end date,
 * images, title, progress, background colour) with the texts from header.missionDetail. The
 * visibility of the progress block depends on the mission type and status. The info section's
 * length and button label follow header.expanded, while taps on the expand button are only
 * reported to the ActionListener passed into bind.
 */
package pl.com.ralmetra.centauros.shoppingMissions.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.basic.extensions.format
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.HolderShoppingMissionDetailsHeaderBinding
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsAdapter
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionHolder
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

class ShoppingMissionDetailsHeaderHolder(val binding: HolderShoppingMissionDetailsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        header: ShoppingMissionHolder.Header,
        expandedChanged: ShoppingMissionDetailsAdapter.ActionListener
    ) {
        with(binding) {
            val mission = header.mission

            // The end date is formatted with the pattern dd.MM.yyyy, so day and month always
            // appear as two zero-padded digits after the fixed prefix.
            endTime.text = "Wykonaj do ${mission.endDate.format("dd.MM.yyyy")}"
            Picasso.get().load(ImageUtils.fixUrl(mission.backgroundImage)).into(backgroundImage)
            productImage.loadMedia(mission.topImage)

            if (!header.missionDetail.progressDescription.isNullOrEmpty()) {
                progressDescription.show()
            } else {
                progressDescription.hide()
            }

            // A PotentialWinner mission always shows the fixed congratulations text in place of
            // the progress description from missionDetail.
            if (header.mission is Mission.PotentialWinner) {
                progressDescription.setHtmlText("Gratulacje! Misja zakończona sukcesem!")
            } else {
                progressDescription.setHtmlText(header.missionDetail.progressDescription.orEmpty())
            }


            title.text = mission.title
            description.setHtmlText(mission.description)
            // With progress 3, maxProgress 10 and unit "pkt" this gives " 3 z 10 pkt", including
            // the leading space.
            progressText.text =
                " ${mission.progress} z ${mission.maxProgress} ${mission.progressUnit}"
            progressBar.setProgress(mission.progress, mission.maxProgress)

            // A mission in progress that still awaits consent hides the whole progress block,
            // including the description. Any other mission shows all four progress views.
            if (header.mission is Mission.MissionInProgress && (header.mission as Mission.MissionInProgress).shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent) {
                progressTitle.hide()
                progressText.hide()
                progressBar.hide()
                progressDescription.hide()
            } else {
                progressText.show()
                progressTitle.show()
                progressBar.show()
                progressDescription.show()
            }

            root.setBackgroundColor(header.mission.backgroundColor.saveParseColor())


            priceDetails.setHtmlText(header.missionDetail.forWinDescription)

            timeDescription.setHtmlText(header.missionDetail.durationDescription)

            infoDescription.setHtmlText(header.missionDetail.missionDetails)

            infoExpandButton.setUnderlineText()
            infoDescription.movementMethod = SaveMovementCheck()
            // The holder never changes the expanded state itself. It only notifies the listener,
            // and the line limit and label below are taken from header.expanded as passed into
            // bind.
            infoExpandButton.setOnClickListener { expandedChanged.changeInfoExpanded() }
            // The filter title appears only when the header asks for the product header.
            if (header.showProductHeader) {
                missionFilterTitle.show()
            } else {
                missionFilterTitle.hide()
            }

            // Expanded lets the info text run up to 100 lines and labels the button "Ukryj".
            // Collapsed clips it to 4 lines and labels the button "Zobacz więcej".
            if (header.expanded) {
                infoDescription.maxLines = 100
                infoExpandButton.text = "Ukryj"
            } else {
                infoDescription.maxLines = 4
                infoExpandButton.text = "Zobacz więcej"
            }
        }
    }
}
