/*
 * Shows list-plus usage instructions behind a toolbar with a close icon. The isDiscountActive
 * extra decides whether the go-to-shop button is visible. That button opens ListPlusActivity,
 * while the agreements view opens an external document through an ACTION_VIEW intent.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_list_plus_how_to_use.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class ListPlusHowToUseActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId: Int = R.layout.activity_list_plus_how_to_use

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    companion object {
        /**
         * The extra key must match the one read in activityCrated.
         */
        fun createIntent(context: Context, isDiscountActive: Boolean): Intent {
            return Intent(context, ListPlusHowToUseActivity::class.java).apply {
                this.putExtra("isDiscountActive", isDiscountActive)
            }
        }
    }


    override fun activityCrated() {
        setSupportActionBar(findViewById(R.id.toolbar2))
        supportActionBar?.x(R.drawable.ic_close)
        supportActionBar?.y(false)
        supportActionBar?.t(true)
        // If the intent has no extras, the chain yields null and the button keeps its layout
        // visibility. If extras exist but lack the key, getBoolean returns false and the button is
        // hidden.
        intent?.extras?.getBoolean("isDiscountActive")?.let {
            if (it) {
                go_to_shop.show()
            } else {
                go_to_shop.hide()
            }
        }
        // FLAG_ACTIVITY_FORWARD_RESULT makes any result set by the started activity go to whoever
        // started this screen.
        go_to_shop.setOnClickListener {
            startActivity(ListPlusActivity.createIntent(context).apply {
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                } )
            activity?.finish()
        }
        agreements.setOnClickListener {
            // This is an implicit intent, so startActivity throws ActivityNotFoundException if no
            // installed app can view the address.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.retailer.example/Portals/0/dokumenty/Regulamin/Regulamin_Lista_Plus.pdf")
            })
        }
    }
}
