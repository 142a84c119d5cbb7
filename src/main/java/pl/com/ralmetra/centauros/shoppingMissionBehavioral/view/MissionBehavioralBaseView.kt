/*
 * Fills an inflated mission layout from a BehavioralMission, choosing what to show from the
 * mission status, the award type and the two requested display types. setView is the single entry
 * point: it first works out whether the mission is finished, then sets the progress view, date,
 * limit counter, picture, upper text and bottom text in turn. isMissionFinish is stored before
 * setUpperText runs because that method reads it. poolValue is saved by initLimitContainer and
 * reused by the public updateLimitCounter(Int), so that method only gives a sensible total after a
 * setView call has shown the counter.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.format
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.MediaType
import pl.com.ralmetra.centauros.databinding.ViewMissionBehavioralBaseBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.utils.BehavioralUtils
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus

/**
 * Component that displays behavioral mission information.
 * You can define what information is displayed by using setView parameters.
 * You can choose between Basic and Extended displaying of progress part.
 * You can choose between Basic and Coupon displaying of mission graphics.
 */
class MissionBehavioralBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewMissionBehavioralBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * True for Won, ExhaustedPool and SingUpClosed, and recomputed on every setView call.
     */
    private var isMissionFinish: Boolean = false

    init {
        addView(binding.root)
    }

    fun setView(
        mission: BehavioralMission,
        progressType: ProgressViewType?,
        graphicType: GraphicType?
    ) {
        isMissionFinish = listOf(
            ShoppingMissionStatus.Won,
            ShoppingMissionStatus.ExhaustedPool,
            ShoppingMissionStatus.SingUpClosed
        )
            .contains(mission.shoppingMissionStatus)

        // When progressType is null both progress views are hidden; otherwise only the matching
        // one is visible.
        binding.extendedStatus.isVisible = progressType == ProgressViewType.EXTENDED
        binding.basicStatus.isVisible = progressType == ProgressViewType.BASIC

        // set title
        binding.missionTitle.text = mission.stepText
        // progress status
        progressType?.run {
            if (progressType == ProgressViewType.EXTENDED) binding.extendedStatus.setMission(mission)
            else binding.basicStatus.setMission(mission)
            binding.basicStatus.setMission(mission)
        }
        // hide status if win/lose and basic view mode
        binding.statusContainer.isVisible =
            !(isMissionFinish && progressType == ProgressViewType.BASIC)

        // set text with data
        setDateText(binding, mission)

        // init limit container
        initLimitContainer(binding, mission)

        // init picture
        initPicture(binding, graphicType, mission)

        setUpperText(binding, mission)
        setBottomText(binding, mission)
    }

    /**
     * The bottom text is visible only for Won, while its content always follows the award type. A
     * null award or award type falls into the else branch and gives an empty text.
     */
    private fun setBottomText(binding: ViewMissionBehavioralBaseBinding, mission: BehavioralMission) {
        binding.bottomText.isVisible =
            mission.shoppingMissionStatus == ShoppingMissionStatus.Won

        binding.bottomText.text = (mission.award?.awardType ?: "").let {
            when (it) {
                "Coupon" -> "Aby z niego skorzystać, przy kasie zeskanuj kartę Example."
                "GiftCard" -> {
                    BehavioralUtils.getBoldedSecondText(
                        "E-kartę wysłaliśmy na Twój e-mail:",
                        "\n${mission.userEmail}"
                    )
                }

                "Pin" -> {
                    // The pin description is parsed as legacy HTML, and the default sentence is
                    // used only when the award has no pinDescription of its own.
                    val pinDescription = mission.award?.pinDescription
                        ?: "Pin odbierzesz w dowolnej drogerii Example – do wyczerpania zapasów."
                    Html.fromHtml(pinDescription, Html.FROM_HTML_MODE_LEGACY)
                }

                else -> ""
            }
        }
    }

    /**
     * The upper text is visible only for finished missions. Won picks its text from the award
     * type, the two closed statuses use string resources, and any other status gives an empty
     * string.
     */
    private fun setUpperText(binding: ViewMissionBehavioralBaseBinding, mission: BehavioralMission) {
        binding.upperText.isVisible = isMissionFinish
        binding.upperText.text = when (mission.shoppingMissionStatus) {
            ShoppingMissionStatus.Won -> {
                (mission.award?.awardType ?: "").let {
                    when (it) {
                        "Coupon" -> "Twój kupon czeka w Profilu."
                        "GiftCard" -> {
                            // A missing gift card value is shown as 0, so the second part reads "0
                            // zł.".
                            val giftCardValue = mission.award?.giftCardValue ?: 0
                            BehavioralUtils.getBoldedSecondText(
                                "Dostałaś/eś e-kartę podarunkową o wartości ",
                                "$giftCardValue zł."
                            )
                        }

                        else -> ""
                    }
                }
            }

            ShoppingMissionStatus.ExhaustedPool -> context.getString(R.string.behavioral_pool_exhausted)

            ShoppingMissionStatus.SingUpClosed -> context.getString(R.string.behavioral_sign_up_closed)
            else -> ""
        }
    }

    /**
     * Three cases apply. COUPON together with Won shows the coupon view instead of the graphic.
     * Won with any other graphic type loads the gift image. Every other status loads topImage,
     * whatever graphicType is.
     */
    private fun initPicture(
        binding: ViewMissionBehavioralBaseBinding,
        graphicType: GraphicType?,
        mission: BehavioralMission
    ) {
        if (graphicType == GraphicType.COUPON &&
            mission.shoppingMissionStatus == ShoppingMissionStatus.Won
        ) {
            // The coupon view is initialised only when the mission carries a coupon, with the
            // three flags always false.
            mission.coupon?.run { binding.coupon.initView(this, false, false, false) }
            binding.coupon.show()
            binding.graphic.hide()
        } else if (mission.shoppingMissionStatus == ShoppingMissionStatus.Won) {
            // A null giftImage is passed to ImageUtils.fixUrl as an empty string and wrapped in an
            // Image with id 0 and the Foreground media type.
            binding.graphic.loadMedia(Image(0, ImageUtils.fixUrl(mission.giftImage ?: ""), false, MediaType.Foreground))
            binding.graphic.show()
        } else {
            binding.graphic.loadMedia(mission.topImage)
            binding.graphic.show()
        }
    }

    /**
     * Holds the pool total from the last time the counter was shown, and stays 0 until then.
     */
    private var poolValue: Int = 0

    /**
     * Without a limiting object the container keeps its previous visibility. Otherwise it is shown
     * only when the counter is enabled and the status is AwaitingConsent. INVISIBLE, unlike GONE,
     * keeps its space in the layout.
     */
    private fun initLimitContainer(binding: ViewMissionBehavioralBaseBinding, mission: BehavioralMission) {
        mission.limiting?.run {
            if (isCounterVisible &&
                mission.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent
            ) {
                poolValue = limitingValuePool
                updateLimitCounter(this.limitingValueLeft, this.limitingValuePool)
                binding.limitedCounterText.text = this.limitingDescription
                binding.limitedCounterContainer.visibility = View.VISIBLE
            } else {
                binding.limitedCounterContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The date is hidden for Won. ExhaustedPool shows only the label, while SingUpClosed and every
     * other status pair a label with the end date formatted as day.month.four-digit year.
     */
    private fun setDateText(binding: ViewMissionBehavioralBaseBinding, mission: BehavioralMission) {
        binding.topMissionDate.isVisible =
            mission.shoppingMissionStatus != ShoppingMissionStatus.Won
        val data = mission.endDate.format("dd.MM.yyyy")
        binding.topMissionDate.text = when (mission.shoppingMissionStatus) {
            ShoppingMissionStatus.ExhaustedPool -> {
                "ZAKOŃCZONA"
            }

            ShoppingMissionStatus.SingUpClosed -> {
                BehavioralUtils.getBoldedSecondText(
                    "ZAKOŃCZONA",
                    data
                )
            }

            else -> BehavioralUtils.getBoldedSecondText(
                "TRWA DO",
                data
            )
        }
    }

    /**
     * Private overload used during setView; minDigitNum defaults to 0.
     */
    private fun updateLimitCounter(
        number: Int,
        digitLimit: Int,
        minDigitNum: Int = 0,
    ) {
        binding.limitedCounter.bind(number, digitLimit, minDigitNum)
    }

    /**
     * Refreshes the remaining count after setView, reusing the pool total stored by
     * initLimitContainer.
     */
    fun updateLimitCounter(limitingValueLeft: Int) {
        binding.limitedCounter.bind(limitingValueLeft, poolValue)
    }

    /**
     * GraphicType is read only by initPicture, and COUPON matters only for Won missions.
     */
    enum class GraphicType { BASIC, COUPON }
    enum class ProgressViewType { BASIC, EXTENDED }
}
