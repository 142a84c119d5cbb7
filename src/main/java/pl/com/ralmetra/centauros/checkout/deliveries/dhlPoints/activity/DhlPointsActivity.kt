/*
 * Configures a generic delivery-point screen for DHL points by filling in what the base activity
 * asks for: the view model class, fragment tags, the title, the intent keys and a list fragment
 * plus Google and HMS map fragments. prepareIntent puts the chosen point and the package box ids
 * into the intent. activityCrated then runs the base setup and copies the box ids from the intent
 * into the view model.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.activity

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapActivity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment.DhlPointsHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment.DhlPointsListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment.DhlPointsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel.DhlPointsViewModel

@AndroidEntryPoint
class DhlPointsActivity() :
    Hilt_DhlPointsActivity<DhlPoint,PointListState<DhlPoint>,ShowModeState<DhlPoint>,DhlPointsViewModel>() {
    companion object {
        const val KEY_PACKAGE_BOX_IDS = "KEY_PACKAGE_BOX_IDS"
        const val KEY_DHL_POINT = "KeyDhlPoint"

        /**
         * Either extra may be null. The box ids are read back under KEY_PACKAGE_BOX_IDS in
         * activityCrated, and the point key is also handed to the base class as keyPoint, so these
         * keys must stay in step.
         */
        fun prepareIntent(context: Context, selectedPoint: DhlPoint?,packageBoxIds:ArrayList<Int>?): Intent {
            val intent = Intent(context, DhlPointsActivity::class.java)
            intent.putExtra(KEY_DHL_POINT, selectedPoint)
            intent.putExtra(KEY_PACKAGE_BOX_IDS,packageBoxIds)
            return intent
        }
    }

    override val viewModelClass = DhlPointsViewModel::class.java
    override val listFragmentTag = "DhlPointListActivity"
    override val mapFragmentTag = "DhlPointMapActivity"
    override val titleId = R.string.dhl_points_choose_dhl
    override val keyPoint = KEY_DHL_POINT
    override val requestCode = 3

    override val keyRequestCode = "REQUEST_CODE"

    /**
     * Each of the three fragments is built once, when the activity object is constructed.
     */
    override val listFragment: Fragment = DhlPointsListFragment()
    override val googleMapFragment: Fragment = DhlPointsMapFragment()
    override val hmsMapFragment: Fragment = DhlPointsHmsMapFragment()
    override fun activityCrated(){
        // The ids are copied only after the base setup has run; if the extra is missing,
        // packageBoxIds becomes null.
        super.activityCrated()
        viewModel.packageBoxIds = intent.getIntegerArrayListExtra(KEY_PACKAGE_BOX_IDS)
    }
    /**
     * It is lazy because getString needs the activity's resources, which are not ready while the
     * object is being constructed.
     */
    override val analyticsName: String  by lazy { getString(R.string.dhl_name)}

}
