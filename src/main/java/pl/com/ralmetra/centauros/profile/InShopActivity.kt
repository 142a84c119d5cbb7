/*
 * Hosts a newly created InShopFragment in the fragmentContainer layout slot of a
 * RalmetraBaseActivityV6 screen backed by ProfileViewModel. It closes itself as soon as the
 * in-shop state switch is turned off.
 */
package pl.com.ralmetra.centauros.profile

import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.shop.inshop.fragment.InShopFragment
import pl.com.ralmetra.centauros.profile.viewmodel.ProfileViewModel

@AndroidEntryPoint
class InShopActivity : RalmetraBaseActivityV6<ProfileViewModel>() {
    override val viewModelClass: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_in_shop

    override fun activityCrated() {
        val transaction = supportFragmentManager.i()
        val inShopFragment = InShopFragment()
        transaction.s(R.id.fragmentContainer, inShopFragment)
        transaction.j()


        // Only the change to unchecked calls finish(). Turning the switch on leaves the activity
        // open.
        findViewById<SwitchMaterial>(R.id.inShopStateSwitch).setOnCheckedChangeListener {
            compoundButton, enable ->
            if (!enable) {
                finish()
            }
        }
    }

}
