/*
 * Blocks the flow while Wi-Fi is off and closes itself once it is on. On creation it shows a
 * loader. Each time the activity resumes, it asks WifiManager whether Wi-Fi is enabled. If it is,
 * the activity finishes; if not, it hides the loader and shows a widget group with a button that
 * opens the system Wi-Fi settings. Coming back from settings triggers onResume again, so turning
 * Wi-Fi on there closes this screen.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings.ACTION_WIFI_SETTINGS
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar

class TakeAndGoWifiOffActivity : AppCompatActivity() {

    private fun setupWifiSettingsButton() {
        findViewById<MaterialButton>(R.id.button_go_wifi_settings).apply {
            setOnClickListener {
                val intent = Intent().apply {
                    action = ACTION_WIFI_SETTINGS
                    // The settings screen is opened in its own task.
                    addFlags(FLAG_ACTIVITY_NEW_TASK)
                }
                // Qualified because inside apply the receiver is the button, not the activity.
                this@TakeAndGoWifiOffActivity.startActivity(intent)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false);
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_and_go_wifi_off)

        setupToolbar()
        setupWifiSettingsButton()

        // The loader stays visible until the first onResume decides what to show.
        findViewById<RalmetraProgressBar>(R.id.loader).show()
    }

    override fun onResume() {
        super.onResume()
        with(applicationContext.getSystemService(WIFI_SERVICE) as WifiManager) {
            when (isWifiEnabled) {
                // The check runs on every resume, not only the first one.
                true -> finish()
                false -> {
                    findViewById<RalmetraProgressBar>(R.id.loader).hide()
                    findViewById<Group>(R.id.widget_group).show()
                }
            }
        }
    }

}
