/*
 * Lets the user choose between Take & Go and traditional shopping. It registers observers and then
 * asks the view model to load messages. If the visibility flag is not true, the activity skips the
 * choice, opens InitialListPlusActivity and finishes. The loaded messages fill the card texts by
 * matching message ids. Tapping the Take & Go card checks the injected helper's message list, not
 * the view model's: an empty list causes a reload and a retry snackbar, while a non-empty or null
 * list opens TakeAndGoGpsActivity and finishes.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.listplus.InitialListPlusActivity
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.WayImplementationViewModel

@AndroidEntryPoint
class WayImplementationActivity : RalmetraBaseActivityV6<WayImplementationViewModel>() {

    /**
     * Injected by Hilt and read only when the Take & Go card is tapped. It is a separate source
     * from the messages the view model delivers.
     */
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override val viewModelClass: Class<WayImplementationViewModel> get() = WayImplementationViewModel::class.java

    override val layoutId: Int get() = R.layout.activity_way_regulation


    private fun setupTraditionalShoppingCard() {
        // Opens the traditional list flow and removes this screen from the back stack.
        findViewById<ConstraintLayout>(R.id.card_traditional_shopping).setOnClickListener {
            startActivity(InitialListPlusActivity.createIntent(context))
            activity?.finish()
        }
    }

    private fun setupTakeAndGoCard() {
        findViewById<ConstraintLayout>(R.id.card_take_go).setOnClickListener {

            // Only an empty (not a missing) message list triggers a reload.
            takeAndGoMessagesHelper.listMessages?.also {
                // In the empty case the activity stays open, so the user can tap the card again
                // after the reload.
                if (it.isEmpty()) {
                    viewModel.reload()
                    TSnackBarHelper.show(snackBarBaseView(), "Spróbuj ponownie później")
                } else {
                    startActivity(TakeAndGoGpsActivity.createIntent(this@WayImplementationActivity))
                    finish()
                }
            } ?: run {
                startActivity(TakeAndGoGpsActivity.createIntent(this@WayImplementationActivity))
                finish()
            }


        }
    }

    /**
     * Private extension, so it can only be used inside this activity.
     */
    private fun TakeAndGoMessages.getMessageText() = value

    private fun observeViewModel() {
        // The root view is shown only for true. Any other value sends the user straight to the
        // traditional list flow and closes this activity.
        viewModel.getWayImplementationVisible().observe(this, Observer {
            when (it) {
                true -> {
                    findViewById<View>(R.id.root_view).show()
                }
                else -> {
                    startActivity(InitialListPlusActivity.createIntent(context))
                    activity?.finish()
                }
            }
        })
        viewModel.getMessages().observe(this, Observer {
            applyMessages(it)
        })
    }

    private fun applyMessages(it: List<TakeAndGoMessages>?) {
        // A null list changes nothing, and unmatched types are ignored. If two messages share a
        // type, the later one's text stays.
        it?.apply {
            forEach {
                when (TakeAndGoMessageType.getMessageById(it.id)) {
                    TakeAndGoMessageType.WAY_IMPLEMENTATION_HEADER ->
                        findViewById<TextView>(R.id.txt_question).text = it.getMessageText()
                    TakeAndGoMessageType.RALMETRA_GO_TITLE ->
                        findViewById<TextView>(R.id.title_ralmetra_go).text = it.getMessageText()
                    TakeAndGoMessageType.WAY_IMPLEMENTATION_RALMETRA_GO_SUBTITLE ->
                        findViewById<TextView>(R.id.description_ralmetra_go).text = it.getMessageText()
                    TakeAndGoMessageType.WAY_IMPLEMENTATION_TRADITIONAL_SHOPPING_TITLE ->
                        findViewById<TextView>(R.id.title_traditional_shopping).text = it.getMessageText()
                    TakeAndGoMessageType.WAY_IMPLEMENTATION_TRADITIONAL_SHOPPING_SUBTITLE ->
                        findViewById<TextView>(R.id.description_traditional_shopping).text = it.getMessageText()
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * Uses a close icon rather than the back arrow used by the other Take & Go screens.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false);
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }

    /**
     * Click listeners and observers are set before loadMessages is requested, so the loaded
     * messages and the visibility flag are handled by the observers already in place.
     */
    override fun activityCrated() {
        setupToolbar()

        setupTakeAndGoCard()
        setupTraditionalShoppingCard()

        observeViewModel()
        viewModel.loadMessages()
    }

    companion object {
        /**
         * The intent has no extras, so the screen depends only on the injected helper and its view
         * model.
         */
        fun createIntent(context: Context) = Intent(context, WayImplementationActivity::class.java)
    }
}
