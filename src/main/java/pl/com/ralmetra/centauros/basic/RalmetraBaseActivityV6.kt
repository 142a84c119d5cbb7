/*
 * Supplies the shared base for the app's screens. It handles content setup, window insets, the
 * bottom navigation bar with basket and favourites badges, fragment swapping, progress and error
 * dialogs, and the add-to-favourites flow. onCreate runs a fixed sequence: a pre-layout hook, the
 * layout, analytics info, the transition animation, push-open handling, the subclass setup hook,
 * navigation binding, the version check and the night mode. Between onStart and onStop a receiver
 * reacts to app-internal broadcasts such as login changes, which may trigger a full local logout.
 * Favourite actions report their progress through a MutableStateFlow whose final FullyCompleted
 * state usually arrives when the confirmation snackbar is dismissed.
 */
package pl.com.ralmetra.centauros.basic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.ActivityAnalyticsInfo
import pl.com.ralmetra.centauros.basic.analytics.AddToWishlistEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsLifecycleHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.dialog.ProgressDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.content.model.Content
import pl.com.ralmetra.centauros.customerSatisfaction.CustomerSatisfactionActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.favorite.FavouriteAddStatus
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal
import pl.com.ralmetra.centauros.favorite.viewModel.FavoriteViewModel
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.phoneVerification.PhoneVerificationDialogFragment
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.push.SendRegIdService
import pl.com.ralmetra.centauros.push.model.PushSignature
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.payment.dialog.TakeAndGoFinishPaymentDialog
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoThanks
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity
import pl.com.ralmetra.centauros.youtube.YoutubeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Subclasses supply layoutId, analyticsName, viewModelClass and activityCrated; the class itself
 * acts as the BaseActionListener and WebApiViewProvider that its view models and fragments call
 * back into.
 */
abstract class RalmetraBaseActivityV6<VM : RalmetraViewModel> : AppCompatActivity(), BaseActionListener,
    WebApiViewProvider {
    @Inject
    lateinit var notificationsDao1: NotificationsDao

    @Inject
    lateinit var crmDao: CrmDao

    @Inject
    lateinit var cacheUtils1: CacheUtils

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var favoriteHelper: FavoriteHelper

    @Inject
    lateinit var gcmDao: GcmDao

    /**
     * Wrapped in dagger's Lazy, so the ECommerceHelper is only created on the first get() through
     * the eCommerceHelper property.
     */
    @Inject
    lateinit var eCommerceHelper1: Lazy<ECommerceHelper>

    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    @Inject
    lateinit var checkVersionHelper: CheckVersionHelper

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var crmProductHelper: CrmProductHelper

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var notificationCountHelper: NotificationCountHelper

    @Inject
    lateinit var productAddingAction: ProductAddingActionManager

    @Inject
    lateinit var paymentHelper: PaymentHelper

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var broadcastHelper: BroadcastHelper

    /**
     * Its info is filled in onCreate from this activity; until then it holds whatever
     * createDefault set.
     */
    protected val analyticsLifecycleHelper: AnalyticsLifecycleHelper = AnalyticsLifecycleHelper.createDefault()
    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the screen is
     * stopped are not seen by this activity.
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "loginChange" -> {
                    // A missing EXTRA_LOG_IN extra defaults to true and is read as a login, so
                    // only an explicit false runs the local logout. The current order is cleared
                    // on every loginChange, in or out.
                    userDataLoaded()
                    if (!intent.getBooleanExtra("EXTRA_LOG_IN", true)) {
                        logout()
                    }
                    // With CLEAR_TOP, an existing dashboard in the task is brought forward and the
                    // activities above it are finished instead of stacking a new one.
                    if (intent.getBooleanExtra("BACK_TO_DASHBOARD", false)) {
                        startActivity(Intent(context, DashboardActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                    }
                    orderHelper.clearOrder()
                }

                "deliveryChanged" -> {
                    deliveryChanged()
                }

                "ACTION_SATISFACTION" -> {
                    // A satisfaction broadcast without a token string is ignored.
                    intent.getStringExtra("token")?.let {
                        showSatisfactionDialog(
                            it
                        )
                    }
                }

                "ACTION_RALMETRA_GO_FINISH_PAYMENT" -> {
                    // An orderId of 0, which is also the value when the extra is missing, means
                    // there is nothing to show. Any other id is handed to the Ralmetra Go helper
                    // before the dashboard is opened.
                    val orderId = intent.getIntExtra("orderId", 0)
                    if (orderId != 0) {
                        val intent = createDashboardIntent(context)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ralmetraGoHelper.showCongratsScreenOnDashboard(orderId, false)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private var dialogFragment: DialogFragment? = null
    /**
     * Starts as a bare DialogFragment rather than null. The setter keeps it non-null by replacing
     * a null argument with a fresh DialogFragment, so getErrorDialog only returns null if a
     * subclass overrides it.
     */
    private var errorDialogFragment: DialogFragment? = DialogFragment()

    override fun getErrorDialog(): DialogFragment? = errorDialogFragment

    override fun setErrorDialog(errorDialog: DialogFragment?) {
        errorDialogFragment = errorDialog ?: DialogFragment()
    }

    /**
     * Created on first access, not in onCreate, so prepareViewModel and viewModelClass are only
     * touched when a subclass or a callback actually reads viewModel.
     */
    val viewModel: VM by lazy {
        prepareViewModel()
    }

    /**
     * ViewModelProvider keys the instance by class, so the same view model survives configuration
     * changes. webApiViewProvider is reassigned on each call so that it points at the current
     * activity instance rather than a destroyed one. The cast to VM relies on viewModelClass
     * matching the type argument.
     */
    open fun prepareViewModel(): VM {
        val viewModel = ViewModelProvider(this)[viewModelClass]
        viewModel.webApiViewProvider = this
        return viewModel as VM
    }

    /**
     * Activity-scoped StocksViewModel; its basketHelper is cleared on logout and its favourite
     * check decides between adding and removing in addSingleProductToFavourite.
     */
    val stocksViewModel: StocksViewModel by viewModels()

    private fun logout() {
        // repeatOnLifecycle with CREATED runs the block while the activity exists and ends when it
        // is destroyed, so in practice it runs once per logout broadcast and is cancelled together
        // with the activity.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Restarts push registration and schedules the login worker, then wipes the
                // user-specific local state: analytics user id, campaign and join-button
                // preferences, the two cache entries, CRM products, favourites, payment data, the
                // basket and any running Ralmetra Go session.
                startService(SendRegIdService.prepareIntent(context))
                LoginWorker.scheduleJob()
                AppEventsLogger.clearUserID();
                preferencesHelper.lastCampaignId = 0;
                preferencesHelper.isShowJoinButton = true;
                preferencesHelper.gtpGameTutorialPassed = true
                cacheUtils.clearObject("needCheckOffersNumber");
                cacheUtils.clearObject("needCrmProducts");
                crmProductHelper.clearList();
                favoriteHelper.clearList();
                paymentHelper.clear();
                stocksViewModel.basketHelper.clearBasket()
                ralmetraGoHelper.finishRalmetraGo()
            }
        }
    }

    private fun deliveryChanged() {
        //not needed here
    }

    private fun userDataLoaded() {
        //not needed here
    }

    /**
     * Opens the satisfaction survey screen for the token received in the ACTION_SATISFACTION
     * broadcast.
     */
    private fun showSatisfactionDialog(token: String) {
        startActivity(CustomerSatisfactionActivity.prepareIntent(context, token))
    }

    protected fun showRalmetraGoFinishPayment(takeAndGoThanks: TakeAndGoThanks) {
        // Ends the running Ralmetra Go session before the thanks dialog is shown.
        ralmetraGoHelper.finishRalmetraGo()
        // The dialog is shown with the fragment tag "DIALOG", built from the CSR points and
        // description in the thanks model.
        TakeAndGoFinishPaymentDialog.newInstance(
            takeAndGoThanks.csrPoints,
            takeAndGoThanks.csrDescription
        ).show(supportFragmentManager, "DIALOG")
    }

    /**
     * A value of 0 tells onCreate to skip setContentView, leaving the content view to the
     * subclass, typically in onAndroidActivityCreateCalled.
     */
    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * Reported as the current screen on every onResume to both Ixlera and Firebase.
     */
    abstract val analyticsName: String
    /**
     * Class passed to ViewModelProvider in prepareViewModel; it must be the class of VM or the
     * cast there fails.
     */
    abstract val viewModelClass: Class<VM>

    /**
     * Always returns the lazily created injected helper; assignments are accepted but have no
     * effect.
     */
    override var eCommerceHelper: ECommerceHelper
        get() = eCommerceHelper1.get()
        set(value) {
            //nothing to set
        }

    /**
     * Backed by the injected firebaseAnalytics; assignments are ignored.
     */
    override var analyticsHelper: AnalyticsHelper
        get() = firebaseAnalytics
        set(value) {
            // not need to set
        }

    override fun getCacheUtils(): CacheUtils = cacheUtils1
    /**
     * getContext and getActivity both return this activity, which is what the view models see
     * through webApiViewProvider.
     */
    override fun getContext(): Context = this
    override fun getActivity(): AppCompatActivity = this

    /**
     * Read once in bindDefaultNavBar during onCreate, so a subclass must set it before
     * super.onCreate reaches that call, for example in a property initializer.
     */
    var selectedNavigationItemId: Int = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back key, and the result of the superclass handler is
        // still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // region Activity lifecycle dispatch:

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pre-layout hook runs first, so it cannot look up views from layoutId. The navigation
        // bar lookups further down need the content view already set.
        super.onCreate(savedInstanceState)
        // Subclass hook that runs before setContentView, so it cannot look up views from
        // layoutId.
        onAndroidActivityCreateCalled(savedInstanceState)
        // A layout id of 0 means the subclass sets up its own content view:
        if (layoutId != 0) {
            setContentView(layoutId)
        }

        // Captured after the content view is set, so the analytics info is built from a fully
        // laid-out activity.
        analyticsLifecycleHelper.info = ActivityAnalyticsInfo.fromActivity(this)

        // Runs after the layout is inflated because the animation choice depends on whether a
        // bottomNav view exists.
        animateEnterExit(enterActivity = true)
        // Push-open handling runs before activityCrated, so the server is notified even if the
        // subclass setup later fails.
        fromPush()
        activityCrated()

        bindDefaultNavBar()
        checkVersion()
        setDarkMode()

        // Only on API 35 and above is the status-bar height applied as top padding of the decor
        // view; the insets are passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.decorView.setOnApplyWindowInsetsListener { v, insets ->
                val statusBars = insets.getInsets(WindowInsets.Type.statusBars())
                v.setPadding(0, statusBars.top, 0, 0)
                insets
            }
        }

        // The content view gets left, right and bottom margins equal to the per-side union of the
        // system bars, display cutout and keyboard insets. For example, with a 48 px navigation
        // bar and an open 800 px keyboard, bottomMargin becomes 800. Returning CONSUMED stops
        // these insets from reaching child views, so they do not add their own padding again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            // The content view's layout params are expected to be MarginLayoutParams; otherwise
            // this cast throws.
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = insets.left
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setDarkMode() {
        // Sets the process-wide night mode from the stored preference; AppCompat applies it to
        // every AppCompat activity, not just this one.
        AppCompatDelegate.setDefaultNightMode(preferencesHelper.darkMode)
    }

    /**
     * Subclass setup hook, called from onCreate after the layout is set and push extras are
     * handled, but before the navigation bar is bound.
     */
    abstract fun activityCrated()


    /**
     * The check is launched once per activity creation. The observer reacts to the shared result:
     * an outdated version with forceUpdate opens the version screen with CLEAR_TOP and
     * finishAffinity closes every activity of this task affinity. A soft update only opens the
     * version screen on top of the current one.
     */
    open fun checkVersion() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                checkVersionHelper.checkVersion(this@RalmetraBaseActivityV6)
            }
        }
        // LiveData hands its latest value to a new observer once the activity is started, so a
        // result already stored by the helper reaches every newly created screen.
        checkVersionHelper.checkVersionLiveData.observe(this) {
            Timber.i("checkVersionLiveData 2 $it")
            if (!it.currentVersion) {
                if (it.forceUpdate) {
                    val intent = VersionCheckActivity.prepareIntent(this)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finishAffinity()
                } else {
                    val intent2 = VersionCheckActivity.prepareIntent(this)
                    startActivity(intent2)
                }
            }
        }
    }

    override fun onPause() {
        // Runs before super.onPause so the exit animation override applies to the transition that
        // is in progress.
        animateEnterExit(enterActivity = false)
        super.onPause()
    }

    /**
     * Screens with a bottom navigation bar switch with no animation, as tab switches. Other
     * screens slide in with the default enter and exit pair when entering and use only the
     * pop-exit animation when leaving.
     */
    private fun animateEnterExit(enterActivity: Boolean) {
        if (findViewById<BottomNavigationView?>(R.id.bottomNav) != null) {
            transition(0, 0)
        } else {
            if (enterActivity) {
                transition(R.anim.default_window_enter, R.anim.default_window_exit)
            } else {
                transition(0, R.anim.default_winndow_pop_exit)
            }
        }
    }

    private fun transition(enterAnim: Int, exitAnim: Int) {
        // Called from onCreate and onPause, where it overrides the pending transition animations
        // of the activity switch in progress.
        overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * Does nothing for layouts without R.id.bottomNav. The selected item is set before the
     * listener is attached, so the initial selection does not trigger navigation.
     */
    private fun bindDefaultNavBar() {
        val nav = findViewById<BottomNavigationView?>(R.id.bottomNav)
        if (nav != null) {
            (nav as? BottomNavigationView)?.also {

                it.selectedItemId = selectedNavigationItemId
                it.setOnItemSelectedListener { item ->
                    onNavigationItemSelected(item)
                    // Returning false leaves the tapped item unselected, so the highlighted tab
                    // stays the one chosen through selectedNavigationItemId while the target
                    // screen opens.
                    return@setOnItemSelectedListener false
                }

                // Both badges follow their LiveData for as long as this activity is alive. The
                // basket shows the raw count (for example 150 shows "150"). Favourites cap at
                // "99+", so 99 items show "99" and 120 show "99+". A count of zero or an empty
                // list removes the badge.
                val productCountLiveData = productAddingAction.productCountLiveData()
                productCountLiveData.observe(this) { productCount ->
                    Timber.i("badge productCountLiveData $productCount")
                    if (productCount > 0) {
                        showBadge(this, it, R.id.nav_basket, productCount.toString())
                    } else {
                        showBadge(this, it, R.id.nav_basket, null)
                    }
                }
                val favoriteLiveData: LiveData<List<FavoriteLocal>> = favoriteHelper.getFavoriteLiveData()
                favoriteLiveData.observe(this) { favouriteList ->
                    Timber.i("badge favouriteCount $favouriteList")
                    if (favouriteList.isNotEmpty()) {
                        val favouritesCount =
                            if (favouriteList.size <= 99) favouriteList.size.toString() else "99+"
                        showBadge(this, it, R.id.nav_favorite, favouritesCount)
                    } else {
                        showBadge(this, it, R.id.nav_favorite, null)
                    }
                }
            }
        }
    }

    /**
     * itemId must resolve to a BottomNavigationItemView inside this navigation view, or the cast
     * throws. A new badge view is inflated on every call but is only attached when no view tagged
     * with the item id exists yet. A null value removes the tagged badge, and a non-null value
     * updates the text of the existing badge in place.
     */
    open fun showBadge(
        context: Context,
        bottomNavigationView: BottomNavigationView,
        itemId: Int,
        value: String?
    ) {
        val itemView = bottomNavigationView.findViewById<View>(itemId)
        val bottomNavigationItemView = itemView as BottomNavigationItemView
        val badge = LayoutInflater.from(context)
            .inflate(R.layout.badge_layout, bottomNavigationView, false)
        // The item id as a string is the tag that later calls use with findViewWithTag to find
        // this badge again.
        badge.tag = itemId.toString()
        val text = badge.findViewById<TextView>(R.id.badge_text_view)!!
        text.text = value
        if (value == null) {
            // The freshly inflated badge is not attached yet, so this lookup finds only a badge
            // added by an earlier call.
            val badgeParent =
                bottomNavigationView.findViewWithTag<ConstraintLayout>(itemId.toString())
            bottomNavigationItemView.removeView(badgeParent)
            Timber.i("badge remove $this $badgeParent")
        } else {
            val badgeParent =
                bottomNavigationView.findViewWithTag<View?>(itemId.toString())
            if (badgeParent == null) {
                bottomNavigationItemView.addView(badge)
            } else {
                val text = badgeParent.findViewById<TextView>(R.id.badge_text_view)
                text?.text = value
            }
        }
    }

    /**
     * Each known item opens its screen and logs a BottomNavClick event with a fixed label; ids not
     * listed here are ignored.
     */
    open fun onNavigationItemSelected(menuItem: MenuItem) {

        when (menuItem.itemId) {
            // The basket is opened through the product-adding manager rather than by starting an
            // activity directly.
            R.id.nav_basket -> {
                productAddingAction.showBasketList(this, null)
                firebaseAnalytics.logEvent(AnalyticsEvents.BottomNavClick("Koszyk"))
            }

            R.id.nav_dashboard -> {
                startActivity(
                    createDashboardIntent(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                firebaseAnalytics.logEvent(AnalyticsEvents.BottomNavClick("Start"))
            }

            R.id.nav_favorite -> {
                startActivity(
                    FavoriteActivity.prepareIntent(context)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                firebaseAnalytics.logEvent(AnalyticsEvents.BottomNavClick("Ulubione"))
            }

            R.id.nav_profile -> {
                // Logged-in users open the profile without CLEAR_TOP; guests get the
                // login-required screen, which clears activities above an existing copy of it.
                if (loginHelper.isLoged) {
                    startActivity(
                        ProfileActivity.prepareIntent(context)
                    )
                } else {
                    startActivity(
                        ProfileLoginRequiredActivity.prepareIntent(context)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
                firebaseAnalytics.logEvent(AnalyticsEvents.BottomNavClick("Profil"))
            }

            R.id.nav_search -> {
                startActivity(
                    CategoryFirstLvlActivityV6.prepareIntent(context)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                firebaseAnalytics.logEvent(AnalyticsEvents.BottomNavClick("Przeglądaj"))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Recorded as a Crashlytics breadcrumb after the system back handling has run.
        FirebaseCrashlytics.getInstance().log("onBackPressed")
    }

    override fun onResume() {
        super.onResume()

        // On every resume the screen is reported to Ixlera and Firebase, an expired Ralmetra Go
        // session is ended, and the badges are recomputed.
        val screenName = this.analyticsName
        Timber.i("setCurrentScreen $screenName")
        IxleraHelper.screenView(this, screenName)
        ralmetraGoHelper.finishRalmetraGoIfTimeIsOver()
        firebaseAnalytics.setCurrentScreen(screenName, localClassName)
        updateBadgesValuse()
    }

    /**
     * Reads the current values directly instead of waiting for the observers, with a missing
     * basket count treated as 0. Favourites come from favoriteHelper.favoriteList here rather than
     * the LiveData, with the same "99+" cap as bindDefaultNavBar.
     */
    private fun updateBadgesValuse() {
        val nav = findViewById<BottomNavigationView?>(R.id.bottomNav)
        if (nav != null) {
            (nav as? BottomNavigationView)?.also {
                val productCount = productAddingAction.productCountLiveData().value ?: 0
                Timber.i("badge productCountLiveData $productCount")
                if (productCount > 0) {
                    showBadge(this, it, R.id.nav_basket, productCount.toString())
                } else {
                    showBadge(this, it, R.id.nav_basket, null)
                }
                val favoriteList = favoriteHelper.favoriteList
                val favouritesCount = favoriteList.size
                Timber.i("badge favouriteCount $favouritesCount")
                if (favouritesCount > 0) {
                    val favouritesCountText =
                        if (favouritesCount <= 99) favoriteList.size.toString() else "99+"
                    showBadge(this, it, R.id.nav_favorite, favouritesCountText)
                } else {
                    showBadge(this, it, R.id.nav_favorite, null)
                }
            }
        }
    }

    /**
     * Acts only when the launching intent carries "pushTagOpened". The activity id defaults to 0
     * when absent, and the whole extras bundle is sent as the parameters of the open event. Any
     * exception is logged so that onCreate carries on.
     */
    private fun fromPush() {
        try {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey("pushTagOpened")) {
                val signature = PushSignature()
                signature.activityId = bundle.getInt("pushActivityId")
                signature.tag = bundle.getString("pushTagOpened")

                firebaseAnalytics.firebaseAnalytics.logEvent("ros_notification_open", bundle)
                if (loginHelper.isLoged) {
                    LoginWorker.scheduleJob()
                }

                // Asynchronous Retrofit call; success and failure are only logged, so the screen
                // never waits on it.
                gcmDao.markAsOpened(signature)
                    .enqueue(object : Callback<BaseServerResponse<*>> {
                        override fun onResponse(
                            call: Call<BaseServerResponse<*>>,
                            response: Response<BaseServerResponse<*>>
                        ) {
                            Timber.d("Push opened")
                        }

                        override fun onFailure(call: Call<BaseServerResponse<*>>, throwable: Throwable) {
                            Timber.w(throwable)
                        }
                    })
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. "updateCart"
     * and "actionLeftMenuLoaded" match no branch in the receiver and are ignored here.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction("updateCart")
        intentFilter.addAction("loginChange")
        intentFilter.addAction("deliveryChanged")
        intentFilter.addAction("actionLeftMenuLoaded")
        intentFilter.addAction("ACTION_SATISFACTION")
        intentFilter.addAction("ACTION_RALMETRA_GO_FINISH_PAYMENT")
        registerReceiver(
            broadcastReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart; each start and stop pair registers the receiver
        // exactly once.
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Replaces whatever is in R.id.fragment_container. The tag doubles as the back-stack entry
     * name, and a commit failure such as one after state is saved is logged rather than thrown.
     */
    override fun changeFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean, analyticsName: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        try {
            transaction.commit()
        } catch (ex: Exception) {
            Timber.w(ex);
        }
    }

    /**
     * Same as the four-argument form, but it logs the screen name first and can add the default
     * enter, exit, pop-enter and pop-exit animations.
     */
    override fun changeFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        analyticsName: String?,
        enterExitAnimation: Boolean
    ) {
        firebaseAnalytics.logAnalyticsScreen(analyticsName)
        val transaction = supportFragmentManager.beginTransaction()
        if (enterExitAnimation) {
            transaction.setCustomAnimations(
                R.anim.default_window_enter,
                R.anim.default_window_exit,
                R.anim.default_window_pop_enter,
                R.anim.default_winndow_pop_exit
            )
        }
        transaction.replace(R.id.fragment_container, fragment, tag)
        if (addToBackStack)
            transaction.addToBackStack(tag)
        try {
            transaction.commit()
        } catch (ex: Exception) {
            Timber.w(ex);
        }
    }

    /**
     * The fragment's class name becomes the tag, so a later findFragmentByTag can look it up by
     * class name.
     */
    override fun changeFragment(fragment: Fragment, addToBackStack: Boolean, analyticsName: String?) {
        changeFragment(fragment, fragment.javaClass.name, addToBackStack, analyticsName)
    }

    override fun showProgressDialog() {
        showProgressDialog(getString(R.string.progress_dialog_message))
    }

    /**
     * At most one progress dialog exists at a time. While dialogFragment is set, further calls are
     * ignored even with a different message, until hideProgressDialog clears it.
     */
    override fun showProgressDialog(msg: String?) {
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(msg)
            if (dialogFragment != null) {
                try {
                    dialogFragment!!.show(supportFragmentManager, "progressDialog")
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss also works after onSaveInstanceState. Clearing the reference lets
     * the next showProgressDialog create a new dialog.
     */
    override fun hideProgressDialog() {
        try {
            if (dialogFragment != null) {
                dialogFragment!!.dismissAllowingStateLoss()
            }
            dialogFragment = null
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * CLEAR_TOP returns to an existing dashboard and finishes the activities above it.
     */
    override fun startMainMenuActivity() {
        val intent = createDashboardIntent(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun startYouTubeActivity(url: String?) {
        if (url != null) {
            startActivity(
                YoutubeActivity.prepareIntent(this, url)
            )
        }
    }

    override fun startContentActivity(content: Content?) {
        // A null content opens the inspiration screen with id 0.
        startActivity(InspirationContentActivity.prepareIntent(context, content?.id ?: 0))
    }

    override fun onClickAddToFavorite(
        product: SliderProduct?,
        cartItems: List<SliderProduct>?,
        screenType: ScreenType,
        screenInfo: DashboardCardInfo?,
        additionalSearchInfo: AdditionalSearchInfo?,
        index: Int,
        showToast: Boolean,
        itemListName: String,
        itemListId: String
    ) {
        // The listener entry point starts the flow-based version and discards the returned state
        // flow.
        addToFavouriteAsFlow(
            product,
            cartItems,
            screenType,
            screenInfo,
            additionalSearchInfo,
            index,
            showToast,
            itemListName,
            itemListId
        )
    }

    /**
     * The returned flow starts at InProgress. For a guest it moves to LoginRequired and then
     * FullyCompleted once the login sheet reports success, failure or back. For a logged-in user
     * it receives Completed when the server answers and FullyCompleted when the snackbar is
     * dismissed. As a StateFlow it keeps only the latest state, so a slow collector can miss
     * intermediate ones.
     */
    fun addToFavouriteAsFlow(
        product: SliderProduct?,
        cartItems: List<SliderProduct>?,
        screenType: IScreenType,
        dashboardCardInfo: DashboardCardInfo?,
        additionalSearchInfo: AdditionalSearchInfo?,
        index: Int,
        showToast: Boolean = true,
        itemListName: String = "",
        itemListId: String = ""
    ): MutableStateFlow<FavouriteAddStatus> {

        val result = MutableStateFlow<FavouriteAddStatus>(FavouriteAddStatus.InProgress)
        // Shared by every snackbar this flow shows; its dismissal, for any reason, marks the whole
        // action as finished.
        val undoSnakbarDismissed = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                result.tryEmit(FavouriteAddStatus.FullyCompleted)
            }
        }

        if (loginHelper.isLoged) {
            addFavouriteProductWhenLogin(
                product,
                result,
                undoSnakbarDismissed,
                screenType,
                dashboardCardInfo,
                additionalSearchInfo,
                cartItems,
                index,
                showToast,
                itemListName,
                itemListId
            )
        } else {
            result.tryEmit(FavouriteAddStatus.LoginRequired)
            // Login success also opens the favourites screen; all three outcomes end the flow with
            // FullyCompleted.
            LoginRequiredBottomDialog().apply {
                setSuccess {
                    result.tryEmit(FavouriteAddStatus.FullyCompleted)
                    startActivity(FavoriteActivity.prepareIntent(this@RalmetraBaseActivityV6))
                }
                setFail {
                    result.tryEmit(FavouriteAddStatus.FullyCompleted)
                }
                setBackPress {
                    result.tryEmit(FavouriteAddStatus.FullyCompleted)
                }
                show(supportFragmentManager, "LoginRequiredBottomDialog")
            }
        }
        return result
    }

    /**
     * A single product takes precedence and cartItems are used only when product is null. When
     * both are null nothing is requested and the flow stays at InProgress.
     */
    private fun addFavouriteProductWhenLogin(
        sliderProduct: SliderProduct?,
        result: MutableStateFlow<FavouriteAddStatus>,
        undoSnakbarDismissed: BaseTransientBottomBar.BaseCallback<Snackbar>,
        screenType: IScreenType,
        screenInfo: DashboardCardInfo?,
        additionalSearchInfo: AdditionalSearchInfo?,
        cartItems: List<SliderProduct>?,
        collectionMainPosition: Int,
        showToast: Boolean,
        itemListName: String,
        itemListIdCP: String
    ) {
        // Activity-scoped FavoriteViewModel, shared with other callers in this activity.
        val favoriteViewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)

        sliderProduct?.also {
            addSingleProductToFavourite(
                it,
                favoriteViewModel,
                result,
                undoSnakbarDismissed,
                screenType,
                screenInfo,
                additionalSearchInfo,
                collectionMainPosition,
                showToast,
                itemListName,
                itemListIdCP
            )
        } ?: cartItems?.also {
            addCartItemsToFavourite(
                cartItems,
                favoriteViewModel,
                result,
                undoSnakbarDismissed,
                screenType,
                showToast
            )
        }
    }

    /**
     * Sends all ids in one request, for example three cart items give a list of three ids. The
     * LiveData carries an error message, or null on success, and Completed(true) signals success.
     * Only a success is logged as a bulk wishlist event.
     */
    private fun addCartItemsToFavourite(
        cartItems: List<SliderProduct>,
        favoriteViewModel: FavoriteViewModel,
        result: MutableStateFlow<FavouriteAddStatus>,
        undoSnakbarDismissed: BaseTransientBottomBar.BaseCallback<Snackbar>,
        screenType: IScreenType,
        showToast: Boolean
    ) {

        val productIdList = cartItems.map { it.id }
        val liveData = favoriteViewModel.addToFavorite(productIdList)
        liveData.observe(this) { errorMessage ->
            result.tryEmit(FavouriteAddStatus.Completed(errorMessage == null))
            if (errorMessage == null) {
                firebaseAnalytics.logEvent(
                    AddToWishlistEvents.AddToFavoritesBulk(
                        itemIds = productIdList,
                        screenType = screenType
                    )
                )
            }
            // On error the negative snackbar has an empty action label and a no-op action. On
            // success the positive snackbar's action opens the favourites screen.
            if (showToast) {
                errorMessage
                    ?.also {
                        TSnackBarHelper.showNegativeWithCallback(
                            snackBarBaseView(),
                            it,
                            "",
                            {},
                            undoSnakbarDismissed,
                        )
                    }
                    ?: TSnackBarHelper.showPositiveWithCallback(
                        snackBarBaseView(),
                        getString(R.string.favourite_snackar_products_added),
                        getString(R.string.favourite_snackar_show),
                        {
                            startActivity(FavoriteActivity.prepareIntent(this))
                        },
                        undoSnakbarDismissed,
                    )
            }
        }
    }

    /**
     * Works as a toggle. A product that stocksViewModel already marks as favourite is removed, and
     * any other product is added. Here Completed carries whether the product is in favourites
     * after the call, not whether the request succeeded, so a removal normally reports false.
     */
    private fun addSingleProductToFavourite(
        sliderProduct: SliderProduct,
        favoriteViewModel: FavoriteViewModel,
        result: MutableStateFlow<FavouriteAddStatus>,
        undoSnakbarDismissed: BaseTransientBottomBar.BaseCallback<Snackbar>,
        screenType: IScreenType,
        screenInfo: DashboardCardInfo?,
        additionalSearchInfo: AdditionalSearchInfo?,
        collectionMainPosition: Int,
        showToast: Boolean,
        itemListName: String,
        itemListIdCP: String
    ) {

        if (stocksViewModel.isProductFavourite(sliderProduct.id)) {

            val liveData = favoriteViewModel.removeFromFavorite(sliderProduct.id)
            liveData.observe(this) {

                result.tryEmit(FavouriteAddStatus.Completed(favoriteHelper.isItemInFavorite(sliderProduct.id)))
                // Only a confirmed removal with showToast offers the undo snackbar. Any other
                // result finishes the flow at once.
                if (it == true && showToast) {

                    TSnackBarHelper.showPositiveWithCallback(
                        (activity as WebApiViewProvider).snackBarBaseView(),
                        getString(R.string.favourite_snackar_product_removed),
                        getString(R.string.favourite_snackar_remove_undo),
                        {
                            // Undo asks the view model to restore the product, then reports its
                            // membership again and ends the flow.
                            val liveDataCancel = favoriteViewModel.cancelRemoveProduct(
                                sliderProduct.id
                            )
                            liveDataCancel.observe(this) {
                                result.tryEmit(FavouriteAddStatus.Completed(favoriteHelper.isItemInFavorite(sliderProduct.id)))
                                result.tryEmit(FavouriteAddStatus.FullyCompleted)
                            }
                        },
                        undoSnakbarDismissed,
                    )
                } else {
                    result.tryEmit(FavouriteAddStatus.FullyCompleted)
                }
            }
        } else {

            val liveData = favoriteViewModel.addToFavorite(sliderProduct.id)
            liveData.observe(this) {

                result.tryEmit(FavouriteAddStatus.Completed(favoriteHelper.isItemInFavorite(sliderProduct.id)))
                // A null value means the product was added. Without a snackbar the flow ends
                // immediately. Either way, the add is logged to Firebase with user id, position
                // and badge names, and to Ixlera with value 1.
                if (it == null) {
                    if (showToast) {
                        TSnackBarHelper.showPositiveWithCallback(
                            (activity as WebApiViewProvider).snackBarBaseView(),
                            getString(R.string.favourite_snackar_product_added),
                            getString(R.string.favourite_snackar_show),
                            {
                                startActivity(FavoriteActivity.prepareIntent(this))
                            },
                            undoSnakbarDismissed,
                        )
                    } else {
                        result.tryEmit(FavouriteAddStatus.FullyCompleted)
                    }
                    //firebase logs
                    val userName = loginHelper.userId

                    firebaseAnalytics.logEvent(
                        AddToWishlistEvents.AddToFavorites(
                            sliderProduct,
                            screenType,
                            screenInfo,
                            userName,
                            collectionMainPosition,
                            screenInfo?.analyticName,
                            sliderProduct.badges?.map { it.name },
                            itemListName = itemListName,
                            itemListId = itemListIdCP
                        )
                    )
                    IxleraHelper.addToFavorite(
                        product = sliderProduct,
                        value = 1,
                        additionalSearchInfo = additionalSearchInfo
                    )
                } else {
                    // An error shows its message in a negative snackbar, still offering the
                    // favourites screen, regardless of showToast.
                    TSnackBarHelper.showNegativeWithCallback(
                        snackBarBaseView(),
                        it,
                        getString(R.string.favourite_snackar_show),
                        {
                            startActivity(FavoriteActivity.prepareIntent(this))
                        },
                        undoSnakbarDismissed,
                    )
                }
            }
        }
    }

    /**
     * Shows the phone verification dialog only to a logged-in CRM user whose phone is unconfirmed
     * and while the showConfirmedPhone preference is set. Setting that preference to false
     * afterwards keeps the dialog from reappearing until something sets it again.
     */
    fun checkIsPhoneNumberConfirmed() {
        if (!loginHelper.getPhoneConfirmedd() && loginHelper.isLoged && loginHelper.isCrm && preferencesHelper.showConfirmedPhone) {
            PhoneVerificationDialogFragment.newInstance(
                loginHelper.user?.mobilePhone,
                PhoneVerificationDialogFragment.Companion.PhoneVerificationViewType.CHECK_PHONE.ordinal
            )
                .show(supportFragmentManager, "PhoneVerificationDialogFragment")
            preferencesHelper.showConfirmedPhone = false
        }
    }

    /**
     * Same conditions as checkIsPhoneNumberConfirmed but without the one-time preference flag, so
     * it stays true until the phone is confirmed.
     */
    fun shouldPhoneNumberConfirmedShow(): Boolean {
        return !loginHelper.getPhoneConfirmedd() && loginHelper.isLoged && loginHelper.isCrm
    }

    override fun snackBarBaseView(): View {
        // Snackbars attach to the activity's root content view.
        return findViewById<View>(android.R.id.content)!!
    }

    /**
     * Runs right after super.onCreate and before setContentView; the default does nothing.
     */
    open fun onAndroidActivityCreateCalled(savedInstanceState: Bundle?) {}

}
