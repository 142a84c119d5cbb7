/*
 * Lets the user pick a delivery point from a list or a map that share one container, and hands the
 * choice back to the caller as an activity result. On a fresh start both fragments are added to
 * R.id.inpost_fcv under fixed tags, and from then on only their visibility changes.
 * InpostViewModel's state drives the swap: Cleared shows the list, and Selected shows the map.
 * When Selected carries a point, it is also passed to the activity-scoped InpostMapViewModel. A
 * one-shot event on InpostViewModel.points ends the screen with that point and the map-ready flag.
 */
package pl.com.ralmetra.centauros.inpost.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.inpost.presentation.InpostActivityBinding
import pl.com.ralmetra.centauros.utils.EventObserver as OneShotEventObserver
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.inpost.presentation.list.InpostListFragment
import pl.com.ralmetra.centauros.inpost.presentation.map.InpostHmsMapFragment
import pl.com.ralmetra.centauros.inpost.presentation.map.InpostMapFragment
import pl.com.ralmetra.centauros.inpost.presentation.map.InpostMapViewModel
import utils.ActivityUtils

@AndroidEntryPoint
class InpostActivity : Hilt_InpostActivity<InpostViewModel>() {

    override val analyticsName = "inpost"
    override val layoutId: Int = 0
    /**
     * Inflated first thing in onCreate. InpostListFragment also reaches into it for the search
     * field and clear button, so it must be set before the fragments build their UI.
     */
    lateinit var binding: InpostActivityBinding

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    /**
     * Scoped to this activity, so fragments that request InpostMapViewModel from the activity get
     * this same instance. Being lazy, it is created on first use rather than at construction.
     */
    private val mapViewModel by lazy { ViewModelProvider(this).get(InpostMapViewModel::class.java) }
    override val viewModelClass = InpostViewModel::class.java

    private fun clearSearchFocus() {
        binding.searchInput.clearFocus()
    }

    override fun activityCrated() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Resetting to Selected(null) swaps back to the map without choosing a point. Clearing the
        // text also sends an empty query through the list fragment's debounced search.
        binding.clearTextButton.setOnClickListener {
            viewModel.selectPoint(null)
            it.visibility = View.GONE
            binding.searchInput.text = null
            ActivityUtils.hideKeyboard(this)
            clearSearchFocus()
        }
        clearSearchFocus()
        observeViewModel()
    }

    /**
     * Puts the chosen point under the same key that createIntent uses for input, adds the current
     * map-ready flag from InpostMapViewModel, then closes the screen.
     */
    private fun returnResult(point: DeliveryPoint?) {
        val intent = Intent()
        intent.putExtra("KEY_DELIVERY_POINT", point)
        intent.putExtra("KEY_METHOD", mapViewModel.isMapReady())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Picks the map implementation by which mobile services are present, checking HMS first. On a
     * device with neither, a blank Fragment fills the map slot so the tag lookups still find
     * something.
     */
    private fun createMapFragment(): Fragment =
        when {
            providersAvailabilityHelper.isHmsAvailable() -> {
                InpostHmsMapFragment()
            }
            providersAvailabilityHelper.isGmsAvailable() -> {
                InpostMapFragment()
            }
            else -> Fragment()
        }

    /**
     * Both fragments live in one container and are told apart only by tag, which showListFragment
     * and showMapFragment rely on.
     */
    private fun addInitialFragments() {
        supportFragmentManager.beginTransaction()
            .add(R.id.inpost_fcv, InpostListFragment(), "InpostListFragment")
            .add(R.id.inpost_fcv, createMapFragment(), "InpostMapFragment")
            .commit()
    }

    /**
     * LiveData delivers the current value on observe, and the view model starts at Selected(null),
     * so the first delivery shows the map with no point chosen.
     */
    private fun observeViewModel() {
        viewModel.state.observe(this, Observer { state ->
            when (state) {
                InpostState.Cleared -> {
                    showListFragment()
                }
                is InpostState.Selected -> {
                    showMapFragment(state.point)
                }
            }
        })
        viewModel.points.observe(this, OneShotEventObserver { point ->
            returnResult(point)
        })
    }

    private fun showListFragment() {
        val mapFragment = supportFragmentManager.findFragmentByTag("InpostMapFragment")
        val listFragment = supportFragmentManager.findFragmentByTag("InpostListFragment")
        // If either tag lookup returns null, the visibility stays as it is.
        if (mapFragment != null && listFragment != null) {
            val mapFragmentByTag = supportFragmentManager.findFragmentByTag("InpostMapFragment")
            supportFragmentManager.beginTransaction()
                .hide(mapFragment)
                .show(listFragment)
                .commit()
        }
    }

    private fun showMapFragment(point: DeliveryPoint?) {
        val mapFragment = supportFragmentManager.findFragmentByTag("InpostMapFragment")
        val listFragment =
            supportFragmentManager.findFragmentByTag("InpostListFragment")
        if (mapFragment != null && listFragment != null) {
            val mapFragmentByTag = supportFragmentManager.findFragmentByTag("InpostMapFragment")
            supportFragmentManager.beginTransaction()
                .hide(listFragment)
                .show(mapFragment)
                .commit()
            // A null point leaves the map's current selection untouched. Otherwise the map is
            // marked ready before the point is selected.
            if (point != null) {
                mapViewModel.setMapReady(true)
                mapViewModel.selectDeliveryPoint(point)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = InpostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores both fragments itself, so adding them
        // again would stack duplicates under the same tags.
        if (savedInstanceState == null) {
            addInitialFragments()
        }
    }

    /**
     * The first child of the content frame is the binding root set in onCreate.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    companion object {
        // Stores the point, which may be null, under KEY_DELIVERY_POINT, the same key returnResult
        // uses for the result.
        fun createIntent(context: Context, point: DeliveryPoint?): Intent {
            return Intent(context, InpostActivity::class.java).putExtra("KEY_DELIVERY_POINT", point)
        }
    }
}
