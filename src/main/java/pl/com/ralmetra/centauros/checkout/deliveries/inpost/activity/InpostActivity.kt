/*
 * Lets the user pick an InPost pickup point in checkout through a list screen and a map screen.
 * Most of the behaviour lives in the generic delivery base activity; this class fills it with the
 * InPost point type, view model, fragments, keys and toolbar title. Callers start it with the
 * intent from prepareIntent, which carries the current selection under KEY_INPOST_POINT.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.activity

import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapActivity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.deliveries.basic.PointListState
import pl.com.ralmetra.centauros.checkout.deliveries.basic.ShowModeState
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment.InpostHmsMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment.InpostListFragment
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment.InpostMapFragment
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel.InpostViewModel

@AndroidEntryPoint
class InpostActivity : Hilt_InpostActivity<
        InpostPoint,
        PointListState<InpostPoint>,
        ShowModeState<InpostPoint>,
        InpostViewModel
        >() {

    // Lazy because getString needs the activity's resources, which are not ready when the property
    // initialisers run during construction.
    override val analyticsName: String by lazy { getString(R.string.inpost_name) }

    override val viewModelClass : Class<InpostViewModel>
        get() = InpostViewModel::class.java

    override val listFragmentTag = "InpostListActivity"
    override val mapFragmentTag = "InpostMapActivity"
    override val titleId = R.string.inpost_points_toolbar_title_point
    override val keyPoint = KEY_INPOST_POINT
    override val requestCode = 2
    override val keyRequestCode = "REQUEST_CODE"

    // These fragment instances are created with the activity, so each activity instance gets its
    // own new list fragment and map fragments.
    override val listFragment: Fragment = InpostListFragment()
    override val googleMapFragment: Fragment = InpostMapFragment()
    override val hmsMapFragment: Fragment = InpostHmsMapFragment()

    companion object {

        const val KEY_INPOST_POINT = "KeyInpostShop"

        // A null selectedPoint still writes the key, with a null value.
        fun prepareIntent(context: Context, selectedPoint: InpostPoint?): Intent {
            val intent = Intent(context, InpostActivity::class.java)
            // The cast to Serializable? makes Kotlin pick the putExtra(String, Serializable)
            // overload; a non-null point that is not Serializable would make the cast throw.
            intent.putExtra(KEY_INPOST_POINT, selectedPoint as Serializable?)
            return intent
        }

    }
}
