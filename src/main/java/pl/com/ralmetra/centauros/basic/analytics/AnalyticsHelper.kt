/*
 * Forwards app analytics to Firebase Analytics, a Google Analytics tracker and Facebook App
 * Events, and mirrors most of it into Crashlytics breadcrumbs and custom keys and into Datadog RUM
 * attributes. Each event or screen method writes a trace line, strips null values from the Bundle
 * (recursing into nested bundles) and then passes it to one backend. The companion's
 * setFirebaseProperties reads login state, delivery choice, runtime permissions, the dark-mode
 * preference and the URL override, and writes them out as user-level properties. The only state is
 * the three injected clients, so calls can come in any order.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.ContextCompat
import com.datadog.android.rum.GlobalRum
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import pl.com.ralmetra.centauros.basic.extensions.toMap
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import timber.log.Timber

/**
 * The three clients are injected and never replaced; every call on an instance goes straight to
 * one of them.
 */
class AnalyticsHelper(
    val firebaseAnalytics: FirebaseAnalytics,
    val tracker: Tracker,
    val facebookEventLogger: AppEventsLogger
) {

    /**
     * The debug string and the Crashlytics breadcrumb are built before null removal, so they show
     * the bundle as the caller passed it, null entries included. The default Bundle() is created
     * fresh on each call.
     */
    fun logEvent(eventName: String, bundle: Bundle = Bundle()) {

        val collection: MutableCollection<String> = mutableListOf()

        // Each pair gets a leading newline so it prints on its own line, e.g. key "id" with value
        // 5 adds "\nid=5".
        for ((key, value) in bundle.toMap()) {
            collection.add("\n$key=$value")
        }
        Timber.v("event $eventName $collection")
        FirebaseCrashlytics.getInstance().log("$eventName $bundle")

        // The caller's Bundle is changed in place: after this call its null-valued keys are gone.
        removeEmptyElements(bundle)

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Crashlytics gets the event's toString() here and then the name plus bundle again in the
     * overload below. The overload also runs null removal a second time, which finds nothing more
     * to remove.
     */
    fun logEvent(analyticsEvent: AnalyticsEvent) {
        FirebaseCrashlytics.getInstance().log(analyticsEvent.toString())

        removeEmptyElements(analyticsEvent.eventParams)

        logEvent(analyticsEvent.eventName, analyticsEvent.eventParams)
    }

    /**
     * Goes only to Facebook, not Firebase. The verbose log prints the params before nulls are
     * stripped, and the event's own params are changed in place before they reach the logger.
     */
    fun logFacebookEvent(analyticsEvent: AnalyticsEvent) {
        Timber.v("Facebook Analytics Event. ${analyticsEvent.eventName} ${analyticsEvent.eventParams}")
        FirebaseCrashlytics.getInstance().log(analyticsEvent.toString())

        removeEmptyElements(analyticsEvent.eventParams)

        facebookEventLogger.logEvent(analyticsEvent.eventName, analyticsEvent.eventParams)
    }

    /**
     * A new bundle is built, so the caller's additionalParams is never changed. Because putAll
     * runs after the two screen keys are set, an additionalParams entry under the same key
     * replaces them. A null screenName becomes a null value and is then removed, e.g. (null,
     * "Home") sends screen_view with only screen_class.
     */
    fun setCurrentScreen(
        screenName: String?,
        screenClass: String?,
        additionalParams: Bundle = Bundle()
    ) {
        Timber.v("setCurrentScreen $screenName $screenClass")
        FirebaseCrashlytics.getInstance().log("setCurrentScreen $screenName")

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        bundle.putAll(additionalParams)

        removeEmptyElements(bundle)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Three passes at each level: clean nested bundles, clean bundles inside Parcelable lists,
     * then drop null keys at this level. Each pass collects keys first and acts afterwards, so the
     * key set is not changed while it is being iterated. Only null values are removed; empty
     * strings and empty nested bundles stay.
     */
    private fun removeEmptyElements(bundle: Bundle) {
        val collectionBundle: MutableList<String> = ArrayList()

        for (key in bundle.keySet()) {
            if (bundle[key] is Bundle) {
                collectionBundle.add(key)
            }
        }

        for (key in collectionBundle) {
            // Recursion depth follows the nesting depth of the bundles.
            removeEmptyElements(bundle.get(key) as Bundle)
        }

        val collectionParcelable: MutableList<String> = ArrayList()

        for (key in bundle.keySet()) {
            // all() is true for an empty list, so an empty ArrayList qualifies and its loop below
            // simply does nothing.
            if (bundle[key] is ArrayList<*> &&
                (bundle[key] as ArrayList<*>).all { x -> x is Parcelable }
            ) {
                collectionParcelable.add(key)
            }
        }
        for (key in collectionParcelable) {
            // Only elements that are themselves Bundles are cleaned; other Parcelables in the list
            // are left as they are.
            for (value in (bundle.get(key) as ArrayList<*>)) {
                if (value is Bundle) {
                    removeEmptyElements(value)
                }
            }
        }

        // Nulls are removed last, and only at this level; nested bundles got their own pass
        // through the recursion above.
        val collectionNullable: MutableList<String> = ArrayList()

        for (key in bundle.keySet()) {
            if (bundle[key] == null) {
                collectionNullable.add(key)
            }
        }
        for (key in collectionNullable) {
            bundle.remove(key)
        }
    }

    /**
     * A null name sends nothing at all. Locale.ROOT keeps the lowercasing independent of the
     * device language, e.g. "HomeScreen" becomes "homescreen" on any locale.
     */
    fun logAnalyticsScreen(screenName: String?) {
        if (screenName != null) {
            val screenNameLowerCase = screenName.lowercase(Locale.ROOT)

            FirebaseCrashlytics.getInstance().log(screenNameLowerCase)
            Log.e("logAnalyticsScreen", "" + screenNameLowerCase)
            try {
                // setScreenName stays on the tracker, so later hits from it also carry this name.
                // Any exception from the tracker is caught and logged as a warning, so a tracker
                // failure never reaches the caller.
                tracker.setScreenName(screenNameLowerCase)
                tracker.send(HitBuilders.ScreenViewBuilder().build())
            } catch (ex: Exception) {
                Timber.w(ex)
            }
        }
    }

    companion object {

        /**
         * Callable from Java as a static method. The logged-in branch sets per-user values; the
         * logged-out branch clears the Firebase ones with null. Crashlytics keys set earlier are
         * not cleared there. Delivery, shop number, permissions, dark mode and developer are
         * written in both cases.
         */
        @JvmStatic
        fun setFirebaseProperties(
            loginHelper: LoginHelper,
            deliveryHelper: DeliveryHelper,
            instance: FirebaseAnalytics,
            context: Context,
            preferencesHelper: PreferencesHelper,
            urlManager: UrlManager
        ) {

            Timber.e("FA: setFirebaseProperties ${loginHelper.isLoged}")

            if (loginHelper.isLoged) {
                // Appending "" turns the value into a String, e.g. true becomes "true".
                instance.setUserProperty(
                    "rossne_member",
                    loginHelper.isRossne.toString() + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("rossne_member",
                                  loginHelper.isRossne.toString() + ""
                    )
                instance.setUserProperty(
                    "crm_member",
                    loginHelper.isCrm.toString() + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("crm_member",
                                  loginHelper.isCrm.toString() + ""
                    )
                instance.setUserProperty(
                    "shopping_list_number",
                    loginHelper.shoppingListNumber.toString() + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("shopping_list_number",
                                  loginHelper.shoppingListNumber.toString() + ""
                    )

                // The !! throws NullPointerException when userLoyaltyProfile is null. The catch
                // then skips both fav_store writes, so fav_store keeps any earlier value and the
                // rest of the method still runs. A null nCrm or shop id gives the text "null"
                // instead.
                try {
                    instance.setUserProperty(
                        "fav_store",
                        "${loginHelper.userLoyaltyProfile!!.nCrm?.favouriteShopId}"
                    )
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("fav_store",
                                      "${loginHelper.userLoyaltyProfile!!.nCrm?.favouriteShopId}"
                        )
                } catch (ex: Exception) {
                    Timber.w(ex)
                }
                instance.setUserProperty(
                    "selected_delivery",
                    deliveryHelper.getDeliveryType().typeName.toString() + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("selected_delivery",
                                  deliveryHelper.getDeliveryType().typeName.toString() + ""
                    )
                // RUM gets the delivery type's id, while Firebase and Crashlytics get its
                // typeName.
                GlobalRum.addAttribute("selected_delivery",
                                       deliveryHelper.getDeliveryType().id
                )
                // The shop number goes only to Crashlytics and RUM; no Firebase user property is
                // set for it.
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("shopNumber",
                                  deliveryHelper.getVirtualShopNumber().toString() + ""
                    )
                GlobalRum.addAttribute("shopNumber",
                                       deliveryHelper.getVirtualShopNumber()
                )

                // With a null user or city the concatenation gives the string "null", which is
                // stored rather than cleared.
                instance.setUserProperty(
                    "city",
                    loginHelper.user?.city + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("city",
                                  loginHelper.user?.city + ""
                    )
                instance.setUserProperty(
                    "zip_code",
                    loginHelper.user?.zipCode + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("zip_code",
                                  loginHelper.user?.zipCode + ""
                    )
            } else {
                // Passing null removes the user property in Firebase Analytics.
                instance.setUserProperty("rossne_member", null)
                instance.setUserProperty("crm_member", null)
                instance.setUserProperty("shopping_list_number",
                                         null
                )
                instance.setUserProperty("fav_store", null)

                instance.setUserProperty(
                    "selected_delivery",
                    deliveryHelper.getDeliveryType().typeName.toString() + ""
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("selected_delivery",
                                  deliveryHelper.getDeliveryType().typeName.toString() + ""
                    )
                GlobalRum.addAttribute("selected_delivery",
                                       deliveryHelper.getDeliveryType().id
                )
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("shopNumber",
                                  deliveryHelper.getVirtualShopNumber().toString() + ""
                    )
                GlobalRum.addAttribute("shopNumber",
                                       deliveryHelper.getVirtualShopNumber()
                )

                instance.setUserProperty("city", null)
                instance.setUserProperty("zip_code", null)
            }
            // Permissions are read fresh on each call, so the reported value changes only when
            // this method runs again after the user grants or revokes one.
            val cameraPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            instance.setUserProperty("permission_camera",
                                     cameraPermission.toString() + ""
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("permission_camera",
                              cameraPermission.toString() + ""
                )

            val audioPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            instance.setUserProperty("permission_audio",
                                     audioPermission.toString() + ""
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("permission_audio",
                              audioPermission.toString() + ""
                )

            // Only ACCESS_FINE_LOCATION is checked; a coarse-only grant reports "false".
            val localizationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            instance.setUserProperty(
                "permission_localization",
                localizationPermission.toString() + ""
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("permission_localization",
                              localizationPermission.toString() + ""
                )

            val readStoragePermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            instance.setUserProperty(
                "permission_storage_read",
                readStoragePermission.toString() + ""
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("permission_storage_read",
                              readStoragePermission.toString() + ""
                )

            val writeStoragePermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            instance.setUserProperty(
                "permission_storage_write",
                writeStoragePermission.toString() + ""
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("permission_storage_write",
                              writeStoragePermission.toString() + ""
                )

            val darkModeLocal = preferencesHelper.darkMode

            // When following the system, the current UI mode decides; an undefined mode is reported as null
            val darkMode = when (darkModeLocal) {
                MODE_NIGHT_NO                         -> false
                MODE_NIGHT_YES                        -> true
                MODE_NIGHT_FOLLOW_SYSTEM              -> {
                    // The mask keeps only the night bits of uiMode, e.g. UI_MODE_NIGHT_UNDEFINED
                    // falls to the else branch and gives null.
                    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO  -> false
                        Configuration.UI_MODE_NIGHT_YES -> true
                        else                            -> null
                    }
                }
                else                                  -> null
            }
            // null.toString() in Kotlin is the string "null", so an undefined mode is stored as
            // the text "null" rather than clearing the property.
            instance.setUserProperty("dark_mode",
                                     darkMode.toString())
            FirebaseCrashlytics.getInstance()
                .setCustomKey("dark_mode", darkMode.toString())

            // The property is always written, as the string "true" or "false", depending on
            // whether urlManager reports a changed URL.
            if (urlManager.isUrlChanged) {
                instance.setUserProperty("developer",
                                         true.toString())
            } else {
                instance.setUserProperty("developer",
                                         false.toString())
            }
        }
    }

}
