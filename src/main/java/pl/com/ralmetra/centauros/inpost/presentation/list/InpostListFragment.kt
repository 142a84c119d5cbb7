/*
 * Shows searched or recently chosen delivery points and reports a tapped point to the activity's
 * InpostViewModel. The search field and clear button belong to InpostActivity's layout, so this
 * fragment wires them up. Typed text is debounced and forwarded to InpostListViewModel, and
 * focusing the field clears the selection so the activity brings this list forward. The list view
 * model's state decides what is shown, and idle or error states ask it to load points.
 */
package pl.com.ralmetra.centauros.inpost.presentation.list

import adapters.ProfileListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView
import pl.com.ralmetra.centauros.inpost.presentation.list.InpostListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.inpost.presentation.InpostActivity
import pl.com.ralmetra.centauros.inpost.presentation.InpostViewModel
import pl.com.ralmetra.centauros.inpost.presentation.list.InpostListViewModel.ListState
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show

class InpostListFragment : BaseFragmentV6<InpostListViewModel>() {

    override val layoutId: Int = 0
    /**
     * Requested from the activity, so it is the same InpostViewModel instance that the activity
     * observes.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InpostViewModel::class.java)
    }

    override val viewModelClass = InpostListViewModel::class.java

    lateinit var binding: InpostListBinding

    private var searchDisposable: Disposable? = null

    /**
     * A tap sets Selected(point), which makes the activity hide this list, show the map and select
     * the point there.
     */
    private val adapter by lazy {
        ProfileListAdapter { deliveryPoint ->
            activityViewModel.selectPoint(deliveryPoint)
            hideKeyboard()
        }
    }

    override fun initUi() {
        binding.deliveryPointsList.adapter = adapter
        binding.deliveryPointsList.layoutManager = LinearLayoutManager(context)
        binding.deliveryPointsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of more than 20 pixels in one callback dismisses the
                // keyboard, so small jitters and upward scrolls keep it open.
                if (dy > 20) {
                    hideKeyboard(this@InpostListFragment)
                }
                Logger.tag("onScrolled").log("dx $dx dy $dy")
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        setupSearch()
        observeViewModel()
    }

    @SuppressLint("CheckResult")
    private fun setupSearch() {
        // Requires the host to be InpostActivity with its binding already inflated; otherwise the
        // cast or the lateinit access throws.
        val clearTextButton: ImageButton = (activity as InpostActivity).binding.clearTextButton
        val searchInput: TextInputEditText = (activity as InpostActivity).binding.searchInput

        // Disposing first keeps a repeated setup from leaving two subscriptions on the same field.
        searchDisposable?.dispose()
        // debounce emits a query only after 300 ms without further typing. It runs off the main
        // thread, hence observeOn. distinctUntilChanged skips a query equal to the previous one:
        // if "ab" is emitted, and then "c" is typed and deleted within 300 ms, the repeated "ab"
        // is dropped.
        searchDisposable = RxTextView.textChanges(searchInput)
            .debounce(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe {
                viewModel.onSearchInput(it)
                // Each new query jumps back to the top of the list.
                binding.deliveryPointsList.scrollToPosition(0)
            }
        // Gaining focus sets the state to Cleared, which makes the activity show this list. It
        // also reveals the clear button, which the activity's clear handler hides again.
        searchInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                clearTextButton.visibility = View.VISIBLE
                activityViewModel.clearSelection()
            }
        }

        // The keyboard's search action queries at once, skipping the debounce. Returning true
        // consumes every editor action, including ones not handled here.
        searchInput.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.onSearchInput(view.text.toString())
                }
            }
            true
        }
    }

    /**
     * Clearing focus as well as hiding the keyboard means the next tap on the field fires the
     * focus listener again and re-clears the selection.
     */
    private fun hideKeyboard() {
        val inpostActivity = activity as InpostActivity
        hideKeyboard(this)
        inpostActivity.binding.searchInput.clearFocus()
    }

    private fun showList() {
        hide(binding.recentChoosedHeader)
        hide(binding.deliveryPointsList)
    }

    /**
     * Idle and error states both trigger loadPoints. An empty state hides both the header and the
     * list.
     */
    private fun observeViewModel() {
        viewModel.state.observe(this, Observer { listState ->

            when (listState) {
                is ListState.SearchedPointsState -> {
                    showSearchResultsList(listState.points)
                }
                is ListState.RecentlySelectedPointsState -> {
                    showRecentResultsList(listState.points)
                }
                is ListState.EmptyState -> {
                    showList()
                }
                ListState.IdleState -> {
                    viewModel.loadPoints()
                }
                ListState.ErrorState -> {
                    viewModel.loadPoints()
                }
            }
        })
    }

    private fun showSearchResultsList(list: List<DeliveryPoint>) {
        adapter.submitList(list)
        hide(binding.recentChoosedHeader)
        show(binding.deliveryPointsList)
    }

    /**
     * Recent picks show the header above the list, while showSearchResultsList hides it.
     */
    private fun showRecentResultsList(list: List<DeliveryPoint>) {
        adapter.submitList(list)
        show(binding.recentChoosedHeader)
        show(binding.deliveryPointsList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        binding = InpostListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The search subscription writes to this view's binding, so it is ended together with the
     * view.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    companion object {
        private const val SEARCH_DEBOUNCE_MILLIS = 300L
    }
}
