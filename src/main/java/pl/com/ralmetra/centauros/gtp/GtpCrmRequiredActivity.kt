/*
 * Blocks the game behind club registration. It shows a fixed prompt and a join button that opens
 * CrmActivityV6 for a result, then passes that outcome on to its own caller. A reply with
 * CRM_REGISTRATION_REQUEST_CODE and RESULT_OK forwards RESULT_OK along with the returned data. Any
 * other reply simply finishes the activity, so the caller gets the default cancelled result.
 * Callers go through the companion, which builds the intent and the scene-transition options
 * bundle.
 */
package pl.com.ralmetra.centauros.gtp

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCrmRequiredBinding
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class GtpCrmRequiredActivity : Hilt_GtpCrmRequiredActivity<RalmetraViewModel, ActivityCrmRequiredBinding>() {

    override val analyticsName: String = "Wymagany Klub Karmelia"
    override val viewModelClass = RalmetraViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            ActivityCrmRequiredBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        setupToolbar()
        // Sets the window's enter transition to a slide-up aimed at the join button view.
        runEnterTransition()
        binding.contentLabel.text = "Dołącz do Klubu Karmelia i weź udział w “Rozgryź cenę!”!"
        binding.joinButton.setOnClickListener {
            // The request code lets onActivityResult recognise this reply among any others.
            startActivityForResultWithTransition(CrmActivityV6.prepareIntent(this, false), CRM_REGISTRATION_REQUEST_CODE, CrmActivityV6.options(this))
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Shows a close icon in place of the default up arrow.
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun runEnterTransition() {
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.joinButton))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CRM_REGISTRATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Passing data through lets the caller read whatever CrmActivityV6 returned.
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            finish()
        }
    }

    companion object {
        fun prepareIntent(context: Context) = Intent(context, GtpCrmRequiredActivity::class.java)

        fun startActivity(activity: Activity) {
            activity.startActivityWithTransition(prepareIntent(activity), options(activity))
        }

        fun options(activity: Activity): Bundle {
            // toBundle() is typed nullable; the !! makes this return non-null and throws if it is
            // ever null.
            return ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!
        }
    }
}

/**
 * File-private constant shared by the join click and onActivityResult.
 */
private const val CRM_REGISTRATION_REQUEST_CODE = 1
