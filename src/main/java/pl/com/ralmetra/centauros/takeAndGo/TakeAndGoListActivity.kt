/*
 * Hosts the shopping list for one shop. A ShopInformationV5 passed under the extra
 * "shopInformation" goes to TakeAndGoViewModel, and its shop number is used to create the
 * TakeAndGoFragment shown here. The screen also sets the toolbar title and shows a long-click hint
 * that can be dismissed for now or for good through preferencesHelper. It mirrors the view model's
 * progress LiveData onto a progress bar. Back presses never close it directly: they open
 * TakeAndGoShoppingInterruptActivity for a result, and only a RESULT_OK reply carrying "close" =
 * true leads to activity?.finish().
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.fragments.TakeAndGoFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel

@AndroidEntryPoint
class TakeAndGoListActivity : RalmetraBaseActivityV6<TakeAndGoViewModel>() {
    override val layoutId: Int
        get() = R.layout.activity_take_and_go_list
    override val viewModelClass: Class<TakeAndGoViewModel> = TakeAndGoViewModel::class.java

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    init {
        TakeAndGoFragment()
    }

    override fun activityCrated() {
        setupToolbar()
        // Fallback title. applyTitle runs afterwards and replaces it when a RALMETRA_GO_TITLE
        // message exists, so keep this order.
        title = "Quick Shop"

        applyTitle()
        // Forces the app bar open each time the screen is built.
        findViewById<AppBarLayout>(R.id.appBar_take_and_go).setExpanded(true)

        // The extra is read as nullable. When it is missing, neither the view model nor the
        // fragment below is set up, so the screen shows no list.
        val shopInformation = intent.extras?.get("shopInformation") as ShopInformationV5?
        shopInformation?.let {
            viewModel.setShopInformation(it)
        }

        findViewById<TextView>(R.id.longclick_dont_show_again_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Persists the dismissal, so the check below keeps the hint hidden on later
                // launches.
                preferencesHelper.setLongClickHintDismissed(true)
                findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).hide()
            }

        })

        findViewById<MaterialButton>(R.id.longclick_accept_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Hides the hint for this instance only. Nothing is saved, so the hint appears
                // again the next time the screen is built.
                findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).hide()
            }

        })

        if (!preferencesHelper.isLongClickHintDismissed()) {
            findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).show()
        }

        // progress bar observer
        viewModel.getProgressLiveData().observe(this, object : androidx.lifecycle.Observer<Boolean> {
            // The observer is tied to this activity's lifecycle. True shows the bar and false
            // hides it.
            override fun onChanged(t: Boolean) {
                if (t) {
                    findViewById<RalmetraProgressBar>(R.id.take_and_go_progress).show()
                } else {
                    findViewById<RalmetraProgressBar>(R.id.take_and_go_progress).hide()
                }

            }
        })
        shopInformation?.let {
            // newInstance may return null, and in that case no fragment is shown.
            TakeAndGoFragment.newInstance(it.shopNumber)?.let {
                changeFragment(it, "", false, "")
            }

        }
    }


    /**
     * Supplies the toolbar as the view the base class uses for snack bars.
     */
    override fun snackBarBaseView(): View = findViewById<Toolbar>(R.id.toolbar_take_and_go)


    /**
     * Handles only the reply from the interrupt screen opened by onBackPressed with request code
     * 2345. For example, RESULT_OK with close=true calls activity?.finish(). RESULT_OK without the
     * extra reads the default false and keeps the list open. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 2345){
                data?.getBooleanExtra("close", false)?.let{ isClosed ->
                    if(isClosed) activity?.finish();
                }
            }

        }
    }

    /**
     * super is not called, so the system back action never closes the list by itself. The decision
     * goes to the interrupt screen and comes back through onActivityResult.
     */
    override fun onBackPressed() {
        startActivityForResult(TakeAndGoShoppingInterruptActivity.createIntent(getContext()), 2345)
    }

    /**
     * The home icon is shown with the back drawable, and the title stays visible so the fallback
     * or message title can appear.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_take_and_go))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }


    }

    private fun getMessageText(message: TakeAndGoMessages) : String{
        return message.value
    }

    private fun applyTitle(){
        // Only RALMETRA_GO_TITLE is used here; without messages the fallback title from
        // activityCrated stays.
        takeAndGoMessagesHelper.listMessages?.let{ listMessages ->
            for (message in listMessages)
            {    val localType = TakeAndGoMessageType.getMessageById(message.id)
                localType?.let { type ->
                    when (type){
                        // If several RALMETRA_GO_TITLE messages arrive, the last one's text is the
                        // one left on the toolbar.
                        TakeAndGoMessageType.RALMETRA_GO_TITLE -> {
                            findViewById<Toolbar>(R.id.toolbar_take_and_go).setTitle(getMessageText(message))
                        }
                        else ->{

                        }
                    }

                }
            }
        }
    }


}
