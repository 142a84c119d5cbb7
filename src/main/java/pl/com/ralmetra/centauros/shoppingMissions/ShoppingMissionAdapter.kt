/*
 * Shows shopping missions in a RecyclerView, choosing one of five layouts from each mission's
 * runtime subtype. getItemViewType turns the subtype into an integer, onCreateViewHolder inflates
 * the matching holder for that integer, and onBindViewHolder casts the holder back by the item's
 * subtype and calls its bind. The adapter's two lateinit properties must be assigned before the
 * first bind: in-progress and behavioral items read both, and coupon and potential-winner items
 * read onItemClick. Buttons wrap the mission's open action in an ActionOnlyElement and pass it to
 * onItemClick, and list updates are diffed through DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import androidx.recyclerview.widget.DiffUtil
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.format
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderShoppingMissionPotentiallyWonBinding
import pl.com.ralmetra.centauros.databinding.HolderShoppingMissionWinnerCouponBinding
import pl.com.ralmetra.centauros.databinding.HolderShoppingMissionWinnerGiftcardBinding
import pl.com.ralmetra.centauros.databinding.HolderShoppingOneMissionBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionBehavioralViewHolder
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

class ShoppingMissionAdapter : ListAdapter<Mission, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Its id becomes the id of the element sent when an in-progress mission is clicked, and it is
     * passed whole to behavioral holders. Reading it before assignment throws
     * UninitializedPropertyAccessException, as it does for onItemClick below.
     */
    lateinit var dashboardElement: ShoppingMissionsDashboardElement
    lateinit var onItemClick: ((DashboardElement) -> Unit)

    class MissionHolder(val binding: HolderShoppingOneMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Mission.MissionInProgress, onItemClick: ((DashboardElement) -> Unit), dashboardElement: ShoppingMissionsDashboardElement) {
            with(binding) {
                // The end date is shown in day.month.year form after a fixed prefix.
                endTime.text = "Wykonaj do ${item.endDate.format("dd.MM.yyyy")}"

                Picasso.get().load(ImageUtils.fixUrl(item.backgroundImage)).into(backgroundImage)
                productImage.loadMedia(item.topImage)
                title.text = item.title
                description.setHtmlText(item.description)
                // Builds the counter with a leading space, so progress 3, maxProgress 5 and unit
                // "zakupów" give " 3 z 5 zakupów".
                progressText.text = " ${item.progress} z ${item.maxProgress} ${item.progressUnit}"
                cardBackground.setBackgroundColor(item.backgroundColor.saveParseColor())
                // While a competition answer is pending, both buttons get the same fixed label and
                // the item's own button texts are ignored.
                if (item.shoppingMissionStatus == ShoppingMissionStatus.WaitingCompetitionAnswer) {
                    continueButtonText.text = "Odpowiadam na pytanie"
                    continueButtonNormal.text = "Odpowiadam na pytanie"
                } else {
                    continueButtonText.text = item.buttonReady
                    continueButtonNormal.text = item.buttonStarted
                }

                // Both buttons send this one element, which pairs the dashboard element's id with
                // a name made of a fixed prefix and the mission title.
                val actionOnlyElement = ActionOnlyElement(
                    dashboardElement.id,
                    "Misje zakupowe - ${item.title}",
                    item.openMissionAction as DashboardHomeAction

                )

                continueButtonNormal.setOnClickListener { onItemClick(actionOnlyElement) }
                continueButtonText.setOnClickListener { onItemClick(actionOnlyElement) }

                // Only AwaitingConsent shows the normal button. Every other status shows the text
                // button, so exactly one of the two is visible, and either sends the same element.
                if (item.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent) {
                    continueButtonNormal.show()
                    continueButtonText.hide()
                } else {
                    continueButtonNormal.hide()
                    continueButtonText.show()
                }

                showProgress(item)
            }
        }

        // Fills the bar from the item's own progress and maximum, the same two numbers shown in
        // progressText.
        private fun showProgress(item: Mission.MissionInProgress) {
            binding.progressBar.setProgress(item.progress, item.maxProgress)
        }
    }

    class MissionCouponHolder(val binding: HolderShoppingMissionWinnerCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Mission.WinnerCoupon, onItemClick: ((DashboardElement) -> Unit)) {
            with(binding) {
                // The coupon view and the product image stand in for each other. With a coupon,
                // the coupon is drawn and the image hidden. Without one, only the image is shown.
                if (item.coupon != null) {
                    coupon.show()
                    productImage.invisible()
                    coupon.initView(item.coupon, false)
                } else {
                    coupon.invisible()
                    productImage.show()
                }
                description.text = "Udało Ci się ukończyć Misję\n ${item.title}\n\n Kupon jest Twój!\nZnajdziesz go w profilu."
                cardBackground.setBackgroundColor(item.backgroundColor.saveParseColor())
                // Unlike the in-progress card, this element has no dashboard id or name, only the
                // mission's open action, which is used without a cast.
                val actionOnlyElement = ActionOnlyElement(
                    "",
                    "",
                    item.openMissionAction

                )

                continueButtonNormal.setOnClickListener { onItemClick(actionOnlyElement) }

            }
        }
    }

    /**
     * The gift-card card has no click handling. Its bind takes no callback, so it works even if
     * onItemClick was never set.
     */
    class MissionGiftCardHolder(val binding: HolderShoppingMissionWinnerGiftcardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")

        fun bind(item: Mission.WinnerGiftCard) {
            with(binding) {


                Picasso.get().load(ImageUtils.fixUrl(item.backgroundImage)).into(backgroundImage)
                cardBackground.setBackgroundColor(item.backgroundColor.saveParseColor())

                actionTitle.text = "Udało Ci się ukończyć Misję\n${item.title}"
                description.text = "Otrzymujesz e-kartę podarunkową o wartości"
                // The value is followed by the currency and an exclamation mark, so a cardValue of
                // 50 shows as "50 zł!".
                giftCardValue.text = "${item.cardValue} zł!"
                cardTargetEmail.text = item.email
            }
        }
    }

    class MissionPotentiallyWonHolder(val binding: HolderShoppingMissionPotentiallyWonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Mission.PotentialWinner, onItemClick: ((DashboardElement) -> Unit)) {
            with(binding) {
                Picasso.get().load(ImageUtils.fixUrl(item.backgroundImage)).into(backgroundImage)
                cardBackground.setBackgroundColor(item.backgroundColor.saveParseColor())
                // Title and congratulation text are joined by an HTML line break, so they render
                // on separate lines.
                description.setHtmlText("${item.title}<br/>${item.congratulationText}")
                detailsButton.setOnClickListener {
                    onItemClick(
                        ActionOnlyElement(
                            "",
                            "",
                            item.openMissionAction as DashboardHomeAction
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates to the public overload below, which can also be called with a mission that is not
     * in the list.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).run { getItemViewType(this) }
    /**
     * Any other Mission subtype maps to -1. onCreateViewHolder answers that with an
     * EmptyViewHolder, and onBindViewHolder leaves it unbound.
     */
    fun getItemViewType(mission: Mission) =
        when (mission) {
            is Mission.MissionInProgress -> TYPE_MISSION_IN_PROGRESS
            is Mission.WinnerCoupon -> TYPE_WINNER_COUPON
            is Mission.WinnerGiftCard -> TYPE_WINNER_GIFT_CARD
            is Mission.PotentialWinner -> TYPE_POTENTIAL_WINNER
            is BehavioralMission -> BEHAVIORAL_MISSION
            else -> -1
        }

    /**
     * Each case inflates its binding with attachToRoot false, leaving it to the RecyclerView to
     * add the view to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_MISSION_IN_PROGRESS -> MissionHolder(
                HolderShoppingOneMissionBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_WINNER_COUPON -> MissionCouponHolder(
                HolderShoppingMissionWinnerCouponBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_WINNER_GIFT_CARD -> MissionGiftCardHolder(
                HolderShoppingMissionWinnerGiftcardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TYPE_POTENTIAL_WINNER -> MissionPotentiallyWonHolder(
                HolderShoppingMissionPotentiallyWonBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            // Behavioral holders come from their own factory instead of a binding inflated here.
            BEHAVIORAL_MISSION -> MissionBehavioralViewHolder.create(parent)
            else -> EmptyViewHolder(View(parent.context))
        }

    /**
     * Looks up the item for the position, then hands binding to the overload that works from the
     * item alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        onBindViewHolder(item, holder)
    }

    /**
     * Each cast holds because the holder was created from getItemViewType for the same item. The
     * type mapping there and the branches here must list the same subtypes in agreement. A null
     * item, or any other subtype, falls to the else branch and nothing is bound.
     */
    fun onBindViewHolder(item: Mission?, holder: RecyclerView.ViewHolder) {
        when (item) {
            is Mission.MissionInProgress -> (holder as MissionHolder).bind(item, onItemClick, dashboardElement)
            is Mission.WinnerCoupon -> (holder as MissionCouponHolder).bind(item, onItemClick)
            is Mission.WinnerGiftCard -> (holder as MissionGiftCardHolder).bind(item)
            is Mission.PotentialWinner -> (holder as MissionPotentiallyWonHolder).bind(item, onItemClick)
            is BehavioralMission -> (holder as MissionBehavioralViewHolder).bind(item, onItemClick, dashboardElement)
            else -> {}
        }

    }

    /**
     * The codes only need to be distinct from each other and from -1, which stands for an unknown
     * subtype.
     */
    companion object {
        private const val TYPE_MISSION_IN_PROGRESS = 0
        private const val TYPE_WINNER_COUPON = 1
        private const val TYPE_WINNER_GIFT_CARD = 2
        private const val TYPE_POTENTIAL_WINNER = 3
        private const val BEHAVIORAL_MISSION = 4
    }
}

/**
 * Missions match by id; their contents by Mission.equals.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<Mission> =
    object : DiffUtil.ItemCallback<Mission>() {
        // DiffUtil asks areContentsTheSame only for pairs matched here, so an item whose missionId
        // is unchanged is updated in place instead of being removed and re-inserted.
        override fun areItemsTheSame(oldItem: Mission, newItem: Mission): Boolean = oldItem.missionId == newItem.missionId

        override fun areContentsTheSame(oldItem: Mission, newItem: Mission): Boolean = oldItem == newItem
    }
