/*
 * Shows a simple screen from its layout, uses its toolbar as the action bar and closes when the OK
 * button is tapped, with only the base view model behind it.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

@AndroidEntryPoint
class ListPlusMaxProductsActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusMaxProductsActivity::class.java)
        }
    }

    override val layoutId: Int get() = R.layout.activity_list_plus_full

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java


    override fun activityCrated() {
        // The layout has to contain the list_plus_empty_toolbar and list_plus_full_ok views for
        // this setup.
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.list_plus_empty_toolbar))
        // Tapping OK just finishes the screen without setting any result.
        findViewById<MaterialButton>(R.id.list_plus_full_ok).setOnClickListener {
            finish()
        }
    }
}
