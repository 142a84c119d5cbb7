/*
 * Shows a settings screen and turns Firebase Crashlytics or Analytics collection on or off when
 * the matching switch is tapped. The trackingEnabled flag decides which preference XML is
 * inflated. The flag comes from the arguments that newInstance sets, or from saved state after
 * recreation. onCreate reads the flag before super.onCreate so that onCreatePreferences sees it.
 * Turning Crashlytics off offers to restart the process into BootstrapActivity.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix

import de.syritia.blaetterkatalog.android.codebase.app.R
import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity

import timber.log.Timber

class DefaultSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Picks the preference XML in onCreatePreferences; it is restored in onCreate and written in
     * onSaveInstanceState so it survives recreation.
     */
    private var trackingEnabled: Boolean = false

    /**
     * Dispatches on the preference key. isChecked is read after the switch has toggled, so it
     * holds the new state.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Stays true for the two handled keys, so those clicks count as consumed; any other key
        // returns the superclass result.
        var isSuccess = true
        when {
            preference.key == getString(R.string.crashlytics_settings_identifier) -> {
                // The cast requires that this key belongs to a SwitchPreference in the inflated
                // XML, otherwise a ClassCastException is thrown.
                val isCrashlyticsEnabled = (preference as SwitchPreference).isChecked
                val context = this.context
                // When the fragment has no context, nothing is changed and the method still
                // returns true.
                context?.also { ctx ->
                    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                    if (isCrashlyticsEnabled) {
                        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
                    } else {
                        firebaseCrashlytics.setCrashlyticsCollectionEnabled(false)
                        // Only disabling asks for a restart. OK rebuilds the process starting at
                        // BootstrapActivity, and Cancel keeps collection disabled without
                        // restarting.
                        AlertDialog.Builder(ctx)
                            .setMessage(R.string.app_settings_tracking_restart)
                            .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                                ProcessPhoenix.triggerRebirth(
                                    ctx,
                                    Intent(
                                        this.context,
                                        BootstrapActivity::class.java
                                    )
                                )
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    }
                    Timber.d("isCrashReportingEnabled=${isCrashlyticsEnabled}")
                }
            }
            preference.key == getString(R.string.tracking_settings_identifier) -> {
                val isTrackingEnabled = (preference as SwitchPreference).isChecked
                val context = this.context
                context?.also { ctx ->
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
                    if (isTrackingEnabled) {
                        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    } else {
                        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
                    }
                    Timber.d("isTrackingEnabled=${isTrackingEnabled}")
                }
            }
            else -> {
                isSuccess = super.onPreferenceTreeClick(preference)
            }
        }
        return isSuccess
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must be set before setPreferencesFromResource so the switches read and write this
        // named file instead of the default shared preferences.
        preferenceManager.sharedPreferencesName = "BkSharedPreferences"
        when {
            trackingEnabled -> setPreferencesFromResource(R.xml.pref_settings_with_tracking, rootKey)
            else -> setPreferencesFromResource(R.xml.pref_settings, rootKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when {
            // Saved state wins over arguments; if neither contains the key, the flag stays false.
            savedInstanceState?.containsKey(TRACKING_ENABLED) == true -> trackingEnabled =
                savedInstanceState.getBoolean(TRACKING_ENABLED)
            arguments?.containsKey(TRACKING_ENABLED) == true -> trackingEnabled =
                arguments?.getBoolean(TRACKING_ENABLED) ?: false
        }
        // This call comes after the flag is set because PreferenceFragmentCompat.onCreate calls
        // onCreatePreferences.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(TRACKING_ENABLED, trackingEnabled)
    }

    companion object {
        /**
         * Instantiates a new DefaultSettingsFragment with selecting the preference resource.
         * @param trackingEnabled set true, if tracking settings should be shown
         * @return a new instance of DefaultSettingsFragment.
         */
        @JvmStatic
        fun newInstance(trackingEnabled: Boolean) =
            DefaultSettingsFragment().also { fragment ->
                fragment.arguments = Bundle().also { args ->
                    args.putBoolean(TRACKING_ENABLED, trackingEnabled)
                }
            }

        /**
         * The same key is used both for the arguments bundle and for the saved instance state.
         */
        private const val TRACKING_ENABLED = "default_settings_fragment_tracking_enabled"
    }
}
