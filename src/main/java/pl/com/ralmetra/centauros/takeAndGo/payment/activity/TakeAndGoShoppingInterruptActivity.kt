/*
 * Shows a confirmation screen for interrupting a Take and Go shopping session, with title and
 * description text taken from the injected TakeAndGoMessagesHelper. Only the interrupt button
 * reports back: it returns RESULT_OK with a "close" flag set to true. The toolbar navigation and
 * the finish-and-pay button just close the screen, so the caller gets Activity's default cancelled
 * result.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoShoppingInterruptBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper

@AndroidEntryPoint
class TakeAndGoShoppingInterruptActivity :
    Hilt_TakeAndGoShoppingInterruptActivity<RalmetraViewModel>() {

    override val viewModelClass: Class<RalmetraViewModel>
        get() = RalmetraViewModel::class.java

    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_shopping_interrupt) }

    override val layoutId: Int = 0

    lateinit var binding: ActivityTakeAndGoShoppingInterruptBinding

    @Inject lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Content is set from the binding before super.onCreate, which is why layoutId stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTakeAndGoShoppingInterruptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {

        showMessages()

        binding.toolbar.setNavigationOnClickListener{
            finish()
        }

        binding.buttonInterrupt.setOnClickListener{
            // The result intent carries only the boolean extra "close".
            val intent = Intent().apply {
                putExtra("close", true)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.buttonFinishAndPay.setOnClickListener{
            finish()
        }
    }

    private fun showMessages() {
        // A null list leaves both texts as the layout defines them. When several messages map to
        // the same type, the last one in the list wins, and messages of any other type are
        // ignored.
        takeAndGoMessagesHelper.listMessages?.let { list ->
            for (messages in list) {
                when (TakeAndGoMessageType.getMessageById(messages.id)) {
                    TakeAndGoMessageType.SNG_CANCELING_TITLE -> {
                        binding.txtTitle.text = setMessage(messages)
                    }
                    TakeAndGoMessageType.SNG_CANCELING_DESCRIPTION -> {
                        binding.txtDescription.text = setMessage(messages)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the message value unchanged.
     */
    private fun setMessage(takeAndGoMessage: TakeAndGoMessages): String {
        return takeAndGoMessage.value
    }

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, TakeAndGoShoppingInterruptActivity::class.java)
        }
    }
}
