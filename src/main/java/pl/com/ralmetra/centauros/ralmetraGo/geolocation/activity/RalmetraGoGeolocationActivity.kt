/*
 * Hosts the geolocation step. It builds its content from a view binding, makes the close button
 * finish the screen, and places a RalmetraGoGeoLocationFragment that carries any ShopInformationV5
 * passed in the intent. Callers get the intent from one of the two prepareIntent overloads, which
 * differ only in whether the shop extra is set.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseRalmetraActivity
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoGeolocationBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment.RalmetraGoGeoLocationFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel.RalmetraGoGeoViewModel

@AndroidEntryPoint
class RalmetraGoGeolocationActivity :
    Hilt_RalmetraGoGeolocationActivity<RalmetraGoGeoViewModel>() {

    companion object {
        /**
         * Extra key shared by the second prepareIntent and activityCrated, so the shop is written
         * and read under the same name.
         */
        private const val SHOP_INFORMATION = "shop_information"
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoGeolocationActivity::class.java)
        }

        fun prepareIntent(context: Context, shopInformationV5: ShopInformationV5?): Intent {
            val intent = Intent(context, RalmetraGoGeolocationActivity::class.java)
            intent.putExtra(SHOP_INFORMATION, shopInformationV5)
            return intent
        }
    }

    override val layoutId: Int get() = 0

    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_geolocation) }
    override val viewModelClass: Class<RalmetraGoGeoViewModel> = RalmetraGoGeoViewModel::class.java

    private val binding: ActivityRalmetraGoGeolocationBinding by lazy { ActivityRalmetraGoGeolocationBinding.inflate(layoutInflater) }

    override fun activityCrated() {
        setContentView(binding.root)
        // This is null when the activity was opened through the one-argument prepareIntent, since
        // that intent has no extras, and the fragment then receives null.
        val shopInformationV5 = intent.extras?.get(SHOP_INFORMATION) as ShopInformationV5?
        binding.close.setOnClickListener { finish() }
        changeFragment(RalmetraGoGeoLocationFragment.newInstance(shopInformationV5), false, "")
    }
}
