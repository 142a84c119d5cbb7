/*
 * Hosts the dashboard home screen and turns the extras of launch and new intents into on-screen
 * actions: notification data, a card to show or scroll to, a story group, a dashboard action, a
 * deep link URL and the loyalty card sheet. onCreate sets the content and builds a shake detector
 * that opens the in-shop tiles dialog, or a login sheet first for guests. It then starts
 * background loads for a full-screen banner and a token, installs the home fragment with its
 * observers, and runs the one-off setup. onNewIntent repeats the intent handling for an already
 * running screen. Most handlers remove their extra afterwards so the same intent is not acted on
 * twice, and the shake detector only listens between onResume and onPause.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.huawei.hms.push.HmsMessaging
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import me.leolin.shortcutbadger.ShortcutBadger
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.bannerFullScreen.BannerFullScreenActivity
import pl.com.ralmetra.centauros.bannerFullScreen.LoadBannerFullScreenUseCase
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.BottomSheetType
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.changeBrightness
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.HmsUpdateUtil
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ActionOnlyElement
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager
import pl.com.ralmetra.centauros.dashboard.domain.shop.SendLocalizationToAnalyticsUseCase
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.ShakeDetector
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardAction
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeFragment
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.UsefulInShopMoreTilesDialog
import pl.com.ralmetra.centauros.databinding.ActivityDashboardBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.initialsetup.InitialSetupActivity
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.menu.CheckVersionAsyncTask
import pl.com.ralmetra.centauros.menu.dialog.NewVersionDialog
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import pl.com.ralmetra.centauros.ixlera.useCase.GetIxleraTokenUseCase
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.utils.EventObserver
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below; no injected field is read before super.onCreate in
 * onCreate.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    @Inject
    lateinit var beaconDao: BeaconDao

    @Inject
    lateinit var dashboardAction: DashboardAction

    @Inject
    lateinit var getIxleraTokenUseCase: GetIxleraTokenUseCase

    @Inject
    lateinit var homeNavigator: DashboardNavigator

    /**
     * Makes the deepLinkUrl extra open at most once per activity instance; it is set before
     * startActivity so a failed launch is not retried either.
     */
    private var isDeepLinkOpened = false
    /**
     * Used as the screen label in the shake analytics events.
     */
    override val analyticsName = "Dashboard"

    @Inject
    lateinit var loadBannerFullScreenUseCase: LoadBannerFullScreenUseCase

    @Inject
    lateinit var nearestShopManager: NearestShopManager

    @Inject
    lateinit var notificationsDao: NotificationsDao

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    @Inject
    lateinit var regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase

    @Inject
    lateinit var sendLocalizationToAnalyticsUseCase: SendLocalizationToAnalyticsUseCase

    private lateinit var sensorManager: SensorManager
    /**
     * Nullable so the safe calls in onResume and onPause do nothing if onCreate never built it.
     */
    private var shakeDetector: ShakeDetector? = null

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    private val dashboardViewModel: DashboardViewModel by viewModels()

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityDashboardBinding.inflate(layoutInflater)
    }
    /**
     * Lets the location rationale dialog appear at most once per activity instance; after it is
     * shown once, later denials go straight to the request callback.
     */
    var shouldShowLocalizationRationale = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding's view is set before super.onCreate, so the parent's onCreate runs with the
        // content already attached. layoutId stays 0 in this class.
        overridePendingTransition(R.anim.none, R.anim.none)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The lambda runs on each detected shake and picks between the login sheet and the tiles
        // dialog by login state.
        shakeDetector = ShakeDetector(sensorManager, supportFragmentManager) {
            when {
                // Guests get a LOGIN_REQUIRED shake event and the login sheet, and the tiles
                // dialog opens only from that sheet's success callback.
                loginHelper.isLoged.not() -> {
                    firebaseAnalytics.logEvent(
                        AnalyticsEvents.Shake(
                            loginHelper.userId,
                            BottomSheetType.LOGIN_REQUIRED,
                            analyticsName
                        )
                    )
                    LoginRequiredBottomDialog().apply {
                        setSuccess { openUsefulInShop() }
                    }.show(supportFragmentManager, "LoginRequiredBottomDialog")
                }

                else -> {
                    // Logged-in users get a USEFUL_IN_SHOP_SECTION shake event and the dialog
                    // opens at once.
                    firebaseAnalytics.logEvent(
                        AnalyticsEvents.Shake(
                            loginHelper.userId,
                            BottomSheetType.USEFUL_IN_SHOP_SECTION,
                            analyticsName
                        )
                    )
                    openUsefulInShop()
                }
            }
        }

        // The use case returns a nullable banner, and a null result means no banner screen is
        // started.
        lifecycleScope.launchWhenCreated {
            loadBannerFullScreenUseCase()
                ?.let { newBanner ->
                    val bannerActivityIntent =
                        BannerFullScreenActivity.prepareIntent(context, newBanner)
                    startActivity(bannerActivityIntent)
                }
        }

        lifecycleScope.launchWhenCreated {
            // Only whether a token came back is logged, never the token value.
            val token = getIxleraTokenUseCase.getToken()
            Timber.i("getIxleraTokenUseCase " + (token != null))
        }

        supportActionBar?.elevation = 0f
        firebaseAnalytics.logAnalyticsScreen("Strona_glowna")
        // Resets the launcher icon badge to zero whenever the dashboard is created.
        ShortcutBadger.applyCount(this, 0)
        // setupViewModel commits the home fragment before initialSetup and the extra handling
        // below run.
        setupViewModel()
        initialSetup()

        if (intent.hasExtra("DashboardActivity.NOTIFICATION_DATA")) {
            // The safe cast turns a missing or foreign-typed extra into null, and null is still
            // passed on to the view model.
            val notificationData = intent.getSerializableExtra("DashboardActivity.NOTIFICATION_DATA")
                      handleNotificationData(notificationData as? NotificationDataModel)
        }

        showRGGoCongratsIfNecessary()

        if (intent != null && intent.hasExtra("DashboardActivity.cardId")) {
            val homeFragment: DashboardHomeFragment? =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DashboardHomeFragment
            // A null card id becomes an empty string here, unlike onNewIntent, which skips the
            // call.
            homeFragment?.showCard(intent.getStringExtra("DashboardActivity.cardId") ?: "")
        }

        showStorylyFromDeepLink(intent)

        showDashboardActionFromDeepLink(intent)

        // Only the presence of this extra matters; its value is never read.
        if (intent != null && intent.hasExtra("SHOW_LOYALTY_CARD_DIALOG")) {
            CardDetailsBottomDialog().show(supportFragmentManager, "CardDetailsBottomDialog")
        }

        binding.foamButton.apply {
            // The foam button's visibility comes from a build-time flag, so it cannot change at
            // runtime.
            if (BuildConfig.blowFoam) {
                show()
            } else {
                hide()
            }
        }
        binding.foamButton.setOnClickListener {
            homeNavigator.openFoamView(context)
        }
    }

    /**
     * Reads the extra inside the coroutine with a hard cast, so a value of another type throws
     * there. The extra is removed after openElement so a later pass over the same intent does not
     * open the action again.
     */
    private fun showDashboardActionFromDeepLink(intent: Intent) {
        if (intent.hasExtra("DASHBOARD_ACTION_TO_OPEN")) {
            lifecycleScope.launchWhenCreated {
                val action = intent.getSerializableExtra("DASHBOARD_ACTION_TO_OPEN") as DashboardHomeAction
              dashboardAction.openElement(this@DashboardActivity, ActionOnlyElement(action.dashboardCardId ,"", action), supportFragmentManager,
                  -1, false)
                intent.removeExtra("DASHBOARD_ACTION_TO_OPEN")
            }
        }
    }

    /**
     * The default 1000 ms delay applies on first creation, while onNewIntent passes 0. A missing
     * group id becomes an empty string and the page id may stay null. Only the group id extra is
     * removed, and that is enough to stop a repeat because the check reads only the group id.
     */
    private fun showStorylyFromDeepLink(
        intent: Intent,
        delay: Long = 1000
    ) {
        if (intent.hasExtra("DashboardActivity.STORY_GROUP_ID")) {
            lifecycleScope.launchWhenCreated {
                delay(delay)
                val storyGroupId = intent.getStringExtra("DashboardActivity.STORY_GROUP_ID")
                val storyPageId = intent.getStringExtra("DashboardActivity.STORY_PAGE_ID")
                dashboardAction.openElement(this@DashboardActivity, ActionOnlyElement("" , "", DashboardHomeAction.OpenStories("", storyGroupId.orEmpty(), storyPageId, false)), supportFragmentManager, -1,
                    false)
                intent.removeExtra("DashboardActivity.STORY_GROUP_ID")
            }
        }
    }

    /**
     * Records the open as shake-triggered and passes "shake" to the dialog. analyticsHelper is
     * nullable, so the event is skipped when it is absent.
     */
    private fun openUsefulInShop() {
        analyticsHelper?.logEvent(
            AnalyticsEvents.UsefulInShopOpen(AnalyticsEvents.UsefulInShopOpen.OpenMethod.SHAKE_TO_OPEN)
        )
        UsefulInShopMoreTilesDialog.newInstance("shake")
            .show(supportFragmentManager, "UsefulInShopMoreTilesDialog")
    }

    fun prepareShowRalmetraGoFinishPayment(orderId: Int, onlinePaymentDiscount: Boolean) {
        // Each call adds another observer bound to this activity's lifecycle, and null emissions
        // are ignored.
        dashboardViewModel.getInfoForThanksDialog(orderId, onlinePaymentDiscount).observe(this) {
            if (it != null) {
                showRalmetraGoFinishPayment(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The phone check and the remote config fetch run on every resume; fetchAndActivate is not
        // awaited, so new values apply whenever it completes.
        dashboardViewModel.checkPhoneVerification()
        shakeDetector?.startListening()

        Firebase.remoteConfig.fetchAndActivate()
    }

    override fun onPause() {
        super.onPause()
        shakeDetector?.stopListening()
    }

    /**
     * This handles intents delivered to the running instance. The activity's stored intent is not
     * replaced, so every check below reads the new intent passed in.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.hasExtra("DashboardActivity.NOTIFICATION_DATA")) {
            val data = intent.getSerializableExtra("DashboardActivity.NOTIFICATION_DATA") as? NotificationDataModel
            handleNotificationData(data)
            // The log gets the string "null" when the extra is missing or of another type.
            FirebaseCrashlytics.getInstance().log(data.toString())
        }

        showRGGoCongratsIfNecessary()

        if (intent.hasExtra("DashboardActivity.cardId")) {
            val homeFragment: DashboardHomeFragment? =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DashboardHomeFragment

            // Unlike onCreate, a missing card id skips showCard instead of passing an empty
            // string.
            intent.getStringExtra("DashboardActivity.cardId")?.let { cardId ->
                homeFragment?.showCard(cardId)
            }
        }

        if (intent.hasExtra("DashboardActivity.SCROLL_CARD_ID")) {
            val homeFragment: DashboardHomeFragment? =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? DashboardHomeFragment
            // Merges the new extras into the stored activity intent before scrolling, so code
            // reading the activity intent sees the new card id.
            this.intent.putExtras(intent)
            homeFragment?.forceScrollToCard()
        }

      // No delay here because the screen is already created.
      showStorylyFromDeepLink(intent, 0)
      showDashboardActionFromDeepLink(intent)
    }

    /**
     * If necessary, show RG Go Congrats screen.
     */
    private fun showRGGoCongratsIfNecessary() {
        // The congratulations flow runs only when both values are non-null. Both are then cleared,
        // so the screen is prepared once even though onCreate and onNewIntent both call this.
        val rgGoOrderId = ralmetraGoHelper.congratsOrderId
        val rgGoOnlinePaymentDiscount = ralmetraGoHelper.congratsOnlinePaymentDiscount

        if (rgGoOrderId != null && rgGoOnlinePaymentDiscount != null) {
            prepareShowRalmetraGoFinishPayment(rgGoOrderId, rgGoOnlinePaymentDiscount)
            ralmetraGoHelper.clearCongratsScreenOnDashboard()
        }
    }

    private fun initialSetup() {

        lifecycleScope.launchWhenCreated {
            takeAndGoMessagesHelper.getTGMessages()
        }

        val extras = intent.extras

        // The deepLinkUrl extra is read as a Parcelable and turned into a view intent through
        // toString. Any launch failure, such as no app to handle it, shows a snackbar instead of
        // crashing.
        if (!isDeepLinkOpened && extras != null) {
            if (extras.containsKey("deepLinkUrl")) {
                isDeepLinkOpened = true
                val intent = ActionView(extras.getParcelable<Parcelable>("deepLinkUrl").toString())
                try {
                    startActivity(intent)
                } catch (exc: Exception) {
                    TSnackBarHelper.show(snackBarBaseView(), R.string.no_application_error)
                }
            }
        }

        // Asks for location and notification permissions every time, but reloads the nearest shop
        // only when the delivery type is NONE.
        sendGeolocalization(deliveryHelper.getDeliveryType() == DeliveryType.NONE)

        // Account activation opens the initial setup once; removing the flag keeps a recreated
        // activity from opening it again.
        if (intent.getBooleanExtra("IS_ACCOUNT_ACTIVATION", false)) {
            InitialSetupActivity.startActivity(this)
            intent.removeExtra("IS_ACCOUNT_ACTIVATION")
        }

        checkAndSetVersionName()

        checkHmsAndGoogleVersion()

        // Push auto-init for HMS is turned on only when HMS is the chosen provider, and off
        // otherwise.
        HmsMessaging.getInstance(this).isAutoInitEnabled =
            providersAvailabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS

        // Registers and launches the notification permission request in one step and ignores the
        // result.
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    private fun checkHmsAndGoogleVersion() {
        when (providersAvailabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.GOOGLE -> checkPlayServices()
            ProvidersAvailabilityHelper.Provider.HMS -> checkHmsServices()
        }
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable error shows the library's error dialog with
     * request code 9000, and any exception while showing it is logged. Other errors only log that
     * the device is unsupported.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                try {
                    val dialog: Dialog? = googleAPI.getErrorDialog(this, result, 9000)
                    dialog?.show()
                } catch (e: Exception) {
                    Timber.w(e)
                }
            } else {
                Log.i("checkPlayServices", "This device is not supported.")
            }
            return false
        }
        return true
    }

    private fun checkHmsServices(): Boolean {
        Timber.i("checkVersionhmsVersion")
        // Reports HMS as available only when the helper returns 0.
        return HmsUpdateUtil.isHmsAvailable(this) == 0
    }

    private fun checkAndSetVersionName() {
        // Sends the version update only when the stored version differs from the build's. The new
        // version is stored right after, so each new version is reported once.
        if (!preferencesHelper.versionApp.equals(BuildConfig.VERSION_NAME)) {
            dashboardViewModel.updateOSVersion(BuildConfig.VERSION_NAME, notificationsDao)
            preferencesHelper.versionApp = BuildConfig.VERSION_NAME
        }
    }

    /**
     * Runs the version check task: a current version does nothing, and a newer one shows the
     * update dialog whatever the critical flag is, logging any exception from showing it.
     */
    private fun checkAppVersion() {
        CheckVersionAsyncTask()
            .setCheckVersionActionListener(
                object : CheckVersionAsyncTask.CheckVersionActionListener {
                    override fun actualVersion() {
//                    Not implemented in this context
                    }

                    override fun newVersionAvailable(checkCriticalSection: Boolean) {
                        try {
                            NewVersionDialog().show(supportFragmentManager, "DIALOG")
                        } catch (exception: Exception) {
                            Timber.w(exception)
                        }
                    }
                })
            .execute()
    }

    /**
     * Reports the click and loads card data from a copy of the model, so the second call gets its
     * own object. Removing the extra from the stored intent stops a recreated activity from
     * handling it again.
     */
    private fun handleNotificationData(notificationDataModel: NotificationDataModel?) {
        dashboardViewModel.notifyUserClickedOnNotification(notificationDataModel)
        dashboardViewModel.loadDashboardCardData(notificationDataModel?.copy())
        intent.removeExtra("DashboardActivity.NOTIFICATION_DATA")
    }

    override fun onStart() {
        super.onStart()
        changeBrightness(false)
    }

    /**
     * Sets up the home fragment, then observes element events and phone confirmation. Element
     * events open through the same openElement call as the deep link actions.
     */
    private fun setupViewModel() {

        showFragment("DashboardFragment.Shop") {
            DashboardHomeFragment()
        }

        dashboardViewModel.dashboardElementEvent.observe(this, EventObserver {
       dashboardAction.openElement(this, it, supportFragmentManager, -1, false)
        })
        dashboardViewModel.isPhoneConfirmed().observe(this,
            { isConfirm ->
                if (isConfirm == false) {
                    checkIsPhoneNumberConfirmed()
                }
            })
    }

    private fun showFragment(
        tag: String,
        fragmentCreator: () -> Fragment
    ) {
        // Skips the transaction when the tagged fragment already fills the container, which is the
        // case after recreation restores it, so it is not replaced by itself.
        val activeFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val existFragment = supportFragmentManager.findFragmentByTag(tag)
        if (activeFragment != null && activeFragment == existFragment) {
            return
        }

        // Reuses a tagged fragment already in the manager before creating a new one, so there is
        // never more than one per tag.
        val fragment = existFragment ?: fragmentCreator()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    fun sendGeolocalization(setNearestShop: Boolean) {
        // Taken before the request: checkSelfPermission returns 0 (PERMISSION_GRANTED) when fine
        // location is already held, so this is true only when it is not yet granted.
        val geolocalizationNeeded =
            ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != 0
        // Requests notification and both location permissions together. The callback acts only on
        // fine location and ignores allGranted, so a denied notification permission does not block
        // it.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.POST_NOTIFICATIONS,
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                if (deniedList.contains(ACCESS_FINE_LOCATION) && shouldShowLocalizationRationale) {
                    val message = getString(R.string.location_share_message)
                    val buttonOk = getString(R.string.ok)
                    scope.showRequestReasonDialog(deniedList, message, buttonOk)
                    shouldShowLocalizationRationale = false
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (grantedList.contains(ACCESS_FINE_LOCATION)) {
                    // A newly granted permission clears the cached nearest shop, so it is fetched
                    // again with a real location.
                    if (geolocalizationNeeded) nearestShopManager.clearCache()
                    if (setNearestShop) {
                        dashboardViewModel.loadNearestShop()
                    }
                    lifecycleScope.launchWhenCreated {
                        sendLocalizationToAnalyticsUseCase()
                    }
                }
            }
    }

    /**
     * Passes results straight to the superclass so its permission handling still receives them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) =
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
}
