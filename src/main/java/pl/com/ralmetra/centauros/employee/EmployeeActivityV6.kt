/*
 * Hosts the employee screen by inflating its own view binding, placing EmployeeFragmentV6 in the
 * container and making the toolbar, with a back icon and an empty title, the support action bar.
 * The toolbar's up arrow goes through back handling, and snackbars attach to the fragment
 * container.
 */
package pl.com.ralmetra.centauros.employee

import android.view.View
import pl.com.ralmetra.centauros.databinding.ActivigtyEmployeeV6Binding as ActivityEmployeeV6Binding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.employee.fragment.EmployeeFragmentV6
import pl.com.ralmetra.centauros.employee.viewmodels.EmployeeViewModel
import ui.ToolbarUtils

class EmployeeActivityV6 : Hilt_EmployeeActivityV6<EmployeeViewModel>() {
    override val layoutId: Int = 0
    override val analyticsName: String = "Skarbonka"
    override val viewModelClass: Class<EmployeeViewModel> = EmployeeViewModel::class.java

    /**
     * Lazy, so the binding is inflated on first access in activityCrated, when layoutInflater can
     * be used, and the same instance is reused afterwards.
     */
    private val binding by lazy { ActivityEmployeeV6Binding.inflate(layoutInflater) }

    override fun activityCrated() {
        setContentView(binding.root)

        changeFragment(EmployeeFragmentV6(), false, "Profil/Pracuje_w_Acme")
        binding.toolbar.title = ""
        val toolbar = binding.toolbar
        ToolbarUtils.setNavigationIcon(toolbar, R.drawable.ic_btn_back)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
    }

    override fun snackBarBaseView(): View {
        return binding.fragmentContainer
    }

    /**
     * Makes the up arrow behave like the back button, and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
