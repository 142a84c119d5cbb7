/*
 * Hosts TakeAndGoOrderHistoryBlikFragment under a toolbar with a back chevron and no title.
 * onCreate inflates the view binding and sets it as content before calling the base onCreate.
 * activityCrated, an override called by the base class, reads binding.toolbar, so it depends on
 * the binding having been assigned first. createIntent carries no extras.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoOrderHistoryBlikCodeBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseViewModelActivity
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.history.fragment.TakeAndGoOrderHistoryBlikFragment

@AndroidEntryPoint
class TakeAndGoOrderHistoryBlikCodeActivity :
    Hilt_TakeAndGoOrderHistoryBlikCodeActivity<BaseViewModel>() {

    // The layout is inflated through view binding in onCreate
    override val layoutId: Int = 0

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    /**
     * Lazy because getString needs the activity's resources, which are not available while the
     * property initializers run during construction.
     */
    override val analyticsName: String by lazy {
        getString(R.string.analytics_name_returns_payment_blik_title)
    }

    lateinit var binding: TakeAndGoOrderHistoryBlikCodeBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TakeAndGoOrderHistoryBlikCodeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TakeAndGoOrderHistoryBlikCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        changeFragment(
            TakeAndGoOrderHistoryBlikFragment(),
            false,
            ""
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is hidden so only the layout's own toolbar content and the up icon show.
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        }
    }
}
