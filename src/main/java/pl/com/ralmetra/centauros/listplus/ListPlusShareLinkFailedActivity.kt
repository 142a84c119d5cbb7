/*
 * Shows a fixed screen for a failed list-share link, with an OK button that closes the activity.
 * activityCrated wires the button, then installs the layout's toolbar as the action bar. start and
 * createIntent open the screen without any extras.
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
class ListPlusShareLinkFailedActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {
    
    override val layoutId = R.layout.activity_list_plus_share_link_failed

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    private fun setupToolbar() {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.ic_close_red_24dp)
        }
    }

    override fun activityCrated() {
        findViewById<MaterialButton>(R.id.ok_button).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The safe call skips finishing when getActivity() yields null.
                    getActivity()?.finish()
                }
            })
        }
        setupToolbar()
    }


    companion object {
        /**
         * The intent carries no extras, so the screen's content comes only from its layout.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusShareLinkFailedActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}
