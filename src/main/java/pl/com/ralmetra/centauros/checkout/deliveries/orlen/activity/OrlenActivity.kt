/*
 * Sets up the Orlen pickup-point chooser by filling in the generic delivery-map screen's settings:
 * the Orlen view model, the list fragment, both map fragments (Google and HMS), and the tags,
 * title and keys. Callers build the launch intent with prepareIntent, which passes along the
 * previously chosen point, if there is one.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.activity

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapActivity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment.OrlenHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment.OrlenListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment.OrlenMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel.OrlenViewModel

@AndroidEntryPoint
class OrlenActivity :
    Hilt_OrlenActivity<OrlenPoint, PointListState<OrlenPoint>, ShowModeState<OrlenPoint>, OrlenViewModel>() {
    /**
     * Lazy because getString needs the activity's resources, which are not yet available while
     * fields are initialised at construction.
     */
    override val analyticsName: String by lazy { getString(R.string.orlen_name) }
    override val viewModelClass: Class<OrlenViewModel> = OrlenViewModel::class.java
    override val listFragmentTag: String = "OrlenPointListActivity"
    override val mapFragmentTag: String = "OrlenPointMapActivity"
    override val titleId: Int = R.string.orlen_choose_point
    /**
     * Same text as KEY_ORLEN_POINT, so this key matches the extra written by prepareIntent.
     */
    override val keyPoint: String = "KeyOrlenPoint"
    override val requestCode: Int = 4
    override val keyRequestCode: String = "REQUEST_CODE"
    /**
     * Each of these fragments is created once per activity instance, at construction.
     */
    override val listFragment: Fragment = OrlenListFragment()
    override val googleMapFragment: Fragment = OrlenMapFragment()
    override val hmsMapFragment: Fragment = OrlenHmsMapFragment()


    companion object {
        const val KEY_ORLEN_POINT = "KeyOrlenPoint"

        fun prepareIntent(context: Context, selectedPoint: OrlenPoint?): Intent {
            return Intent(context, OrlenActivity::class.java).apply {
                putExtra(KEY_ORLEN_POINT, selectedPoint)
            }
        }
    }
}
