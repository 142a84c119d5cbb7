/*
 * Shows a how-to-use screen whose toolbar has only a back arrow, an OK button that closes the
 * screen, and an agreements row that opens the terms document in another app. activityCrated wires
 * the toolbar and both click listeners.
 */
package pl.com.ralmetra.centauros.takeAndGo.tutorial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

@AndroidEntryPoint
class RalmetraGoHowToUseActivity : Hilt_RalmetraGoHowToUseActivity<BaseViewModel>() {

    /**
     * Lazy defers getString until first read, since resources are not usable while the activity is
     * still being constructed.
     */
    override val analyticsName: String by lazy {
        getString(R.string.analytics_ralmetra_go_how_to_use)
    }

    companion object {

        /**
         * Uses an explicit intent with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RalmetraGoHowToUseActivity::class.java))
        }
    }

    override val layoutId: Int = R.layout.activity_ralmetra_go_how_to_use

    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    private fun closeScreen(view: View) {
        // If getActivity() returns null, the tap does nothing.
        getActivity()?.finish()
    }

    private fun openRegulations(view: View) {
        // ACTION_VIEW lets whichever installed app handles the PDF link open it.
        val regulationsIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms/mobile_app_terms.pdf"))
        startActivity(regulationsIntent)
    }

    override fun activityCrated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar2))
        // The title is cleared and hidden so the toolbar shows only the back arrow.
        title = ""

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With ?., a layout lacking this view just gets no listener.
        findViewById<MaterialButton>(R.id.ok_button)?.setOnClickListener {
            closeScreen(it)
        }

        findViewById<LinearLayout>(R.id.agreements)?.setOnClickListener {
            openRegulations(it)
        }
    }
}
