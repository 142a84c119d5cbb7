/*
 * Displays a fixed screen from its layout whose OK button closes the activity. activityCrated
 * wires that button, then installs the toolbar as the action bar. Only createIntent is offered, so
 * callers must start the returned intent themselves.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6

@AndroidEntryPoint
class ListPlusShareLoginActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId = R.layout.activity_list_plus_share_login

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    override fun activityCrated() {
        findViewById<MaterialButton>(R.id.ok_button).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    getActivity()?.finish()
                }
            })
        }
        setupToolbar()
    }


    /**
     * Must run after the layout is set, because the toolbar is found by id; activityCrated calls
     * it last.
     */
    fun setupToolbar() {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.ic_close_red_24dp)
        }
    }

    companion object {
        /**
         * Returns an intent with no extras, since this screen reads none.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                ListPlusShareLoginActivity::class.java
            )
        }
    }
}
