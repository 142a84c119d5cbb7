/*
 * Confirms that the take-and-go service was activated. It fills the title, description and button
 * text from messages held by the injected TakeAndGoMessagesHelper. The button and the close icon
 * both finish this screen and open the take-and-go main screen for the shop passed in the intent
 * under "shopInformation".
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import javax.inject.Inject

@AndroidEntryPoint
class TakeAndGoServiceEnableActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    override val layoutId: Int get() = R.layout.activity_take_and_go_service_enable

    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java


    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    private var shopInformation: ShopInformationV5? = null

    override fun activityCrated() {
        // The cast targets the non-null type, so a missing "shopInformation" extra fails here.
        // Callers must supply it.
        shopInformation = intent.extras?.get("shopInformation") as ShopInformationV5


        findViewById<MaterialButton>(R.id.button_go_list).setOnClickListener {
            onCloseClicked()
        }

        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onCloseClicked()
        }

        bindMessages()
    }

    private fun onCloseClicked() {
        navigateToMainList()
    }

    private fun bindMessages() {
        // Messages with an unknown id or an unrelated type are skipped. If several messages share
        // a type, the last one wins. A null list leaves the layout's own texts in place.
        takeAndGoMessagesHelper.listMessages?.let { messages ->
            for (message in messages) {
                val takeAndGoMessageType = TakeAndGoMessageType.getMessageById(message.id)
                takeAndGoMessageType?.let { type ->

                    when (type) {
                        TakeAndGoMessageType.ONBOARDING_SERVICE_ACTIVATION_SUCCESS_TITLE -> {
                            findViewById<TextView>(R.id.txt_title).text = getMessageText(message)
                        }
                        TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_DESCRIPTION -> {
                            findViewById<TextView>(R.id.txt_description).text = getMessageText(message)
                        }
                        TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_ACTIVATION_SUCCESS_BUTTON -> {
                            findViewById<MaterialButton>(R.id.button_go_list).text = getMessageText(message)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun getMessageText(messages: TakeAndGoMessages) =
        messages.value

    /**
     * finish only marks the activity to close, so startActivity still runs from this context.
     * shopInformation is set non-null in activityCrated before either click listener exists, so
     * let always yields an intent here.
     */
    private fun navigateToMainList() {
        finish()
        startActivity(
            shopInformation?.let { shopInformation ->
                TakeAndGoMainActivity.createIntent(
                    context,
                    shopInformation
                )
            }
        )
    }
}
