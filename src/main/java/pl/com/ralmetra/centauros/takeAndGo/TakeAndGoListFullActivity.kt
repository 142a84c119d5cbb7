/*
 * Asks the user to check their products before finishing. The title, description and both button
 * labels can be replaced by messages from the injected helper. The check-list button calls
 * activity?.finish() without setting a result. The finish-shopping button returns RESULT_OK with
 * the extra "operation" = 123 before closing, so a caller that started this screen for a result
 * can tell the two choices apart.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Intent
import android.view.View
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
class TakeAndGoListFullActivity : RalmetraBaseActivityV6<BaseViewModel>() {
    override val layoutId: Int
        get() = R.layout.activity_take_go_finish_shopping
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override fun activityCrated() {
        setupToolbar()
        applyButtonTexts()

        // No result is set here, so the caller never receives the RESULT_OK that the other button
        // sends.
        findViewById<MaterialButton>(R.id.button_check_list).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.finish()
            }

        })
        // The result is set before finish() so that it reaches the caller, which reads 123 under
        // "operation".
        findViewById<MaterialButton>(R.id.button_finish_shopping).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                var mIntent = Intent()
                mIntent.putExtra("operation", 123)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }

        })

    }



    private fun getMessageText(message: TakeAndGoMessages) : String{
        return message.value
    }
    /**
     * A null list keeps the layout texts. Unknown ids and other message types are skipped. When
     * several messages share a type, the last one's text stays on screen.
     */
    private fun applyButtonTexts(){
        takeAndGoMessagesHelper.listMessages?.let{ listMessages ->
            for (message in listMessages)
            {    val localType = TakeAndGoMessageType.getMessageById(message.id)
                localType?.let { type ->
                    when (type){
                         TakeAndGoMessageType.SNG_CHECK_PRODUCTS_TITLE -> {
                             findViewById<TextView>(R.id.txt_title).setText(getMessageText(message))
                         }
                        TakeAndGoMessageType.SNG_CHECK_PRODUCTS_DESCRIPTION -> {
                            findViewById<TextView>(R.id.txt_description).setText(getMessageText(message))
                        }
                        TakeAndGoMessageType.SNG_CHECK_PRODUCTS_BUTTON_FIRST -> {
                            findViewById<MaterialButton>(R.id.button_check_list).setText(getMessageText(message))
                        }
                        TakeAndGoMessageType.SNG_CHECK_PRODUCTS_BUTTON_SECOND -> {
                            findViewById<MaterialButton>(R.id.button_finish_shopping).setText(getMessageText(message))
                        }
                        else ->{

                        }
                    }

                }
            }
        }
    }

    /**
     * Unlike the list screen, the home icon is hidden, while up navigation stays enabled with the
     * back drawable.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayShowHomeEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }


    }
}
