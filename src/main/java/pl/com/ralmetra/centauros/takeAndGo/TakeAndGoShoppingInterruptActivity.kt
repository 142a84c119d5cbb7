/*
 * Shows a confirmation screen for interrupting Take & Go shopping and reports the user's choice
 * back to the screen that started it. When created, it fills its title and description from the
 * injected messages helper by matching each message id to a message type. The interrupt button
 * returns RESULT_OK with a boolean "close" extra set to true. The toolbar navigation and the
 * "finish and pay" button only close the screen.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages

/**
 * Allow to interrupts Take & Go shopping.
 *
 * @see RalmetraBaseActivityV6
 */
@AndroidEntryPoint
class TakeAndGoShoppingInterruptActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    /**
     * Filled by Hilt; it is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override val viewModelClass: Class<BaseViewModel> get() = BaseViewModel::class.java

    override val layoutId: Int get() = R.layout.activity_take_and_go_shopping_interrupt

    override fun activityCrated() {
        with(takeAndGoMessagesHelper) {
            // A null list leaves the layout's own texts in place; messages of any other type are
            // skipped, and if two messages share a type the later one's text stays.
            listMessages?.apply {
                forEach {
                    when (TakeAndGoMessageType.getMessageById(it.id)) {
                        TakeAndGoMessageType.SNG_CANCELING_TITLE -> {
                            findViewById<TextView>(R.id.txt_title).text = it.getMessageValue()
                        }
                        TakeAndGoMessageType.SNG_CANCELING_DESCRIPTION -> {
                            findViewById<TextView>(R.id.txt_description).text = it.getMessageValue()
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                finish()
            }
        }
        findViewById<MaterialButton>(R.id.button_interrupt).apply {
            setOnClickListener {
                // Only this path sets a result; the other two exits finish without setResult, so
                // the caller gets Android's default RESULT_CANCELED and no "close" extra.
                val resultIntent = Intent()
                resultIntent.putExtra("close", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
        findViewById<MaterialButton>(R.id.button_finish_and_pay).apply {
            setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Private extension, so it can only be used inside this activity.
     */
    private fun TakeAndGoMessages.getMessageValue() = value


    companion object {
        /**
         * The intent has no extras; the "close" flag only reaches a caller that started it for a
         * result.
         */
        fun createIntent(context: Context): Intent = Intent(context, TakeAndGoShoppingInterruptActivity::class.java)
    }

}
