/*
 * Activity for the free-delivery screen. It gives its base class a view model class, a binding
 * inflater and an analytics name. When activityCrated runs, it sets up the toolbar, links the view
 * model's progress flag to a progress dialog and shows FreeDeliveryFragment.
 */
package pl.com.ralmetra.centauros.freeDelivery.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityFreeDeliveryBinding
import pl.com.ralmetra.centauros.freeDelivery.fragment.FreeDeliveryFragment
import pl.com.ralmetra.centauros.freeDelivery.viewModel.FreeDeliveryViewModel

@AndroidEntryPoint
class FreeDeliveryActivity :
    Hilt_FreeDeliveryActivity<FreeDeliveryViewModel, ActivityFreeDeliveryBinding>() {

    companion object {
        fun prepareIntent(context: Context) = Intent(context, FreeDeliveryActivity::class.java)
    }

    /**
     * Lazy, so the string resource is read on first use and not while the activity is being
     * constructed.
     */
    override val analyticsName by lazy { getString(R.string.title_screen_free_delivery) }

    override val viewModelClass = FreeDeliveryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityFreeDeliveryBinding =
        ActivityFreeDeliveryBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setUpToolbar()
        initObserve()

        changeFragment(FreeDeliveryFragment(), false, "")
    }

    private fun initObserve() {
        viewModel.apply {
            // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
            // True shows the dialog and false hides it.
            progressLiveData.observe(this@FreeDeliveryActivity, Observer {
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            })
        }
    }

    private fun setUpToolbar() {
        // The binding's toolbar becomes the action bar, and its home button is shown as an up
        // arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
