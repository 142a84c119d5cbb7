/*
 * Shows one drop alert, picked by the id and old-drop flag in the launch Intent, and switches the
 * screen to match each state the view model emits. activityCrated starts the load and then
 * collects viewState, which drives every change: progress bar, register button, the details or
 * scratch fragment, a jump to the catalog, or a login or club dialog. currentFragment is shared by
 * the fragment swap and by back handling, so Back on the scratch view asks the view model for
 * details instead of closing. The companion builds the Intent whose extras the lazy fields read
 * back.
 */
package pl.com.ralmetra.centauros.dropalert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityDropalertBinding
import pl.com.ralmetra.centauros.dropalert.fragments.DropalertDetailsFragment
import pl.com.ralmetra.centauros.dropalert.fragments.DropalertScratchFragment
import pl.com.ralmetra.centauros.dropalert.model.DropAlert
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

@AndroidEntryPoint
class DropalertActivity :
    Hilt_DropalertActivity<DropalertViewModel, ActivityDropalertBinding>(){

    /**
     * The lazy fields read the Intent only on first use, which is the load call in activityCrated;
     * a missing extra gives a null id and a false flag.
     */
    private val dropId: String? by lazy { intent.extras?.getString(DROP_ID) }
    private val isOldDrop: Boolean by lazy { intent.extras?.getBoolean(IS_OLD_DROP) ?: false }
    /**
     * A safe cast, so an element of any other DashboardElement type, or none, gives null and the
     * catalog is opened without card info.
     */
    val dashboardElement: DropalertDashboardElement? by lazy { intent.getSerializableExtra(DASHBOARD_ELEMENT) as? DropalertDashboardElement }

    /**
     * Starts as a plain Fragment, so the first details or scratch state always differs in class
     * and always swaps.
     */
    var currentFragment: Fragment = Fragment()

    override val analyticsName = "dropalert"

    override val viewModelClass = DropalertViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityDropalertBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setupToolbar()

        viewModel.loadDropAlert(dropId, isOldDrop)
        // Each LiveData value becomes a flow item, and the collection is tied to lifecycleScope,
        // so it stops when the activity is destroyed.
        viewModel.viewState.asFlow().onEach { state ->
            binding.progressBar.hide()
            binding.registerButton.show()
            when(state){
                is DropalertViewModel.ViewState.Loading -> binding.progressBar.show()
                is DropalertViewModel.ViewState.Error -> {
                    TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd")
                    binding.registerButton.hide()
                }
                is DropalertViewModel.ViewState.ShowDropAlertDetails -> {
                    // The button is hidden once the user is already saved to the drop or the drop
                    // is HISTORICIAL, since registering makes no sense then.
                    if(state.dropalert.savedToDrop || state.dropalert.status == DropAlert.Status.HISTORICIAL) binding.registerButton.hide()
                    else binding.registerButton.show()

                    changeCurrentFragmentIfNecessary(DropalertDetailsFragment())
                }
                is DropalertViewModel.ViewState.ShowDropAlertScratch -> {
                    binding.registerButton.hide()
                    changeCurrentFragmentIfNecessary(DropalertScratchFragment())
                }
                is DropalertViewModel.ViewState.ShowDropAlertProducts -> {
                    binding.registerButton.hide()

                    val filterContainer = FilterContainer()
                    // The catalog is filtered to a single seasonal facet value that uses the
                    // campaign id as both key and label.
                    filterContainer.seasonal = listOf(FacetValue(state.seasionalCamaignId, 0, "", state.seasionalCamaignId, emptyList()))

                    // This activity is not finished, so closing the catalog returns here.
                    startActivity(CatalogV6Activity.prepareIntent(context, filterContainer, dashboardCardInfo = dashboardElement?.let { DashboardCardInfo.parseFromDashboardElement(it) } ))
                }
                is DropalertViewModel.ViewState.LoginOrClubRequired -> {
                    showLoginOrClubRequiredDialog(state)
                }
            }
        }.launchIn(lifecycleScope)

        binding.registerButton.setOnClickListener {
           // Only success gives feedback; a failed registration shows nothing.
           viewModel.registerForDropAlert { success ->
               if(success) TSnackBarHelper.showPositiveNew(binding.root, "Prośba o wysłanie powiadomienia została zapisana.")
           }
        }
    }

    private fun showLoginOrClubRequiredDialog(loginOrClubRequired: DropalertViewModel.ViewState.LoginOrClubRequired) {
        // Login is checked before club membership; when both flags are true no dialog is shown.
        if(!loginOrClubRequired.isLoged){
            val bottomSheet = LoginRequiredBottomDialog()
            // Failing or backing out of either dialog closes the screen, while success reloads the
            // same drop so the view model can emit a new state.
            bottomSheet.setFail {
                finish()
            }
            bottomSheet.setBackPress {
                finish()
            }
            bottomSheet.setSuccess {
                viewModel.loadDropAlert(dropId, isOldDrop)
            }
            bottomSheet.show((activity as AppCompatActivity).supportFragmentManager, "LoginRequiredBottomDialog")
        }
        else if(!loginOrClubRequired.isCrm){
            val bottomSheet = CrmRequiredBottomDialog()
            bottomSheet.setFail {
                finish()
            }
            bottomSheet.setBackPress {
                finish()
            }
            bottomSheet.setSuccess {
                viewModel.loadDropAlert(dropId, isOldDrop)
            }
            bottomSheet.show((activity as AppCompatActivity).supportFragmentManager, "CrmRequiredBottomDialog")
        }
    }

    private fun changeCurrentFragmentIfNecessary(newFragment: Fragment) {
        // Compares classes, not instances: for example details to details keeps the shown
        // fragment, while details to scratch replaces it.
        if(currentFragment::class.java != newFragment::class.java){
            currentFragment = newFragment
            changeFragment(newFragment, null, false, null)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            val backArrowIcon = resources.getDrawable(R.drawable.redesign23_arrow_left, activity?.theme)
            backArrowIcon.setTint(getColor(R.color.base_700_always))
            it.setHomeAsUpIndicator(backArrowIcon)
            it.title = ""
        }
    }

    override fun onBackPressed() {
        // On the scratch view Back returns to details through the view model, which emits a
        // details state and swaps the fragment back.
        if(currentFragment is DropalertScratchFragment)
            viewModel.showDetails()
        else super.onBackPressed()
    }

    companion object {

        const val DROP_ID = "drop_id"

        const val DASHBOARD_ELEMENT = "dashboard_element"

        const val IS_OLD_DROP = "IS_OLD_DROP"

        fun start(context: Context, dropId: String?, oldDrop: Boolean, dashbordElement: DashboardElement?) {
            context.startActivity(newIntent(context, dropId, oldDrop, dashbordElement))
        }

        fun newIntent(context: Context, dropId: String?, oldDrop: Boolean, dashbordElement: DashboardElement?): Intent {
            return Intent(context, DropalertActivity::class.java).also {
                val bundle = Bundle()
                bundle.putString(DROP_ID, dropId)
                bundle.putSerializable(DASHBOARD_ELEMENT, dashbordElement)
                bundle.putBoolean(IS_OLD_DROP, oldDrop)
                it.putExtras(bundle)
            }
        }
    }
}
