/*
 * Screen that opens the web address returned by prepareUrl, with companion helpers that build its
 * launch Intent or start it directly from any Context.
 */
package pl.com.ralmetra.centauros.foamBlow

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FoamBlowLandingPageActivity : Hilt_FoamBlowLandingPageActivity() {

    companion object {
        fun prepareIntent(context: Context) = Intent(context, FoamBlowLandingPageActivity::class.java)

        fun startActivity(context: Context): Unit = context.startActivity(prepareIntent(context))
    }

    override fun prepareUrl() = "https://www.google.com"

}
