/*
 * Turns a tap on a home dashboard element into navigation, dialogs and analytics. openElement
 * checks the element's runtime type. For most types it picks a DashboardHomeAction from the
 * element and hands it to executeAction, which checks for vibration and then calls the matching
 * DashboardNavigator method; other types start activities directly. Lottery, limited offer,
 * welcome smile and drop alert elements first require login and then CRM status through bottom
 * dialogs whose success callbacks call openElement again. Login and CRM state are read from
 * LoginHelper at each check, so a repeated call sees the updated flags.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast

import androidx.core.content.ContextCompat.startActivity
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.calendar.model.SurveyInfo
import pl.com.ralmetra.centauros.calendar.survey.CalendarSurveyActivity
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.customerSatisfaction.NpsActivity
import pl.com.ralmetra.centauros.dashboard.VibrateOnProductIdUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardModalElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ModalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardIxleraEvents
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardWelcomeSmileAgreementDialog
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.gtp.GtpOpenQuestionActivity
import pl.com.ralmetra.centauros.gtp.GtpRankingActivity
import pl.com.ralmetra.centauros.gtp.GtpStartGameActivity
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity

import timber.log.Timber

/**
 * Keeps no state of its own beyond the injected collaborators, so each openElement call depends
 * only on its arguments and on LoginHelper's current login and CRM flags.
 */
class DashboardAction @Inject constructor(
    private val homeNavigator: DashboardNavigator,
    private val loginHelper: LoginHelper,
    private val productAddingActionManager: ProductAddingActionManager,
    private val dashboardAnalyticsManager: DashboardAnalyticsManager,
    private val vibrateOnProductIdUseCase: VibrateOnProductIdUseCase,
    private val ixleraAnalytics: IxleraAnalytics
) {

    /**
     * Dispatches on the element's runtime type through a chain of independent if checks, not
     * else-if, so an element that is an instance of several checked types runs every matching
     * branch in order. elementPosition is only reported in the lottery Ixlera event and otherwise
     * passed along on recursive calls. A type that matches no check makes the tap do nothing.
     */
    fun openElement(activity: Activity, element: DashboardElement, fragmentManager: FragmentManager, elementPosition: Int, fullVisible: Boolean) {

        if (element is GraphicalDashboardElement) {
            // An untitled card whose action is FavoriteSwipe is reported under the fixed name
            // favoriteMA; any other card keeps its own title, which may be empty. Example: title
            // "" with FavoriteSwipe gives "favoriteMA", while title "" with an Article action
            // stays "".
            val cardName = if(element.title.isEmpty() && element.layoutSchema.dashboardAction is DashboardHomeAction.FavoriteSwipe){
                "favoriteMA"
            }
            else {
                element.title
            }
            // For graphical cards the click is recorded before the action runs; the other plain
            // branches below run the action first and report afterwards.
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
            // cardName only affects navigation for Article, YouTube and RunningOutSlider actions
            // in executeAction; every other action ignores it.
            executeAction(activity, element, element.layoutSchema.dashboardAction, cardName)
        }
        // Product list, coupon, wow, running-out, modal and timer elements all follow the same
        // pattern: run the element's action, then report the click with the visibility flag.
        if (element is ProductListDashboardElement) {
            executeAction(activity, element, element.action, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is CouponDashboardElement) {
            executeAction(activity, element, element.action, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // A welcome element has no action of its own. A tap is forwarded to its optional extra
        // element with the same position and visibility, so analytics comes from that element's
        // branch. A null extra element makes the tap do nothing.
        if (element is WelcomeDashboardElement) {
            element.extraElement?.let {
                openElement(activity, it, fragmentManager, elementPosition, fullVisible)
            }
        }
        if (element is WowDashboardElement) {
            executeAction(activity, element, element.dashboardAction, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // Running-out elements take their action from the layout schema, like graphical cards, and
        // executeAction gives them their own handling for product list and slider actions.
        if (element is RunningOutElement) {
            executeAction(activity, element, element.layoutSchema.dashboardAction, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // Logged-in users go to club registration; others get the login screen of type
        // RALMETRA_CLUB with empty title and message. The click is reported in both cases.
        if (element is RunningOutEncouragementElement) {
            if (loginHelper.isLoged) {
                homeNavigator.openClubRegistration(activity, true, element.id)
            } else {
                homeNavigator.openLoginRequired(activity, "", "", DashboardNavigator.LoginActivityType.RALMETRA_CLUB, element.id)
            }
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // Login is checked before CRM status. Each dialog's success callback calls openElement
        // again with the same arguments, so the checks run again from the top. After a successful
        // login, a user without CRM status therefore sees the CRM dialog next. Analytics and the
        // Ixlera event are sent only once both checks pass, never for the gated taps.
        if (element is LotteryDashboardElement || element is LotteryDashboardModalElement) {
            if (!loginHelper.isLoged) {
                LoginRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "LoginRequiredBottomDialog")
            } else if (!loginHelper.isCrm) {
                CrmRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "CrmRequiredBottomDialog")
            } else {
                dashboardAnalyticsManager.dashboardClick(element, fullVisible)
                // This map carries the element position, which no other branch reports.
                val map = DashboardIxleraEvents.dashboardClick(element.id, element.creativeName, elementPosition, fullVisible)
                ixleraAnalytics.sendEvent(map)
                // The lottery web view is built for the UniqueOne provider and keyed by the
                // element id.
                val intent = LotteryWebViewActivity.prepareIntent(
                    CentaurosApp.context,
                    GameProviderType.UniqueOne,
                    element.id
                )
                // The intent is started from the application context rather than the activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context.
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(CentaurosApp.context, intent, null)
            }
        }
        // A CSR element with a real action runs it like the plain branches, but no analytics is
        // sent anywhere in this branch.
        if (element is CSRDashboardElement) {
            if (element.action != DashboardHomeAction.None) {
                executeAction(activity, element, element.action, element.title)
            } else {
                // A null URL and an empty URL both fall back to the CSR bottom dialog.
                if (element.data?.organizationUrl.isNullOrEmpty()) {
                    homeNavigator.openCSRBottomDialog(fragmentManager)
                } else {
                    // Starting the view intent throws when no installed app can handle the URL;
                    // the catch turns that into a long toast and a warning log instead of a crash.
                    try {
                        val landingPageIntent = ActionView(element.data?.organizationUrl ?: "")
                        landingPageIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                        startActivity(CentaurosApp.context, landingPageIntent, null)
                    } catch (exc: Exception) {
                        Toast.makeText(CentaurosApp.context, R.string.no_application_error, Toast.LENGTH_LONG).show()
                        Timber.w(exc)
                    }
                }
            }
        }
        if (element is ModalDashboardElement) {
            executeAction(activity, element,  element.action, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is TimerDashboardElement) {
            executeAction(activity, element, element.dashboardAction, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is CalendarDashboardElement) {
            // The calendar screen is given the whole element, and the click is reported after it
            // opens.
            homeNavigator.openXmassCalendar(activity, element)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is CalendarSurveyDashboardElement) {
            // An already answered survey opens nothing, yet the click is still reported below.
            if (!element.surveyWasAnswered) {
                activity.startActivity(
                    CalendarSurveyActivity.prepareIntent(CentaurosApp.context, SurveyInfo(element.id, element.question))
                )
            }
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is GtPDashboardElement) {
            // Each game state maps to a target intent, and an Ixlera campaign call is made before
            // that intent is built; NONE maps to null without any campaign call.
            val targetIntent = when (element.gtpGameState) {
                GtpGameState.NONE -> {
                    null
                }
                GtpGameState.WINING -> {
                    // These campaign name and label strings are sent to Ixlera as they stand.
                    // Editing them changes the reported values.
                    IxleraHelper.campaignAction("Guess The Price", element.startDate, "Dashboard", "Sprawdzam_ranking_laureat")
                    GtpRankingActivity.prepareIntent(CentaurosApp.context, element)
                }
                GtpGameState.LOSING -> {
                    IxleraHelper.campaignAction("Guess The Price", element.startDate, "Dashboard", "Sprawdzam_ranking_przegrany")
                    GtpRankingActivity.prepareIntent(CentaurosApp.context, element)
                }
                // A new game is reported as a campaign start rather than a campaign action and
                // opens the start screen instead of the ranking.
                GtpGameState.NEW_GAME -> {
                    IxleraHelper.campaignStart("Guess The Price", element.startDate)
                    GtpStartGameActivity.prepareIntent(CentaurosApp.context, element)
                }
                GtpGameState.SUMMARY -> {
                    IxleraHelper.campaignAction("Guess The Price", element.startDate, "Dashboard", "Sprawdzam_ranking")
                    GtpRankingActivity.prepareIntent(CentaurosApp.context, element)
                }
                GtpGameState.OPEN_QUESTION -> {
                    IxleraHelper.campaignAction("Guess The Price", element.startDate, "Dashboard", "Odpowiadam na pytanie")
                    GtpOpenQuestionActivity.prepareIntent(CentaurosApp.context, element)
                }
            }
            // With a null intent (state NONE) no screen opens, but the click is still reported
            // after this block.
            targetIntent?.let {
                it.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(CentaurosApp.context, it, null)
            }
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is LimitedOfferDashboardElement) {
            // When the element has no vouchers nothing happens at all, not even a login prompt.
            element.vouchers?.let {
                if (!loginHelper.isLoged) {
                    LoginRequiredBottomDialog().apply {
                        setSuccess {
                            openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                        }
                    }.show(fragmentManager, "LoginRequiredBottomDialog")
                } else if (!loginHelper.isCrm) {
                    CrmRequiredBottomDialog().apply {
                        setSuccess {
                            openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                        }
                    }.show(fragmentManager, "CrmRequiredBottomDialog")
                } else {
                    // When the voucher has no coupon, the coupon type falls back to the VOUCHER
                    // type id. The gradient colours come from the dashboard element, not from the
                    // voucher.
                    val intent = VoucherInitActivity.newIntent(
                        CentaurosApp.context,
                        it.couponId,
                        it.coupon?.typeId ?: CouponType.VOUCHER.typeId,
                        it.voucherState.id,
                        element.gradientFirstColor,
                        element.gradientSecondColor
                    )
                    intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    startActivity(CentaurosApp.context, intent, null)

                    // Both the Ixlera event and the dashboard click are sent only on the fully
                    // gated path, after the voucher screen has been started.
                    IxleraHelper.showDashboardLimitedOffer(element)
                    dashboardAnalyticsManager.dashboardClick(element, fullVisible)
                }
            }
        }
        // The NPS screen is started from the activity with no login check and no analytics.
        if (element is NpsDashboardElement) {
            activity.startActivity(Intent(CentaurosApp.context, NpsActivity::class.java))
        }
        if (element is ActionOnlyElement) {
            // Action-only elements have no title, so an empty card name is passed.
            executeAction(activity, element, element.dashboardHomeAction, "")
            // An action-only element with an empty id is not reported, though its action still
            // runs.
            if (element.id.isNotEmpty()) { dashboardAnalyticsManager.dashboardClick(element, fullVisible) }
        }
        if (element is OverScrollDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is UsefulInShopDashboardElement) {
            // Only the capsule stored as clicked supplies the action. When it or its action is
            // null nothing opens, yet the click is still reported.
            element.clickedCapsule?.action?.let {
                executeAction(activity, element, it, "")
            }
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is NewProductSliderDashboardElement) {
            executeAction(activity, element, element.action, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is NewProductSliderWithImageDashboardElement) {
            executeAction(activity, element, element.action, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // Uses the same login-then-CRM gating as the lottery branch; the agreement dialog and the
        // analytics come only after both checks pass.
        if (element is WelcomeSmileDashboardElement) {
            if (!loginHelper.isLoged) {
                LoginRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "LoginRequiredBottomDialog")
            } else if (!loginHelper.isCrm) {
                CrmRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "CrmRequiredBottomDialog")
            } else {
                DashboardWelcomeSmileAgreementDialog().apply {
                    // Skipping only closes the dialog and starts nothing.
                    onAgreementSkipped = {
                        dismiss()
                    }
                    // Accepting starts the smile detector from the activity captured when
                    // openElement ran.
                    onAgreementAccepted = {
                        activity.startActivity(SmileDetectorActivity.prepareIntent(CentaurosApp.context))
                    }
                }.show(fragmentManager, "WelcomeSmileAgreementDialog")
                // The click is reported as soon as the agreement dialog is shown, whether or not
                // the user later accepts.
                dashboardAnalyticsManager.dashboardClick(element, fullVisible)
            }
        }
        // The list containers here and their nested item types below all pass an empty card name
        // and report the click after the action.
        if (element is CategoryListDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is BrandListDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is SpecialOfferListDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is RitualListDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is ShortImageWithTextDashboardElement) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is ThreeTabElement.Tab) {
            executeAction(activity, element, element.dashboardAction, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is RitualListDashboardElement.Ritual) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is SpecialOfferListDashboardElement.SpecialOffer) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is BrandListDashboardElement.Brand) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is CategoryListDashboardElement.Category) {
            executeAction(activity, element, element.action, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is TopBannerElement.Tab) {
            executeAction(activity, element, element.dashboardAction, "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is RetailBannerDashboardElement.Tab) {
            // Retail banner tabs use their friendly name as the card name, or an empty string when
            // it is null.
            executeAction(activity, element, element.dashboardAction, element.bannerFriendlyName ?: "")
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        // Among the nested tab types, only Pinterest tabs pass their own title as the card name.
        if (element is PintrestDashboardElement.PinterstTab) {
            executeAction(activity, element, element.dashboardAction, element.title)
            dashboardAnalyticsManager.dashboardClick(element, fullVisible)
        }
        if (element is CapsulesDashboardElement.Capsule) {
            executeAction(activity, element, element.dashboardHomeAction, "")
            // Capsules use a separate analytics call that takes no visibility flag.
            dashboardAnalyticsManager.dashboardCapsuleClick(element)
        }
        if (element is DropalertDashboardElement) {
            if (!loginHelper.isLoged) {
                LoginRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "LoginRequiredBottomDialog")
            } else if (!loginHelper.isCrm) {
                CrmRequiredBottomDialog().apply {
                    setSuccess {
                        openElement(activity, element, fragmentManager, elementPosition, fullVisible)
                    }
                }.show(fragmentManager, "CrmRequiredBottomDialog")
            } else {
                // The drop alert action runs only once both checks pass, reached again through the
                // dialog callbacks above.
                executeAction(activity, element,  element.action, "")
                dashboardAnalyticsManager.dashboardClick(element, fullVisible)
            }
        }
    }

    /**
     * Routes one DashboardHomeAction to the navigator. The element chooses the arguments for
     * product list and slider actions and is passed on to some navigator methods. cardName is used
     * only by Article, YouTube and RunningOutSlider.
     */
    private fun executeAction(
        activity: Activity,
        element: DashboardElement,
        action: DashboardHomeAction,
        cardName: String
    ) {
        // The vibration check runs before routing for every action, None included; the use case
        // decides whether the device actually vibrates.
        vibrateOnProductIdUseCase.vibrateOnActionIfNecessary(action)
        // Each action subtype maps to one navigator call. Basket casts the activity to
        // WebApiViewProvider, so that action needs an activity implementing it, or the cast throws
        // ClassCastException.
        when (action) {
            is DashboardHomeAction.ImageWithList -> homeNavigator.openImageWithList(
                activity,
                action.dashboardCardId
            )
            is DashboardHomeAction.ProductList -> {
                // Only a RunningOutElement changes the list call; graphical, product list and any
                // other element make identical calls with runningOut set to false.
                when(element){
                    is GraphicalDashboardElement -> homeNavigator.openProductList(
                        activity,
                        action.dashboardCardId,
                        runningOut = false,
                        dashboardCardId = action.dashboardCardId
                    )
                    is ProductListDashboardElement -> homeNavigator.openProductList(
                        activity,
                        action.dashboardCardId,
                        runningOut = false,
                        dashboardCardId = action.dashboardCardId
                    )
                    is RunningOutElement -> {
                        // Passes two true flags by position where the other branches pass
                        // runningOut = false by name; RunningOutList below makes this same call.
                        homeNavigator.openProductList(
                            activity,
                            action.dashboardCardId,
                            true,
                            true,
                            action.dashboardCardId
                        )
                    }
                    else -> {
                        // Elements of any other type open the plain list as well.
                        homeNavigator.openProductList(
                            activity,
                            action.dashboardCardId,
                            runningOut = false,
                            dashboardCardId = action.dashboardCardId
                        )
                    }
                }
            }
            is DashboardHomeAction.Slider -> {
                // Graphical, product list and running-out elements title the slider with their own
                // title. Any other element gets an empty title, and cardName is not used here.
                when(element){
                    is GraphicalDashboardElement -> homeNavigator.openSlider(
                        activity,
                        action.dashboardCardId,
                        element.title,
                        "",
                        action.dashboardCardId
                    )
                    is ProductListDashboardElement -> homeNavigator.openSlider(
                        activity,
                        action.dashboardCardId,
                        element.title,
                        "",
                        action.dashboardCardId
                    )
                    is RunningOutElement -> {
                        homeNavigator.openSlider(
                            activity,
                            action.dashboardCardId,
                            element.title,
                            "",
                            action.dashboardCardId
                        )
                    }
                    else -> {
                        // Elements of other types have no title to use, so the slider opens with
                        // an empty one.
                        homeNavigator.openSlider(
                            activity,
                            action.dashboardCardId,
                            "",
                            "",
                            action.dashboardCardId
                        )
                    }
                }
            }
            is DashboardHomeAction.Catalog -> {
                // Catalog passes the element on to the navigator, while Catalog2 below does not.
                homeNavigator.openCatalog(
                    activity,
                    action.productsUrl,
                    action.title,
                    element,
                    action.dashboardCardId,
                    action.aplaModule
                )
            }
            is DashboardHomeAction.Article -> action.articleId.toIntOrNull()?.let {
                // The article id is parsed with toIntOrNull, so a non-numeric id opens nothing.
                // Example: "42" opens article 42, while "a42" or "" opens nothing.
                homeNavigator.openArticle(activity, it, action.cardId, cardName, action.dashboardCardId)
            }
            is DashboardHomeAction.YouTube -> {
                // YouTube and Article both receive the action's cardId and its dashboardCardId
                // together with cardName.
                homeNavigator.openYouTube(activity, action.youTubeUrl, action.cardId, cardName, action.dashboardCardId)
            }
            is DashboardHomeAction.Blatter -> {
                homeNavigator.openBlatter(
                    activity,
                    action.blatterUrl,
                    action.dashboardCardId
                )
            }
            is DashboardHomeAction.LandingPage -> {
                homeNavigator.openLandingPage(
                    activity,
                    action.landingPageUrl,
                    action.dashboardCardId
                )
            }
            is DashboardHomeAction.ClubRegistration -> {
                // Logged-in users go straight to club registration with the action's card id.
                // Otherwise the login screen opens with the element id instead.
                if (loginHelper.isLoged) {
                    homeNavigator.openClubRegistration(activity, true, action.dashboardCardId)
                } else {
                    homeNavigator.openLoginRequired(activity, "", "", DashboardNavigator.LoginActivityType.RALMETRA_CLUB, element.id)
                }
            }
            is DashboardHomeAction.RossneRegistration -> homeNavigator.openRossneRegistration(
                activity,
                action.dashboardCardId
            )
            is DashboardHomeAction.PlusList -> homeNavigator.openPlusList(
                activity,
                action.dashboardCardId
            )
            is DashboardHomeAction.RossneProfile -> {
                // Logged-out users get the ROSSNE login screen with a fixed message instead of the
                // profile.
                if (loginHelper.isLoged) {
                    homeNavigator.openRossneProfile(activity, action.dashboardCardId)
                } else {
                    homeNavigator.openLoginRequired(activity, null, "Zaloguj się lub załóż konto, aby kontynuować", DashboardNavigator.LoginActivityType.ROSSNE, action.dashboardCardId)
                }
            }

            is DashboardHomeAction.Favorite -> homeNavigator.openFavorite(activity, action.dashboardCardId, action.openPromotion, activity)
            is DashboardHomeAction.Profile -> homeNavigator.openProfile(activity, action.dashboardCardId)
            is DashboardHomeAction.LoyaltyCard -> {
                // The activity is passed in two parameter positions, as it is for Favorite above.
                homeNavigator.openLoyaltyCard(
                    activity,
                    action.dashboardCardId,
                    activity,
                    action.cardOpenMethod
                )
            }
            is DashboardHomeAction.RunningOutList -> homeNavigator.openProductList(activity, action.dashboardCardId, true, true, action.dashboardCardId)
            is DashboardHomeAction.RunningOutSlider -> homeNavigator.openSlider(activity, action.dashboardCardId, cardName, "", action.dashboardCardId)
            is DashboardHomeAction.Csr -> homeNavigator.openCsrLink(activity, action.dashboardCardId)
            is DashboardHomeAction.OrderHistory -> {
                if (loginHelper.isLoged) {
                    homeNavigator.openOrdersHistory(activity, action.dashboardCardId)
                } else {
                    // Order history uses the ORDERS login type with the same fixed message as
                    // RossneProfile.
                    homeNavigator.openLoginRequired(activity, null, "Zaloguj się lub załóż konto, aby kontynuować", DashboardNavigator.LoginActivityType.ORDERS, action.dashboardCardId)
                }
            }
            is DashboardHomeAction.Basket -> homeNavigator.openBasket(
                activity as WebApiViewProvider,
                productAddingActionManager,
                action.dashboardCardId
            )
            is DashboardHomeAction.SingleProduct -> {
                // A single product is opened with the card title carried by the action, not with
                // cardName.
                homeNavigator.openProductDetails(
                    activity,
                    action.productId,
                    action.dashboardCardId,
                    action.dashboardCardTitle
                )
            }
            is DashboardHomeAction.Lottery -> {
                // This action goes to the navigator without the login and CRM dialogs that guard
                // lottery elements in openElement.
                homeNavigator.openLottery(activity, action.dashboardCardId)
            }
            is DashboardHomeAction.EKP -> {
                homeNavigator.openEkp(activity, action.dashboardCardId)
            }
            is DashboardHomeAction.Catalog2 -> homeNavigator.openCatalog2(
                activity,
                action.productsUrl,
                action.title,
                action.dashboardCardId,
                action.aplaModule
            )
            // None does nothing beyond the vibration check above. Any action not matched by a
            // branch reaches the final else and is only logged as an error.
            DashboardHomeAction.None -> Unit
            is DashboardHomeAction.SingleCoupon -> homeNavigator.openCoupon(
                activity,
                action.couponId,
                true,
                action.dashboardCardId
            )
            is DashboardHomeAction.Coupons -> {
                // Coupons and CouponsNew open the same coupons screen with the same arguments.
                homeNavigator.openCoupons(activity, action.dashboardCardId)
            }
            is DashboardHomeAction.CouponsNew -> {
                homeNavigator.openCoupons(activity, action.dashboardCardId)
            }
            is DashboardHomeAction.IxleraDocument -> homeNavigator.openIxleraDocument(
                activity, action.promotionName, action.dashboardCardId
            )
            is DashboardHomeAction.FavoriteSwipe -> homeNavigator.openFavoriteSwipe(activity, element, action.dashboardCardId)
            is DashboardHomeAction.Notification -> homeNavigator.openNotificationCenter(activity, element, action.dashboardCardId)
            is DashboardHomeAction.Wifi -> homeNavigator.openWifi(activity, element, action.dashboardCardId)
            is DashboardHomeAction.RGo -> homeNavigator.openRalmetraGo(activity, element, action.dashboardCardId)
            is DashboardHomeAction.LoginRequired -> homeNavigator.openLoginRequired(activity, action.title, action.message, action.type, action.dashboardCardId, )
            is DashboardHomeAction.DeepLink -> homeNavigator.openDeepLink(activity, action.url, action.sourceScreenType, element )
            is DashboardHomeAction.OpenStories -> homeNavigator.openStories(activity, action.storyId, action.storyPageId)
            is DashboardHomeAction.ShoppingMission -> homeNavigator.openShoppingMission(activity, action.missionId, action.awaitingConsent, action.isBehavioral, action.dashboardCardId, action.promotionName)
            is DashboardHomeAction.ShoppingMissionCoupon -> homeNavigator.openShoppingMissionCoupon(activity, action.missionId, action.couponId)
            is DashboardHomeAction.HolidaySwipe -> homeNavigator.openHolidaySwipe(activity, element, action.dashboardCardId, action.nextCardId)
            is DashboardHomeAction.UsefulInShopExpanded -> homeNavigator.openUsefulInShopExpandedDialog(activity, action.usefulInShopDashboardElement)
            is DashboardHomeAction.Scanner -> homeNavigator.openScanner(activity, action.id)
            is DashboardHomeAction.LoginAndClubRequired -> homeNavigator.openLoginAndClubRequired(activity, action.dashboardCardId)
            is DashboardHomeAction.RalmetraRun -> homeNavigator.openRalmetraRun(activity)
            is DashboardHomeAction.RalmetraYoung -> homeNavigator.openRalmetraYoung(activity, action.dashboardCardId, action.authToken)
            is DashboardHomeAction.BeautyAcademy -> homeNavigator.openBeautyAcademy(activity, action.dashboardCardId)
            is DashboardHomeAction.ShopNavigation -> homeNavigator.openShopNavigation(activity, action.dashboardCardId)
            is DashboardHomeAction.OpenDropAlert -> homeNavigator.openDropAlert(activity, action.dashboardElement, action.dropId)
            is DashboardHomeAction.OpenFoam -> homeNavigator.openFoamView(activity)
            else -> Timber.e("Unknown action type: $action")
        }
    }

}
