/*
 * Starts the take-and-go flow and hosts its navigation fragments. Launcher.createIntent packs the
 * shop information and two flags into extras. activityCrated unpacks them into TakeAndGoViewModel2
 * and then handles the long-click suggestion overlay. Whether that overlay appears depends on a
 * dismissal flag kept in the preferences helper, so one tap on "don't show again" hides it on
 * later launches too.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2

@AndroidEntryPoint
class TakeAndGoMainActivity : RalmetraBaseActivityV6<TakeAndGoViewModel2>() {
    override val layoutId: Int
        get() = R.layout.activity_take_and_go_main

    override val viewModelClass: Class<TakeAndGoViewModel2>
        get() = TakeAndGoViewModel2::class.java

    override fun activityCrated() {
        // A missing or null shop information extra skips the setter, leaving the view model's own
        // default.
        val shopInformation = intent.extras?.get("shopInformation") as ShopInformationV5?
        shopInformation?.also { getViewModel().setShopInformation(it) }

        // Bundle.getBoolean returns false for an absent key, so this is null only when the intent
        // has no extras at all.
        val withListPlus = intent.extras?.getBoolean("withListPlus")
        withListPlus?.also { getViewModel().setWithListPlus(it) }

        val inShop = intent.extras?.getBoolean("inShop")
        inShop?.also { getViewModel().setInShop(it) }

        // This button stores the dismissal before hiding the overlay, so the check below keeps it
        // hidden on every later start.
        val dontShowAgain = findViewById<TextView>(R.id.longclick_dont_show_again_button)
        dontShowAgain.setOnClickListener {
            getPreferencesHelper().setLongClickSuggestionDismissed(true)
            findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).hide()
        }

        val acceptLongClick = findViewById<MaterialButton>(R.id.longclick_accept_button)
        // Accepting only hides the overlay for now; the preference is not changed, so it shows
        // again next time.
        acceptLongClick.setOnClickListener {
            findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).hide()
        }

        // Only the show side is decided here; if the flag is set, the overlay keeps whatever
        // visibility the layout gives it.
        if (!getPreferencesHelper().isLongClickSuggestionDismissed()) {
            findViewById<RelativeLayout>(R.id.longclick_gesture_suggestion).show()
        }

        // The cast requires the layout's nav_host_fragment to be a NavHostFragment; any other
        // fragment type there throws ClassCastException.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }


    companion object Launcher {
        /**
         * Both flags default to false. A null shopInformation is still put as an extra and is then
         * skipped in activityCrated.
         */
        fun createIntent(context: Context, shopInformation: ShopInformationV5?, withListPlus: Boolean = false, inShop: Boolean = false): Intent {
            return Intent(context, TakeAndGoMainActivity::class.java).apply {
                putExtra("shopInformation", shopInformation)
                putExtra("withListPlus", withListPlus)
                putExtra("inShop", inShop)
            }
        }
    }
}
