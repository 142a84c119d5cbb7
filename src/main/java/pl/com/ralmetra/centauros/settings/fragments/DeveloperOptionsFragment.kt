/*
 * Implements a developer settings screen whose preferences are read and written through an
 * encrypted data store. onCreatePreferences inflates the preference XML and stores the URL list,
 * the two animation lists and the clear-caches entry in nullable fields. onViewCreated then
 * attaches listeners to those fields with !!, so it depends on onCreatePreferences having run
 * first and on every key existing in the XML. The listeners switch the backend URL together with
 * the matching Ixlera key and log the user out. Others save timing values into PreferencesHelper,
 * reset cached flags and files, show story parameters in dialogs, or store a feature-dashboard
 * date in SharedPreferences.
 */
package pl.com.ralmetra.centauros.settings.fragments

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import pl.com.ralmetra.centauros.basic.utils.EncryptedDataStorage
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity
import pl.com.ralmetra.centauros.tooltip.ShouldShowTooltipUseCase
import timber.log.Timber

@AndroidEntryPoint
class DeveloperOptionsFragment : Hilt_DeveloperOptionsFragment() {

    @Inject
    lateinit var authDaoV5: AuthDaoV5
    @Inject
    lateinit var broadcastHelper: BroadcastHelper
    @Inject
    lateinit var cacheUtils: CacheUtils
    @Inject
    lateinit var deliveryHelper: DeliveryHelper
    @Inject
    lateinit var encryptedDataStorage: EncryptedDataStorage
    @Inject
    lateinit var loginHelper: LoginHelper
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager
    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase
    @Inject
    lateinit var settingsHelper: SettingsHelper
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var shouldShowTooltipUseCase: ShouldShowTooltipUseCase
    @Inject
    lateinit var storyIxleraParametersUseCase: StoryIxleraParametersUseCase
    @Inject
    lateinit var urlManager: UrlManager

    /**
     * These four stay null until onCreatePreferences looks them up; a missing key or a different
     * preference type leaves them null, and the !! in onViewCreated then throws.
     */
    private var urlListPreference: ListPreference? = null
    private var rgoTime: ListPreference? = null
    private var rgoResetLocalizationTime: ListPreference? = null
    private var clearPreference: Preference? = null

    companion object {
        fun newInstance(): DeveloperOptionsFragment {
            return DeveloperOptionsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads both string arrays by index, so each array must have at least two entries; the key
        // is logged before and after the change for comparison.
        urlListPreference!!.setOnPreferenceChangeListener { _, newValue ->
            val optionsValues = resources.getStringArray(R.array.ixleraOptionsValue)
            val developerValues = resources.getStringArray(R.array.developerOptionsValues)
            var synerizeKeyValue = sharedPreferences.getString("ixlera_key", "")
            Timber.i("IxleraHelper set key $newValue $synerizeKeyValue")

            // Only an exact match with the first developer value selects the first Ixlera key.
            // Any other value falls through to the second key.
            if (developerValues[0] == newValue.toString())
                // commit() writes synchronously, so the read-back below already sees the new key;
                // apply() could log the old value.
                sharedPreferences.edit().putString("ixlera_key", optionsValues[0]).commit()
            else
                sharedPreferences.edit().putString("ixlera_key", optionsValues[1]).commit()

            // After resetting remote config, newValue must parse as an Int or changeUrl is never
            // reached because toInt throws NumberFormatException.
            Firebase.remoteConfig.reset()
            urlManager.changeUrl(newValue.toString().toInt())
            // Logging out means the next session starts against the newly selected URL.
            loginHelper.logout(false, null)

            TSnackBarHelper.show(
                view,
                "Po zmianie należy zatrzymać aplikacjie poprzez \"wymuś zatrzymanie\"",
                "przejdź do ustawień"
            ) {
                // The snackbar action opens the system app-details page for the hard-coded
                // package, where the user can force-stop the app as the message asks.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", "pl.com.ralmetra.centauros", null)
                    )
                )
            }
            synerizeKeyValue = sharedPreferences.getString("ixlera_key", "")
            Timber.i("IxleraHelper set key $newValue $synerizeKeyValue")
            return@setOnPreferenceChangeListener true
        }
        rgoTime!!.setOnPreferenceChangeListener { _, newValue ->
            val newValueText = newValue.toString()
            // The list entry text becomes a Float, for example "1.5" gives 1.5f; non-numeric text
            // throws NumberFormatException.
            val animationTime = newValueText.toFloat()

            preferencesHelper.ralmetraGoLocationAnimationTime = animationTime
            return@setOnPreferenceChangeListener true
        }
        rgoResetLocalizationTime!!.setOnPreferenceChangeListener { _, newValue ->
            val newValueText = newValue.toString()
            // Unlike the animation time, this value must be a whole number: "30" gives 30, while
            // "1.5" throws NumberFormatException.
            val resetPeriodTime = newValueText.toInt()

            preferencesHelper.ralmetraGoResetLocationPeriodTime = resetPeriodTime
            return@setOnPreferenceChangeListener true
        }

        // One tap clears cached objects and remote config, re-enables onboarding, the dashboard
        // tutorial and tooltips, drops stored update-check keys and deletes cached gif files.
        // gtpGameTutorialPassed is set to true rather than reset.
        clearPreference!!.onPreferenceClickListener = Preference.OnPreferenceClickListener() {
            cacheUtils.clearObject("cmpProduct")
            cacheUtils.clearObject("needCrmProducts")
            Firebase.remoteConfig.reset()

            preferencesHelper.onboardingShowed = false
            preferencesHelper.dashboardTutorialClicked=false
            preferencesHelper.gtpGameTutorialPassed =true
            preferencesHelper.sharedPreferences.edit().remove("SKIP_UPDATE").apply()

            preferencesHelper.sharedPreferences.edit().remove("ChectVersion").apply()
            preferencesHelper.sharedPreferences.edit().remove("holidaySwipeTutorialShowed").apply()
            cacheUtils.clearObject("bleShopChecket")

            shouldShowTooltipUseCase.setShouldShowTooltip(true)

            // Remove cached gif files
            activity?.cacheDir?.listFiles()?.forEach {
                Log.e("clearPreference", it.toString())
                if (it.name.endsWith("gif")) {
                    it.delete()
                }
            }
            // Returning false leaves the click unconsumed, so the preference's default handling
            // still runs; most listeners here do the same.
            return@OnPreferenceClickListener false
        }

        // Logs every remote config key and value at info level each time the view is created.
        val all = Firebase.remoteConfig.all
        all.forEach { entry ->
            val key = entry.key
            val value = entry.value.asString()
            Timber.i("remoteConfig $key $value")
        }

        findPreference<Preference>("rossne_gift")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                return@OnPreferenceClickListener false
            }

        findPreference<Preference>("storyly_ixlera_parameters")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {

                // The builder is made synchronously, but the fetch and show happen in a coroutine
                // on the view lifecycle scope, so that work is cancelled if the view is destroyed
                // first.
                val builder = AlertDialog.Builder(context)
                viewLifecycleOwner.lifecycleScope.launch {
                    val storyParameters =
                        storyIxleraParametersUseCase.getStoryParameters()
                    val scrollView = NestedScrollView(requireContext())
                    val textView = TextView(context)
                    scrollView.addView(textView)
                    // Each entry becomes an HTML fragment; toString() on the list keeps the
                    // brackets and commas, so {a=1} renders as "[ <br/><br/><b>a</b> -> 1]".
                    val list = storyParameters.map {
                        " <br/><br/><b>${it.key}</b> -> ${it.value}"
                    }
                    textView.setHtmlText(list.toString())
                    builder.setView(scrollView)
                    builder.show()
                }
                return@OnPreferenceClickListener false
            }
        findPreference<Preference>("storyly_ixlera_segments")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {

                val builder = AlertDialog.Builder(context)
                viewLifecycleOwner.lifecycleScope.launch {
                    val storyParameters =
                        storyIxleraParametersUseCase.getStoryParameters()
                    // Keeps keys containing "segment" whose value is exactly "true":
                    // {segment_a=true, segment_b=false, age=true} leaves only segment_a.
                    val filterKeys = storyParameters.filterKeys { it.contains("segment") }
                    val filterValues = filterKeys.filterValues { it == "true" }

                    val list = filterValues.keys
                    val scrollView = NestedScrollView(requireContext())
                    val textView = TextView(context)
                    scrollView.addView(textView)

                    // As with the parameters dialog, the list's toString() wraps the output in
                    // brackets and separates entries with commas.
                    textView.setHtmlText(list.map {
                        " <br/>$it "
                    }.toString())

                    builder.setView(scrollView)
                    builder.show()
                }
                return@OnPreferenceClickListener false
            }

        findPreference<Preference>("logout")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Passes true with an empty callback, unlike the URL change, which passes false and
            // null.
            loginHelper.logout(true) {}
            return@OnPreferenceClickListener false
        }
        findPreference<Preference>("clearDelivery")!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            deliveryHelper.clear()
            return@OnPreferenceClickListener false
        }
        findPreference<Preference>("clearProductsList")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
            return@OnPreferenceClickListener false
        }

        // The summary is filled once when the view is created and is not refreshed afterwards.
        findPreference<Preference>("userId")!!.summary = "${loginHelper.userId}"

        findPreference<Preference>("clearLotteryStartingBanner")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                preferencesHelper.lotteryBannerClicked = false
                return@OnPreferenceClickListener false
            }

        findPreference<Preference>("openSmileDetectorTwoMLKIT")!!.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                SmileDetectorActivity.start(requireContext())
                return@OnPreferenceClickListener false
            }

        setupFeatureDashboard()
    }

    /**
     * Shows the stored dashboard date as the summary, or an empty summary if none is saved yet,
     * and lets a date picker replace it.
     */
    private fun setupFeatureDashboard() {
        val currentDashboardDate =
            sharedPreferences.getString("developer_feature_dashboard_date", "")
        findPreference<Preference>("feature_dashboard_value")!!.apply {
            summary = currentDashboardDate
            setOnPreferenceClickListener {
                // This constructor opens the picker on the current date rather than the stored
                // one.
                val datePickerDialog = DatePickerDialog(
                    requireContext()
                )
                datePickerDialog.setOnDateSetListener { _, year, month, dayOfMonth ->
                    Timber.i("datePickerDialog $year $month $dayOfMonth")
                    val cal = Calendar.getInstance()
                    // DatePicker months and Calendar.MONTH both count from 0, so the month passes
                    // through unchanged; month 0 formats as "01".
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = month
                    cal[Calendar.DATE] = dayOfMonth
                    val dateResult = cal.time
                    // Only the date part is formatted; the time of day from getInstance() is
                    // ignored.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = dateFormat.format(dateResult)

                    // The qualifier is needed because inside apply a bare sharedPreferences would
                    // resolve to the Preference's own property, not the injected one.
                    this@DeveloperOptionsFragment.sharedPreferences.edit()
                        .putString("developer_feature_dashboard_date", date)
                        .apply()
                    // Updates the summary directly so the new date appears without rebuilding the
                    // screen.
                    summary = date
                }
                datePickerDialog.show()
                return@setOnPreferenceClickListener false
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The data store is set before inflating so the inflated preferences read and save through
        // encryptedDataStorage and not the default SharedPreferences.
        preferenceManager.preferenceDataStore = encryptedDataStorage
        addPreferencesFromResource(R.xml.pref_developer_options)
        urlListPreference = findPreference("url_list") as? ListPreference
        rgoTime = findPreference("ralmetra_go_time") as? ListPreference
        rgoResetLocalizationTime =
            findPreference("ralmetra_go_reset_time") as? ListPreference

        // Sets the list's default value from the URL currently held by urlManager.
        urlListPreference!!.setDefaultValue(urlManager.url)
        clearPreference = findPreference("clearCaches")
    }

}
