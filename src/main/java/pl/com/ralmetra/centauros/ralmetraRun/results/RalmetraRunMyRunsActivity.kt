/*
 * Shows the race list screen by observing the view model's LiveData state and switching between a
 * progress indicator, an empty-list message and the recycler view. The toolbar is set up first.
 * Then every state emitted by viewState is collected on the activity's lifecycleScope. The
 * ShowResults branch updates the header count and passes the list to the adapter.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraRunMyRunsBinding
import pl.com.ralmetra.centauros.ralmetraRun.results.RalmetraRunMyRunsViewModel.ViewState
import pl.com.ralmetra.centauros.ralmetraRun.results.adapters.RalmetraRunMyRunsAdapter

@AndroidEntryPoint
class RalmetraRunMyRunsActivity : Hilt_RalmetraRunMyRunsActivity<RalmetraRunMyRunsViewModel, ActivityRalmetraRunMyRunsBinding>() {

    companion object {

        /**
         * Builds an explicit intent with no extras, which callers use to start this screen.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraRunMyRunsActivity::class.java)
        }

    }

    override val viewModelClass = RalmetraRunMyRunsViewModel::class.java
    override val analyticsName = "ralmetra run wyniki"

    /**
     * The adapter is created on first access, which happens only in the ShowResults branch. That
     * access also attaches it to runsRecyclerView, so the recycler view has no adapter until
     * results first arrive.
     */
    val adapter by lazy {
        RalmetraRunMyRunsAdapter().also {
            binding.runsRecyclerView.adapter = it
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRalmetraRunMyRunsBinding {
        return ActivityRalmetraRunMyRunsBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        setupToolbar()

        // asFlow delivers the latest LiveData value when collection starts, and launchIn ties
        // collection to lifecycleScope so it ends when the activity is destroyed.
        viewModel.viewState.asFlow()
            .onEach {
                when (it) {
                    is ViewState.Loading -> {
                        binding.progress.show()
                        binding.runsRecyclerView.hide()
                        binding.emptyListInfo.hide()
                    }
                    is ViewState.NoResults -> {
                        binding.progress.hide()
                        binding.runsRecyclerView.hide()
                        binding.emptyListInfo.show()
                        binding.header.setText("Moje biegi (0)")
                    }
                    is ViewState.ShowResults -> {
                        binding.progress.hide()
                        binding.runsRecyclerView.show()
                        binding.emptyListInfo.hide()
                        // The count follows the list size, e.g. three races give "Moje biegi (3)".
                        binding.header.text = "Moje biegi (${it.results.size})"
                        adapter.submitList(it.results)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)

            // The title is cleared so the action bar shows only the up button.
            title = ""
        }
    }

}
