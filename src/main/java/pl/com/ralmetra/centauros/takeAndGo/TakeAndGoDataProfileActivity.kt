/*
 * Shows the take-and-go profile data screen. activityCrated sets up the toolbar, attaches
 * DataProfileFragment, and ties the loader's visibility to the view model's progress flag. It also
 * wires a button that opens the order history.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.takeAndGo.fragments.DataProfileFragment
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoDataProfileViewModel

@AndroidEntryPoint
class TakeAndGoDataProfileActivity : RalmetraBaseActivityV6<TakeAndGoDataProfileViewModel>() {

    override val layoutId get() = R.layout.activity_take_and_go_data_profile

    override val viewModelClass: Class<TakeAndGoDataProfileViewModel> get() =
        TakeAndGoDataProfileViewModel::class.java

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TakeAndGoDataProfileActivity::class.java)
        }
    }

    private fun observeProgress() {
        // The view is looked up again on each emission; true shows the loader and false hides it.
        viewModel.progressLiveData.observe(this, Observer {
            if (it) {
                findViewById<RalmetraProgressBar>(R.id.loader).show()
            } else {
                findViewById<RalmetraProgressBar>(R.id.loader).hide()
            }
        })
    }

    private fun setupToolbar() {
        // The layout must contain a Toolbar with id toolbar for the action bar calls below to take
        // effect.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_take_and_go)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        // Attached with an empty tag, so it cannot be found later by tag.
        changeFragment(DataProfileFragment(), false, "")
        // Subscribed after the fragment is attached, so progress changes the fragment's work
        // triggers reach the loader.
        observeProgress()

        // Each tap starts a new order-history activity on top of this one; nothing is returned
        // here.
        findViewById<MaterialButton>(R.id.btnShowHistoryRGO).setOnClickListener {
            startActivity(TakeAndGoOrderHistoryActivity.createIntent(this))
        }
    }

}
