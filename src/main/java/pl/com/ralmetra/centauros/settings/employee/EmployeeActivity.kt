/*
 * Hosts the employee screen. On creation it sets its lazily inflated binding as the content, shows
 * an EmployeeFragment without a back-stack entry, and makes the binding's toolbar the action bar
 * with a back icon. Up navigation is sent to the normal back press, so the toolbar arrow and the
 * system back button behave the same.
 */
package pl.com.ralmetra.centauros.settings.employee

import android.content.Context
import android.content.Intent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivigtyEmployeeV6Binding
import pl.com.ralmetra.centauros.settings.employee.fragment.EmployeeFragment
import pl.com.ralmetra.centauros.settings.employee.viewmodels.EmployeeViewModel

@AndroidEntryPoint
class EmployeeActivity : Hilt_EmployeeActivity<EmployeeViewModel>() {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, EmployeeActivity::class.java)
        }
    }

    override fun snackBarBaseView(): View = binding.fragmentContainer

    override val viewModelClass: Class<EmployeeViewModel>
        get() = EmployeeViewModel::class.java
    override val analyticsName: String
        get() = "Skarbonka"
    /**
     * No layout id is given here; activityCrated sets the content view from the binding instead.
     */
    override val layoutId: Int = 0

    /**
     * Inflated on first access. snackBarBaseView and activityCrated both read it, so snackbars
     * attach to the same view tree that is shown.
     */
    private val binding by lazy {
        ActivigtyEmployeeV6Binding.inflate(layoutInflater)
    }

    override fun activityCrated() {
        setContentView(binding.root)
        changeFragment(
            fragment = EmployeeFragment(),
            addToBackStack = false,
            analyticsName = "Profil/Pracuje_w_Firmie"
        )
        binding.toolbar.setNavigationIconResource(R.drawable.ic_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setSupportActionBar(binding.toolbar)
    }

    /**
     * Returning true marks Up as handled after the back press has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
