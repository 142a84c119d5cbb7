/*
 * Opens the screen for removing a kid. The activity only prepares the toolbar, with the remove-kid
 * title and a close icon, then hands the whole content to RossneKidRemoveFragment. Its view model
 * type is RossneResignViewModel. start launches it from any Context using the plain intent from
 * prepareIntent.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityRossneKidRemoveBinding
import pl.com.ralmetra.centauros.rossne.fragment.RossneKidRemoveFragment
import pl.com.ralmetra.centauros.rossne.viewModel.RossneResignViewModel

@AndroidEntryPoint
class RossneKidRemoveActivity: Hilt_RossneKidRemoveActivity<RossneResignViewModel, ActivityRossneKidRemoveBinding>() {

    companion object {
        /**
         * The intent carries no extras, so the screen gets no data from its caller.
         */
        fun prepareIntent(context: Context) = Intent(context, RossneKidRemoveActivity::class.java)

        fun start(context: Context) {
            // The intent has no new-task flag, so a caller outside an activity must supply a
            // context that can start activities directly.
            context.startActivity(prepareIntent(context))
        }

    }

    override val analyticsName = "Rossne usuń dziecko"
    override val viewModelClass = RossneResignViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneKidRemoveBinding = ActivityRossneKidRemoveBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.rossne_kid_remove_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // A new fragment instance is placed on each call, tagged with its simple class name so it
        // can be looked up by that tag.
        changeFragment(RossneKidRemoveFragment(), false, RossneKidRemoveFragment::class.java.simpleName)
    }
}
