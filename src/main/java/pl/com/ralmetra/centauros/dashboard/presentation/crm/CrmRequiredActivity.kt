/*
 * Shows a screen whose join button opens the CRM login screen, CrmActivityV6, for a result.
 * Callers start it through the companion with an optional info text, which travels in the intent
 * and is written into the content label. On entry the join button slides up. When the login
 * returns, the screen finishes and forwards RESULT_OK and its data only if the login succeeded.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crm

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCrmRequiredBinding
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmRequiredActivity : Hilt_CrmRequiredActivity<CrmRequiredViewModel>() {

    companion object {
        const val INFO_TEXT = "INFO_TEXT"

        /**
         * The extra is written even when infoText is null; reading it back gives null, which
         * infoText turns into an empty string.
         */
        fun prepareIntent(context: Context, infoText: String? = null): Intent =
            Intent(context, CrmRequiredActivity::class.java).apply {
                putExtra(INFO_TEXT, infoText)
            }

        /**
         * Starts this activity with slide up transition
         * @param activity activity used to perform transition
         */
        fun startActivity(activity: Activity, infoText: String? = null) {
            activity.startActivityWithTransition(
                intent = prepareIntent(activity, infoText),
                options = options(activity)
            )
        }

        /**
         * The !! throws NullPointerException if the framework returns no bundle.
         */
        fun options(activity: Activity): Bundle =
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!
    }

    override val viewModelClass: Class<CrmRequiredViewModel> = CrmRequiredViewModel::class.java

    /**
     * Zero because the content view is set from the binding in onCreate instead.
     */
    override val layoutId: Int = 0
    override val analyticsName: String = "Wymagany Klub Ralmetra"

    val binding by lazy { ActivityCrmRequiredBinding.inflate(layoutInflater) }

    val infoText by lazy {
        intent.getStringExtra(INFO_TEXT).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        runEnterTransition()
        binding.joinButton.setOnClickListener { openCrmLogin() }
        // infoText is never null after orEmpty, so this block always runs and sets the label to an
        // empty string when no extra was passed.
        infoText?.let {
            binding.contentLabel.text = it
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun runEnterTransition() {
        window.enterTransition =
            SlideUpTransitionUtils.slideUpTransition(listOf(R.id.joinButton))
    }

    private fun openCrmLogin() =
        startActivityForResultWithTransition(
            intent = CrmActivityV6.prepareIntent(this, false),
            requestCode = CRM_REGISTRATION_REQUEST_CODE,
            options = CrmActivityV6.options(this)
        )

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is forwarded; any other outcome finishes
        // without setResult, so the caller receives RESULT_CANCELED.
        if (requestCode == CRM_REGISTRATION_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            finish()
        }
    }
}
