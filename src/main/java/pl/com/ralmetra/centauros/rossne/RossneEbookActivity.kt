/*
 * Shows the ebook screen, whose download button asks RossneEbookViewModel for the ebook address.
 * When the view model publishes a URL, the activity passes it to ActionView and starts the
 * resulting intent. Any message it publishes appears as a negative snackbar. The toolbar carries
 * no title and shows a close icon as its up button.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.ActivityRossneEbookBinding
import pl.com.ralmetra.centauros.rossne.viewModel.RossneEbookViewModel

import timber.log.Timber

@AndroidEntryPoint
class RossneEbookActivity : Hilt_RossneEbookActivity<RossneEbookViewModel, ActivityRossneEbookBinding>() {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, RossneEbookActivity::class.java)
    }

    override val analyticsName = "Rossne Ebook"
    override val viewModelClass = RossneEbookViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneEbookBinding = ActivityRossneEbookBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setupToolbar()

        // Both observers are bound to this activity's lifecycle, so the view model's updates reach
        // them only while the screen is alive.
        viewModel.message.observe(this, {
            TSnackBarHelper.showNegative(snackBarBaseView(), it)
        })

        viewModel.rossneEbookUrl.observe(this, {
            // If no installed app can handle the intent built from the URL, the exception is only
            // logged and the user stays on this screen.
            try {
                startActivity(ActionView(it))
            } catch (e: Exception) {
                Timber.w(e)
            }
        })


        // Every tap issues a new request; nothing blocks repeated taps while one is pending.
        binding.downloadButton.setOnClickListener { viewModel.getEbookUrl() }
    }

    private fun setupToolbar() = with(binding) {
        // An empty title leaves only the close icon visible in the toolbar.
        title = ""

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

}
