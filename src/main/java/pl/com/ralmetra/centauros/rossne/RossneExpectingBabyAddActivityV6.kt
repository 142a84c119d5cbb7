/*
 * Registers an expected baby for the user whose UserLoyaltyProfile arrives as an intent extra. On
 * save, BirthdateView checks the entered due date against a window running from tomorrow to nine
 * months ahead. A valid date is sent to the view model as a RossneKidBody with status
 * IN_ROSSNE_CIAZA. The view model's state stream decides the outcome. KidAdd logs an analytics
 * event, returns RESULT_OK with a success message and closes the screen. An Error with text shows
 * a snackbar and leaves the form open.
 */
package pl.com.ralmetra.centauros.rossne

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setTimeZero
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ActivityRossneExpectingBabyAddBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.model.RossneKidBody
import pl.com.ralmetra.centauros.rossne.viewModel.RossneExpectingBabyAddViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel
import pl.com.ralmetra.centauros.rossne.views.BirthdateView
import pl.com.ralmetra.centauros.settings.ResultIntent

@AndroidEntryPoint
class RossneExpectingBabyAddActivityV6 : Hilt_RossneExpectingBabyAddActivityV6<RossneExpectingBabyAddViewModel>() {

    companion object {
        /**
         * The extra key must match the one read back in activityCrated.
         */
        fun newIntent(context: Context, userLoyaltyProfile: UserLoyaltyProfile) =
            Intent(context, RossneExpectingBabyAddActivityV6::class.java)
                .putExtra("userLoyaltyProfile", userLoyaltyProfile)

    }

    lateinit var userLoyaltyProfile: UserLoyaltyProfile

    override val analyticsName = "Rossne Dodaj Ciąże"
    override val viewModelClass = RossneExpectingBabyAddViewModel::class.java


    // The content view is set from the binding in onCreate
    override val layoutId: Int = 0

    lateinit var binding: ActivityRossneExpectingBabyAddBinding

    lateinit var kids: Kid.List

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and content view are set before super.onCreate, so any setup the base class
        // runs from there already finds them.
        binding = ActivityRossneExpectingBabyAddBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        observeViewModel()

        setupToolbar()
        // The profile must be supplied, as newIntent does; without it the non-null cast throws.
        userLoyaltyProfile = intent.extras?.getSerializable("userLoyaltyProfile") as UserLoyaltyProfile

        binding.save.setOnClickListener {
            // minDate and maxDate are getters, so the window is recomputed from the current time
            // on each tap. An empty field is reported with the expecting-empty error.
            if (binding.birthday.validDate(
                    BirthdateView.RossneType.EXPECTING,
                    minDate,
                    maxDate,
                    R.string.error_birthdate_expecting_empty
                )
            ) {
                // Sex and both text fields stay blank, so only the date and the status carry data.
                // If getDate still returns null, the current date is sent.
                val rossneKidBody = RossneKidBody(
                    Sex.Undefined,
                    "",
                    "",
                    binding.birthday.getDate() ?: Date(),
                    UserStatus.IN_ROSSNE_CIAZA
                )

                viewModel.addKid(rossneKidBody)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun observeViewModel() {
        // Null states are ignored. Any other state first hides the progress dialog, whether it
        // reports success or an error.
        viewModel.rossneExpectingBabyAddViewState.observe(this, {
            when (it) {
                null -> return@observe
                else -> hideProgressDialog()
            }

            when (it) {
                // The success message travels back to the caller inside the result intent rather
                // than being shown here.
                RossneViewModel.RossneViewState.KidAdd -> {
                    firebaseAnalytics.logEvent(AnalyticsEvents.RossneExpecting())
                    val message = getString(R.string.rossne_expecting_baby_success_message)
                    setResult(Activity.RESULT_OK, ResultIntent(true, message))
                    finish()
                }
                is RossneViewModel.RossneViewState.Error -> if (it.message.isNotEmpty()) {
                    TSnackBarHelper.showNegative(binding.root, it.message)
                }
                else -> {}
            }
        })
    }

    /**
     * Snackbars are anchored to the first child of the content frame, which is binding.root as set
     * in onCreate.
     */
    override fun snackBarBaseView() = findViewById<View>(android.R.id.content).run { this as ViewGroup }.getChildAt(0)

    /**
     * Upper bound: now plus nine calendar months, keeping the time of day. Calendar clamps the
     * day, so starting from a 31st, a target month of 30 days yields its 30th.
     */
    private val maxDate: BirthdateView.ValidationDate
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, 9)
            return BirthdateView.ValidationDate(calendar.time, R.string.error_birthdate_expecting_max)
        }

    /**
     * Lower bound: one day after now, passed through setTimeZero, so a due date of today fails
     * with the expecting-min error.
     */
    private val minDate: BirthdateView.ValidationDate
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.setTimeZero()
            return BirthdateView.ValidationDate(calendar.time, R.string.error_birthdate_expecting_min)
        }
}
