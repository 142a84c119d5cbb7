/*
 * Hosts the data profile screen. During setup it shows a toolbar with a back indicator, places a
 * single lazily created RalmetraGoDataProfileFragment, and mirrors two view model LiveData streams
 * into the loader and the history button. The view model class and the binding are supplied to the
 * Hilt-generated base class through viewModelClass and inflateBinding. The history button opens
 * InitialRalmetraGoActivity.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoDataProfileBinding
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.fragment.RalmetraGoDataProfileFragment
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel.RalmetraGoDataProfileViewModel

@AndroidEntryPoint
class RalmetraGoDataProfileActivity : Hilt_RalmetraGoDataProfileActivity<RalmetraGoDataProfileViewModel, ActivityRalmetraGoDataProfileBinding>() {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoDataProfileActivity::class.java)
        }
    }

    override val analyticsName: String
        get() = "Dane do Ralmetra Go w profilu"

    override val viewModelClass: Class<RalmetraGoDataProfileViewModel>
        get() = RalmetraGoDataProfileViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRalmetraGoDataProfileBinding {
        return ActivityRalmetraGoDataProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Created on first access in activityCrated, so every later read on this activity instance
     * returns the same fragment object that was handed to changeFragment.
     */
    val fragment by lazy { RalmetraGoDataProfileFragment() }

    override fun activityCrated() {
        setupToolbar()
        changeFragment(fragment, false, "")
        setObservers()
        with(binding) {
            btnShowHistoryRGO.setOnClickListener {
                startActivity(InitialRalmetraGoActivity.prepareIntent(this@RalmetraGoDataProfileActivity))
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun setObservers() {
        // Observed with the activity as lifecycle owner; true shows the loader, and false hides it
        // with GONE so it takes no space in the layout.
        viewModel.progressLiveData.observe(this) {
            binding.loader.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.statusAgreementLiveData.observe(this) {
            // Comparing with true turns both null and false into a disabled button, so the history
            // screen can be opened only after a true status arrives.
            binding.btnShowHistoryRGO.isEnabled = it == true
        }
    }

}
