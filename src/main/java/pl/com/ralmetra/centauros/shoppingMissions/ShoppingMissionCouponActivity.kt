/*
 * Shows one reward coupon from a shopping mission. The mission and coupon ids arrive as intent
 * extras, and activityCrated asks the view model to load both the coupon and its mission. The
 * observed view state then drives the progress bar, the coupon view and an error toast. The
 * screen's background takes the mission's colour, and the action button opens the profile screen.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityShoppingMissionCouponBinding
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionCouponViewModel.ViewState

@AndroidEntryPoint
class ShoppingMissionCouponActivity : Hilt_ShoppingMissionCouponActivity<ShoppingMissionCouponViewModel>() {

    override val analyticsName: String = "misje zakupowe kupon"

    // The content view is set from the binding in onCreate, so no layout resource is used
    override val layoutId: Int = 0
    override val viewModelClass: Class<ShoppingMissionCouponViewModel>
        get() = ShoppingMissionCouponViewModel::class.java

    /**
     * Inflated on first access. onCreate reads it before super.onCreate, so the content view
     * exists before any later setup touches the views.
     */
    val binding: ActivityShoppingMissionCouponBinding by lazy {
        ActivityShoppingMissionCouponBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is missing; activityCrated then substitutes an empty string.
     */
    val missionId: String? by lazy {
        intent.extras?.getString(MISSION_ID)
    }

    /**
     * A missing extra becomes an empty id, which the view model cannot parse as a number, so the
     * screen ends in the error state.
     */
    val couponId: String? by lazy {
        intent.extras?.getString(COUPON_ID)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = "Nagroda"
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        viewModel.loadData(couponId ?: "", missionId ?: "")
        viewModel.observeViewState.observe(this) {
            // Progress is hidden on every state and shown again only for Loading, so Error and
            // ShowDetails both leave it hidden.
            binding.missionMainProgress.hide()
            when (it) {
                is ViewState.ShowDetails -> showDetails(it)
                is ViewState.Loading -> binding.missionMainProgress.show()
                is ViewState.Error -> Toast.makeText(this, "coś poszło nie tak", Toast.LENGTH_SHORT).show()
            }
        }

        binding.actionButton.setOnClickListener {
            startActivity(ProfileActivity.prepareIntent(context))
        }
    }

    private fun showDetails(showDetails: ViewState.ShowDetails) {
        binding.initCouponView.initView(showDetails.coupon, false)
        // The mission's colour string is converted by saveParseColor and painted behind the whole
        // screen.
        binding.root.setBackgroundColor(showDetails.missionDetails.backgroundColor.saveParseColor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val MISSION_ID = "missionId"
        const val COUPON_ID = "couponId"

        /**
         * Builds the launch intent; both ids are stored under the keys that missionId and couponId
         * read back.
         */
        fun prepareIntent(context: Context, missionId: String, couponId: String): Intent {
            return Intent(context, ShoppingMissionCouponActivity::class.java).apply {
                putExtra(MISSION_ID, missionId)
                putExtra(COUPON_ID, couponId)
            }
        }
    }
}
