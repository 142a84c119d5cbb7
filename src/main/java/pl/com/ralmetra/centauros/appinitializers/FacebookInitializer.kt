/*
 * Configures the Facebook SDK with the app id and client token from string resources. It enables
 * advertiser ID collection and auto-init but turns off automatic app event logging, then logs the
 * initialization state and Graph API version through Timber.
 */
package pl.com.ralmetra.centauros.appinitializers

import com.facebook.FacebookSdk
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import timber.log.Timber

class FacebookInitializer : AppInitializer {

    override fun init(app: CentaurosApp) {
        val facebookAppId = app.getString(R.string.facebook_app_id)
        FacebookSdk.setApplicationId(facebookAppId);
        FacebookSdk.setClientToken(app.getString(R.string.facebook_client_token))
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAutoInitEnabled(true);
        Timber.i("FacebookSdk.isInitialized ${FacebookSdk.isInitialized()}")
        Timber.i("FacebookSdk.getGraphApiVersion ${FacebookSdk.getGraphApiVersion()}")
    }
}
