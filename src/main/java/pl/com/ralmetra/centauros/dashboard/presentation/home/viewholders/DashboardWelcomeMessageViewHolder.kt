/*
 * Binds a WelcomeDashboardElement to the dashboard header: additional text, loyalty card and
 * notification buttons, a capped notification badge, an optional timer or wow extra element,
 * capsules and the background. Each bind first resets what an earlier bind may have changed,
 * because the holder is reused, and then applies the item. An extra element can recolour the
 * additional text and load its first media URL as the background image, and onBinViewHolder is
 * told about every non-null extra element. Dark mode uses a fixed background colour, while light
 * mode uses the item's gradient colours.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardWelcomeMessageItemBinding

/**
 * Badge counts above this show as 99+.
 */
private const val NOTIFICATION_COUNT_LIMIT = 99

class DashboardWelcomeMessageViewHolder(view: View, val gradientMapper: GradientMapper) : RecyclerView.ViewHolder(view) {

    val binding: ViewholderDashboardWelcomeMessageItemBinding by lazy {
        ViewholderDashboardWelcomeMessageItemBinding.bind(itemView)
    }

    /**
     * First read at the reset in bind, before any extra element recolours the text, so it holds
     * the layout's own colours.
     */
    private val defaultAdditionalTextColors by lazy { binding.additionalText.textColors }

    fun bind(
        item: WelcomeDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
        onTimerEnd: () -> Unit,
        onCatalogLinkCLick: (String, String) -> Unit,
        onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener,
    ) {
        with(binding) {
            root.setOnClickListener { onItemClick(item) }

            // Resets views that a previous item may have shown, recoloured or filled, because the
            // holder is recycled.
            welcomeWowView.hide()
            welcomeTimerView.hide()
            imageBackground.loadMedia(null)
            additionalText.setTextColor(defaultAdditionalTextColors)

            // Set first so the blank check reads the rendered text; markup that renders to nothing
            // hides the view.
            additionalText.setHtmlText(item.additionalText)
            if (additionalText.text.isNullOrBlank()) {
                additionalText.hide()
            } else {
                additionalText.show()
                additionalText.setHtmlText(item.additionalText)
            }

            // Opens the loyalty card action, tagged with the top-bar icon as its open method.
            welcomeCard.setOnClickListener {
                onItemClick(
                    ActionOnlyElement(
                        item.id,
                        item.creativeName,
                        DashboardHomeAction.LoyaltyCard("",
                            item.id,
                            false,
                            cardOpenMethod = AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.ICON_TOP_BAR)
                    )
                )
            }
            profileCard.setOnClickListener {
                onItemClick(ActionOnlyElement(item.id, item.creativeName, DashboardHomeAction.Notification(item.id, false)))
            }

            // Only zero hides the badge; for example, 5 shows 5 and 150 shows 99+.
            if (item.notificationCount == 0) {
                welcomeUserNotification.hide()
            } else {
                welcomeUserNotification.show()
                welcomeUserNotification.text = notificationCountLimit(item.notificationCount)
            }

            if (item.extraElement != null) {
                // Types other than timer and wow bind nothing here but are still passed to
                // onBindElement.
                when (val extra = item.extraElement) {
                    is TimerDashboardElement -> bindTimerElement(extra, onTimerEnd, onCatalogLinkCLick)
                    is WowDashboardElement -> bindWowElement(extra, onCatalogLinkCLick)
                    else -> Unit
                }

                onBinViewHolder.onBindElement(item.extraElement)
            } else {
                welcomeTimerView.hide()
                welcomeWowView.hide()
            }

            if (item.capsules.isEmpty()) {
                capsuleHolder.hide()
            } else {
                capsuleHolder.show()
                capsuleHolder.bind(item.capsules, onItemClick)
            }

            // In light mode with only one gradient colour, the background falls back to a flat
            // colour parsed from the first one.
            if (isDarkMode()) {
                mainView.setBackgroundResource(R.color.exceptions_beige_navigation)
            } else {
                if (item.gradientFirstColor != null && item.gradientSecondColor != null) {
                    mainView.background =
                        gradientMapper.map(item.gradientFirstColor, item.gradientSecondColor, GradientDrawable.Orientation.LEFT_RIGHT)
                } else {
                    mainView.setBackgroundColor(saveParseColor(item.gradientFirstColor))
                }
            }
        }
    }

    /**
     * Reads the night bits of uiMode; any value other than UI_MODE_NIGHT_YES counts as light.
     */
    fun isDarkMode(): Boolean {
        return binding.root.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The text stays white only in dark mode with no background image; otherwise the additional
     * text takes the element's title colour.
     */
    private fun bindWowElement(
        extra: WowDashboardElement,
        onCatalogLinkCLick: (String, String) -> Unit,
    ) {
        with(binding) {
            welcomeWowView.show()
            welcomeWowView.onCatalogClick = onCatalogLinkCLick
            val imageURL = extra.mediaList.firstOrNull()
            val isWhiteText = isDarkMode() && imageURL == null

            if (!isWhiteText) {
                additionalText.setHexTextColor(extra.titleColor)
            }
            welcomeWowView.bind(extra, isWhiteText)
            imageBackground.loadMedia(imageURL)
        }
    }

    private fun bindTimerElement(
        extra: TimerDashboardElement,
        onTimerEnd: () -> Unit,
        onCatalogLinkCLick: (String, String) -> Unit,
    ) {
        with(binding) {
            welcomeTimerView.show()
            val imageURL = extra.mediaList.firstOrNull()
            val isWhiteText = isDarkMode() && imageURL == null
            welcomeTimerView.bind(extra, isWhiteText)
            if (!isWhiteText) {
                additionalText.setHexTextColor(extra.titleColor)
            }
            imageBackground.loadMedia(imageURL)
            // Wraps onTimerEnd so the timer view's end event is forwarded to it.
            welcomeTimerView.timerEndListener = { onTimerEnd() }
            welcomeTimerView.onCatalogClick = onCatalogLinkCLick
        }
    }
    /**
     * Caps the badge text, so 99 gives 99 and 100 gives 99+.
     */
    private fun notificationCountLimit(notificationCount: Int): String {
        if (notificationCount > NOTIFICATION_COUNT_LIMIT) {
            return "${NOTIFICATION_COUNT_LIMIT}+"
        }

        return notificationCount.toString()
    }
}
