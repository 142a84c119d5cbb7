/*
 * Shows a switch for subscribing to or unsubscribing from the newsletter, driven by
 * NewsletterViewModel. On creation the view is set from the binding and the saved status is
 * requested. Two observers are then attached. The progress stream locks the switch and shows a
 * spinner while a request is pending. The status stream sets the switch and reattaches a listener
 * that, on each user toggle, observes the LiveData returned by subscribeNewsLetter or
 * unsubscribeNewsLetter and shows a confirmation snackbar when it emits true.
 */
package pl.com.ralmetra.centauros.profile

import android.text.method.LinkMovementMethod
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.ActivityNewsletterBinding
import pl.com.ralmetra.centauros.profile.viewModels.NewsletterViewModel

@AndroidEntryPoint
class NewsletterActivity : Hilt_NewsletterActivity<NewsletterViewModel>() {

    override val viewModelClass: Class<NewsletterViewModel>
        get() = NewsletterViewModel::class.java
    override val analyticsName: String
        get() = "Newsletter"
    /**
     * Returns 0 because the content view is set from the view binding in activityCrated instead.
     */
    override val layoutId: Int
        get() = 0

    private val binding: ActivityNewsletterBinding by lazy {
        ActivityNewsletterBinding.inflate(layoutInflater)
    }

    override fun activityCrated() {
        setContentView(binding.root)

        viewModel.loadNewsletterStatus()

        setupToolbar()
        setObservers()

        // The regulation label is filled from an HTML string resource, and LinkMovementMethod
        // makes any links in it clickable.
        binding.newsletterRegulationName.setHtmlText(context.getString(R.string.ralmetra_newsletter))
        binding.newsletterRegulationName.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

    }

    private fun setObservers() {
        viewModel.progressLiveData.observe(this) {
            // The switch is disabled while a request is pending, so it cannot be toggled twice.
            binding.newsletter.isEnabled = !it
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.agreementStatusLiveData.observe(this) {
            // A non-null status first detaches the listener, so setting isChecked below does not
            // start a subscribe or unsubscribe call.
            if (null != it) {
                binding.newsletter.setOnCheckedChangeListener(null)
            }

            binding.newsletter.isChecked = it
            binding.newsletter.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    subscribe()
                } else {
                    unsubscribe()
                }
            }
        }
    }

    private fun unsubscribe() {
        // Each toggle observes a new LiveData from the view model, and only a true result shows
        // the snackbar.
        viewModel.unsubscribeNewsLetter().observe(this) {
            if (it == true) {
                TSnackBarHelper.showPositive(snackBarBaseView(), "Zostałeś wypisany z naszego newslettera!")
            }
        }
    }

    private fun subscribe() {
        viewModel.subscribeNewsLetter().observe(this) {
            if (it == true) {
                TSnackBarHelper.showPositive(snackBarBaseView(), "Zostałeś zapisany do naszego newslettera!")
            }
        }
    }

}
