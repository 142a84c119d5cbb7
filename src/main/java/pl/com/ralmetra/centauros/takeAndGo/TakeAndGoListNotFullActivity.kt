/*
 * Shows the take-and-go screen where the user either keeps shopping or finishes and pays, and
 * reports that choice back to the screen that opened it. activityCrated wires both buttons, then
 * sets up the toolbar. The title comes from the text messages held by the injected helper. The
 * continue button closes the screen without setting a result; the finish button returns RESULT_OK
 * with an "operation" extra.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Intent
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages

@AndroidEntryPoint
class TakeAndGoListNotFullActivity : RalmetraBaseActivityV6<BaseViewModel>() {


    /**
     * Hilt fills this field; applyTitleMessage reads its listMessages to choose the title text.
     */
    @Inject lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_take_and_go_list_not_full

    private fun setupButtons() {
        // The title is set first, so it is in place before either button can be pressed.
        applyTitleMessage()
        findViewById<MaterialButton>(R.id.button_continues_shopping).setOnClickListener {
            // No setResult is called here, so the caller receives Android's default
            // RESULT_CANCELED and no extras.
            finish()
        }
        findViewById<MaterialButton>(R.id.button_finish_and_pay).setOnClickListener {
            val resultIntent = Intent()
            // The caller tells this choice apart by the "operation" extra; the value is passed
            // through unchanged.
            resultIntent.putExtra("operation", 123)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun extractMessageText(msg: TakeAndGoMessages) = msg.value

    private fun applyTitleMessage() {

        // A null list leaves the layout's default title. The loop does not stop at the first
        // match, so if several messages map to the same type, the last one wins.
        takeAndGoMessagesHelper.listMessages?.let {
            for (msgFound in it) {
                if (TakeAndGoMessageType.getMessageById(msgFound.id) == TakeAndGoMessageType.SNG_LIST_PLUS_ALMOST_READY_TITLE) {
                    findViewById<TextView>(R.id.txt_title).run {
                        this.text = extractMessageText(msgFound)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            // The built-in title is hidden; the screen's own txt_title view shows the text
            // instead.
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_back_w)
        }
    }

    override fun activityCrated() {
        setupButtons()
        setupToolbar()
    }

}
