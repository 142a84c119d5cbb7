/*
 * Shows the e-mail passed in the launching intent on a summary screen with a close-icon toolbar.
 * The binding comes from inflateBinding, and activityCrated then sets up the toolbar and copies
 * the EMAIL extra into the email view. Callers should launch it through newIntent so the extra key
 * matches.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityRossneLinkAccountSummaryBinding
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel

@AndroidEntryPoint
class RossneLinkAccountSummaryActivityV6 : Hilt_RossneLinkAccountSummaryActivityV6<RossneViewModel, ActivityRossneLinkAccountSummaryBinding>() {
    override val analyticsName = "Rossne łączenie kont"
    override val viewModelClass = RossneViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneLinkAccountSummaryBinding {
        return ActivityRossneLinkAccountSummaryBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        setupToolbar()
        // getStringExtra returns null when the extra is absent, and the view then shows no text.
        val email = intent.getStringExtra(EMAIL)
        binding.email.text = email
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The up arrow is replaced with a close icon, so up navigation looks like dismissing
            // the screen.
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            email: String,
        ) = Intent(context, RossneLinkAccountSummaryActivityV6::class.java)
            .putExtra(EMAIL, email)
    }

    /**
     * Snackbars are anchored to the first child of the content frame, which is the inflated root
     * layout.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
}
