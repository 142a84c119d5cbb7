/*
 * Hosts the shop opening hours screen. onCreate inflates the view binding and sets it as content
 * before calling super. The activityCrated override then sets up the toolbar and the title, logs
 * the analytics event and shows ShopOpenHoursFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import analytics.ShopOpenHoursEvent
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityFormsBinding
import pl.com.ralmetra.centauros.checkoutV6.fragments.ShopOpenHoursFragment
import pl.com.ralmetra.centauros.checkoutV6.viewModels.ShopOpenHoursViewModel

@AndroidEntryPoint
class ShopOpenHoursActivity : Hilt_ShopOpenHoursActivity<ShopOpenHoursViewModel>() {
    /**
     * Zero here, because the content view comes from the binding inflated in onCreate.
     */
    override val layoutId: Int = 0
    lateinit var binding: ActivityFormsBinding

    override val viewModelClass: Class<ShopOpenHoursViewModel> = ShopOpenHoursViewModel::class.java

    /**
     * This reads the lateinit binding, so it only works once onCreate has assigned it.
     */
    override fun snackBarBaseView(): View = binding.formsAppBar

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
    }

    override fun activityCrated() {
        setupToolbar()
        title = "Godziny otwarcia"
        firebaseAnalytics.logEvent(ShopOpenHoursEvent())
        changeFragment(ShopOpenHoursFragment(), false, "ShopOpenHoursFragment")
    }

    override val analyticsName: String = "Godziny otwarcia sklepu"


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so anything the base class does there
        // that reads binding finds it set; a lateinit read before this line would throw.
        binding = ActivityFormsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
    }
}
