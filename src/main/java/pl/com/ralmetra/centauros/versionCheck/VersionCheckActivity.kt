/*
 * Shows the screen that asks the user to update the app, filling its texts and buttons from each
 * CheckVersionModel that the inherited checkVersionHelper emits. The device's Android release is
 * compared with the model's minimal system version to choose between an update button and a link
 * to system update settings, and the model's forceUpdate flag decides whether the skip button is
 * shown. Tapping update starts an immediate in-app update through the Play Core update manager
 * when the availability helper reports Google services. When Google services are absent, or the
 * info request fails or no allowed immediate update is offered, it opens the store listing through
 * the market URI and falls back to the web URL. Card buttons open CardDetailsBottomDialog and are
 * shown only to logged-in users with one of the qualifying account flags.
 */
package pl.com.ralmetra.centauros.versionCheck

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityCheckVersionBinding
import pl.com.ralmetra.centauros.versionCheck.model.CheckVersionModel

import timber.log.Timber

@AndroidEntryPoint
class VersionCheckActivity :
    Hilt_VersionCheckActivity<VersionCheckViewModel>() {

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen takes its data from the observed
         * LiveData rather than from the intent.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, VersionCheckActivity::class.java)
        }

        /**
         * Web listing, opened only when no installed app handles the market scheme.
         */
        private const val URL_BASE_EXTERNAL = "https://play.google.com/store/apps/details?id=" +
                "pl.com.ralmetra.centauros"

        /**
         * Tried first so that an installed store app can open the listing directly.
         */
        private const val URL_BASE_INTERNAL = "market://details?id=pl.com.ralmetra.centauros"
    }

    @Inject
    lateinit var compareVersionUseCase: CompareVersionUseCase

    @Inject
    lateinit var availabilityHelper: ProvidersAvailabilityHelper

    val binding by lazy { ActivityCheckVersionBinding.inflate(layoutInflater) }
    override val viewModelClass: Class<VersionCheckViewModel> = VersionCheckViewModel::class.java

    override val analyticsName = "Nieaktualna wersia"

    override fun checkVersion() {}

    /**
     * Zero because the content view comes from the binding in onCreate and not from a layout
     * resource.
     */
    override val layoutId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content is set from the binding before super.onCreate, so the views are already in
        // place when the base class's creation steps run.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {

        // Each emitted model reruns fillVersionButtons, so the screen always follows the latest
        // check result.
        checkVersionHelper.checkVersionLiveData.observe(this) {
            fillVersionButtons(it)
        }

        // Sets the card buttons before the first model arrives; fillVersionButtons repeats this
        // and may then hide the first card button.
        showCardButton()

        binding.apply {
            checkVersionRossmanCard.setOnClickListener {
                CardDetailsBottomDialog().show(
                    supportFragmentManager,
                    "CardDetailsBottomDialog"
                )
            }
            checkVersionShowCard2.setOnClickListener {
                CardDetailsBottomDialog().show(
                    supportFragmentManager,
                    "CardDetailsBottomDialog"
                )
            }
            checkVersionSystemSettings.setOnClickListener {
                // fillVersionButtons shows this button only when the minimal system check does not
                // pass.
                startActivity(Intent("android.settings.SYSTEM_UPDATE_SETTINGS"))
            }

            checkVersionUpdateButton.setOnClickListener {
                // The in-app update API needs Google services, so devices without them go straight
                // to the store page.
                if (availabilityHelper.isGoogleAvailable) {
                    checkGooglePlayUpdate()
                } else {
                    openShopPage()
                }
            }

            checkVersionSkipButton.setOnClickListener {
                // Closes only this screen; fillVersionButtons hides this button when forceUpdate
                // is set.
                finish()
            }
        }
    }

    private fun openShopPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(URL_BASE_INTERNAL)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles the market URI; the same listing then opens through the
            // web URL.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(URL_BASE_EXTERNAL)
                )
            )
        }
    }

    private fun checkGooglePlayUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // Returns a task that delivers the update info.
        val appUpdateInfo = appUpdateManager.appUpdateInfo

        // A failed info request still leaves the user a way to update through the store page.
        appUpdateInfo.addOnFailureListener { error ->
            Timber.e(" appUpdateInfo error: $error")
            openShopPage()
        }

        // Checks that the platform will allow the specified type of update.
        appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Timber.i("appUpdateInfo: $appUpdateInfo")
            // An immediate update starts only when one is available and allowed. In any other
            // state the store page opens instead.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // This activity hosts the full-screen immediate update flow.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else {
                openShopPage()
            }
        }
    }

    private fun fillVersionButtons(checkVersionModel: CheckVersionModel) {
        // A true result from the use case is treated as the device meeting the required system
        // version.
        val minimalSystemOk = minimalSystemOk(checkVersionModel.minimalSystemVersion)

        showCardButton()

        // On a system that is too old, the update button is replaced by the system settings link,
        // since the new version cannot be installed.
        if (!minimalSystemOk) {
            binding.apply {
                details.text =
                    "Wygląda na to, że system zainstalowany na Twoim telefonie nie pozwala na aktualizację aplikacji Example Shop."
                titleText.text = "Nie możesz pobrać aktualizacji"
                checkVersionSystemSettings.show()
                checkVersionUpdateButton.hide()
            }
        } else {
            binding.apply {
                titleText.text = "Aktualizacja"
                details.text =
                    "Ty nie potrzebujesz ulepszeń, \nnasza aplikacja tak.\n\nDlatego pomóż jej i pobierz najnowszą aktualizację. Ciesz się nową, jeszcze lepszą wersją.\u00a0"
                checkVersionSystemSettings.hide()
                checkVersionUpdateButton.show()
            }
        }

        // A forced update removes the skip button and the support action bar, so the screen offers
        // no button to leave without updating.
        if (checkVersionModel.forceUpdate) {
            setSupportActionBar(null)
            binding.checkVersionSkipButton.hide()
        } else {
            // In the optional case the first card button is hidden even if showCardButton has just
            // shown it, so only checkVersionShowCard2 remains for eligible users.
            binding.checkVersionRossmanCard.hide()
            binding.checkVersionSkipButton.show()
        }
    }

    /**
     * The required version goes first and the device's release string second; a null minimum is
     * passed on unchanged.
     */
    private fun minimalSystemOk(minimalSystemVersion: String?) =
        compareVersionUseCase.invoke(minimalSystemVersion, Build.VERSION.RELEASE)

    private fun showCardButton() {
        // Both card buttons need a logged-in user with at least one of the isCrm, isRossne or
        // isLinkRossne flags; otherwise both are hidden.
        if (loginHelper.isLoged && (loginHelper.isCrm || loginHelper.isRossne || loginHelper.isLinkRossne)) {
            binding.checkVersionRossmanCard.show()
            binding.checkVersionShowCard2.show()
        } else {
            binding.checkVersionRossmanCard.hide()
            binding.checkVersionShowCard2.hide()
        }
    }
}
