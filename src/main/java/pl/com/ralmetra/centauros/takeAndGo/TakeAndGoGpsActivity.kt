/*
 * Gates the Take and Go flow on location access. When the fine or coarse location permission is
 * granted and the GPS provider is on, it closes itself and opens TakeAndGoGeoLocationActivity.
 * Otherwise it hides the loader and shows a group explaining the problem. The check runs once
 * while the screen is built and again on every onResume, so coming back from system settings with
 * access enabled moves on without another tap. From the blocked state the user can open this app's
 * settings page, switch to the QR scanner, or close the screen by tapping the toolbar. Texts come
 * from the injected messages helper and replace the layout defaults when present.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages

@AndroidEntryPoint
class TakeAndGoGpsActivity : RalmetraBaseActivityV6<BaseViewModel>() {

    /**
     * Holds the message list that applyMessages maps onto the title, description and both buttons.
     */
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override val layoutId: Int
        get() = R.layout.activity_take_go_gps

    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * The permission check runs first. finish() does not return from this method, so the button,
     * toolbar and text setup below still runs even when the check has already started the next
     * screen.
     */
    override fun activityCrated() {
        checkGpsAndPermissions()
        setupGoSettingsButton()
        setupToolbarClick()
        applyMessages()
        // Closing this screen before starting the scanner keeps it off the back stack, so backing
        // out of the scanner does not return here.
        findViewById<MaterialButton>(R.id.button_go_qr_scan).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
                startActivity(TakeAndGoScanQRCodeActivity.createIntent(this@TakeAndGoGpsActivity))
            }

        })
    }

    /**
     * The condition groups as (fine denied && coarse denied) || GPS off. For example, coarse
     * granted, fine denied and GPS on passes. Both permissions granted with GPS off stays blocked.
     */
    private fun checkGpsAndPermissions() {

        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)


        // check permission GPS
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) || !statusOfGPS
        ) {
            // show components
            findViewById<RalmetraProgressBar>(R.id.loader).hide()
            // The group holds the explanation and the settings and scanner buttons that the user
            // needs when blocked.
            findViewById<Group>(R.id.group_components_no_permission).show()
        } else {
            // hide components
            findViewById<Group>(R.id.group_components_no_permission).hide()
            // The loader stays visible while the geolocation screen is being launched.
            findViewById<RalmetraProgressBar>(R.id.loader).show()
            // start next activity - TakeAndGoGeoLocationActivity
            finish()
            // Calling finish() before startActivity drops this screen from the back stack, so
            // pressing back on the geolocation screen skips it.
            startActivity(TakeAndGoGeoLocationActivity.createIntent(this))
        }

    }

    /**
     * Opens the system app-details page for this package, where the user can grant location
     * access. The intent is started from the application instance rather than this activity.
     * Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    private fun setupGoSettingsButton() {
        findViewById<MaterialButton>(R.id.button_go_settings).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                CentaurosApp.instance.startActivity(intent)
            }

        })
    }


    override fun onResume() {
        super.onResume()

        // Re-checks whenever the screen returns to the foreground, for example after the user
        // comes back from the settings page. A newly granted permission or newly enabled GPS then
        // takes effect at once.
        checkGpsAndPermissions()
    }
    private fun getMessageText(message: TakeAndGoMessages) : String{
        return message.value
    }
    /**
     * Walks every message. Ids unknown to getMessageById give null and are skipped, and types
     * other than the four below are ignored. When several messages share a type, the last one's
     * text stays. With a null list, the layout's own texts remain.
     */
    private fun applyMessages(){
        takeAndGoMessagesHelper.listMessages?.let{ listMessages ->
           for (message in listMessages)
           {    val localType = TakeAndGoMessageType.getMessageById(message.id)
               localType?.let { type ->
                   when (type){
                       TakeAndGoMessageType.SNG_GEO_OFF_HEADER -> {
                           findViewById<TextView>(R.id.txt_title).setText(getMessageText(message))
                       }
                       TakeAndGoMessageType.SNG_GEO_OFF_DESCRIPTION -> {
                           findViewById<TextView>(R.id.txt_description).setText(getMessageText(message))
                       }
                       TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_GPS -> {
                           findViewById<MaterialButton>(R.id.button_go_settings).setText(getMessageText(message))
                       }
                       TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_SCAN_QR -> {
                           findViewById<MaterialButton>(R.id.button_go_qr_scan).setText(getMessageText(message))
                       }
                        else ->{

                        }
                   }

               }
           }
        }
    }
    /**
     * Tapping anywhere on the toolbar closes the screen.
     */
    private fun setupToolbarClick(){
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
    /**
     * Builds a plain intent with no extras, because this screen reads nothing from its intent.
     */
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, TakeAndGoGpsActivity::class.java)

    }
}
