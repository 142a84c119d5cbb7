/*
 * Reads the address from the EMAIL extra, which only newIntent sets, into emailLinked. A close
 * icon stands in for the toolbar's up arrow, and the understand button finishes the screen. The
 * plain RalmetraViewModel is used because nothing here loads data.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityLinkAccountSummaryV6Binding

private const val EMAIL = "email"

/**
 * Shown after an invitation to share the club card was sent: names the invited e-mail address.
 */
@AndroidEntryPoint
class LinkAccountSummaryActivityV6 : Hilt_LinkAccountSummaryActivityV6<RalmetraViewModel, ActivityLinkAccountSummaryV6Binding>() {

    override val analyticsName = "Klub łączenie kont"
    override val viewModelClass = RalmetraViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityLinkAccountSummaryV6Binding =
        ActivityLinkAccountSummaryV6Binding.inflate(inflater, container, false)

    override fun activityCrated() {
        // Makes the toolbar the support action bar, so the settings in the apply block below act
        // on it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // An absent extra gives null, which leaves the text empty.
        binding.emailLinked.text = intent.getStringExtra(EMAIL)
        binding.understand.setOnClickListener { finish() }
    }

    /**
     * Snackbars are anchored on the root of the content view.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    companion object {
        fun newIntent(context: Context, email: String): Intent =
            Intent(context, LinkAccountSummaryActivityV6::class.java).putExtra(EMAIL, email)
    }
}
