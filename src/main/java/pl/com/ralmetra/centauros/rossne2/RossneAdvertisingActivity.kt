/*
 * Shows a full-screen advertising screen with one button that opens the registration screen and
 * one link that opens a loyalty web page in another app. onCreate sets the view binding as
 * content, calls the base onCreate, then lets the layout extend under the system bars. The
 * registration screen's result is handed straight back to this screen's caller, and this screen
 * then closes. Click handlers are set in activityCrated, which reads binding.
 */
package pl.com.ralmetra.centauros.rossne2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityRossneAdvertisingBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationActivity

@AndroidEntryPoint
class RossneAdvertisingActivity :
    Hilt_RossneAdvertisingActivity<RalmetraViewModel>() {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RossneAdvertisingActivity::class.java)
        }
    }

    override val layoutId: Int = 0
    override val analyticsName: String = "Rossne 2.0 advertising view"
    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java
    lateinit var binding: ActivityRossneAdvertisingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so any read of it before this assignment throws.
        binding = ActivityRossneAdvertisingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Let the content draw behind the status bar
        val window: Window = window
        val attrs = window.attributes
        // Clears only the translucent-status bit by ANDing with its inverse, leaving every other
        // window flag as it was.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attrs
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }

    override fun activityCrated() {
        binding.button.setOnClickListener {
            resultLauncher.launch(RossneRegistrationActivity.prepareIntent(this))
        }
        binding.moreInfo.setOnClickListener {
            val intent = ActionView("https://www.drugstore.example/loyalty")
            // If the activity cannot be started, for example when no app handles the link, a
            // snackbar is shown instead of crashing.
            try {
                startActivity(intent)
            } catch (exception: Exception) {
                TSnackBarHelper.showNegative(snackBarBaseView(), R.string.no_application_error)
            }
        }
    }
}
