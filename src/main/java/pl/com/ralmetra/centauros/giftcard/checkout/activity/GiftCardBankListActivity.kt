/*
 * Hosts the gift card bank list screen. newIntent puts a list of banks into the intent extras, and
 * activityCrated reads them back under the same key, sets up the toolbar and shows
 * GiftCardBankListFragment with that list. The screen uses the plain BaseViewModel and a view
 * binding made by inflateBinding.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.GiftCardBankListBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseBindingActivity
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.giftcard.checkout.fragment.GiftCardBankListFragment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank

@AndroidEntryPoint
class GiftCardBankListActivity: Hilt_GiftCardBankListActivity<BaseViewModel, GiftCardBankListBinding>() {

    companion object {

        fun newIntent(context: Context, banks: ArrayList<GiftCardBank>): Intent {

            val intent = Intent(context, GiftCardBankListActivity::class.java)

            // The "banks" key must match the one read in activityCrated.
            intent.putExtra("banks", banks)

            return intent
        }
    }

    override val analyticsName: String by lazy { getString(R.string.bank_list_screen_name) }

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) = GiftCardBankListBinding.inflate(inflater, group, false)

    override fun activityCrated() {

        setupToolbar()

        // If the extra is absent, the value is null and the cast to a non-null list throws, so the
        // activity has to be started with newIntent.
        val banks = intent.extras?.get("banks") as ArrayList<GiftCardBank>

        // The fragment gets the same list the intent carried.
        changeFragment(GiftCardBankListFragment.newInstance(banks), false, "GiftCardBankListFragment")
    }

    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        // supportActionBar is nullable, so every call is a safe call; the up indicator uses the
        // animated bars-to-arrow drawable.
        with (supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)

            this?.setDisplayShowTitleEnabled(true)

            this?.setHomeAsUpIndicator(R.drawable.avd_bars_to_arrow)
        }
    }
}
