/*
 * Shows a static how-to-use screen. The toolbar has a close icon, the OK button calls
 * activity?.finish(), and the agreements row opens the terms-of-use PDF in an external viewer.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

@AndroidEntryPoint
class TakeAndGoHowToUseActivity : RalmetraBaseActivityV6<BaseViewModel>() {
    override val layoutId: Int
        get() = R.layout.take_and_go_how_to_use
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    override fun activityCrated() {
        // toolbar2 becomes the action bar. The title is blanked and hidden, so only the close
        // drawable shows, set as the up indicator.
        setSupportActionBar(findViewById(R.id.toolbar2));
        title = ""
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.close_take_and_go)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }


        findViewById<MaterialButton>(R.id.ok_button).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The close goes through the activity reference, not a direct finish() call.
                activity?.finish()
            }

        })
        findViewById<LinearLayout>(R.id.agreements).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // ACTION_VIEW hands the terms-of-use document to whichever installed app can open
                // it.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.shop.example/documents/terms_of_use.pdf")
                )
                startActivity(browserIntent)
            }

        })
    }



    companion object {
        /**
         * Starts the screen from the given context and passes nothing in the intent.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, TakeAndGoHowToUseActivity::class.java))
        }
    }
}
