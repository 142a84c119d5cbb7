/*
 * Collects a child's name, sex and birth date on a form, checks them, and asks
 * RossneAddBabyViewModel to add the child as a RossneKidBody. The UserLoyaltyProfile comes from
 * the launch intent, and its rossne maxAge sets the earliest accepted birth date. Pressing save
 * validates every field, then calls addKid and shows a progress dialog. When rossneAddBabyState
 * emits a non-null value, the dialog is hidden. On success the screen logs an analytics event,
 * returns RESULT_OK with a ResultIntent and finishes; on an error it shows the message in a
 * snackbar.
 */
package pl.com.ralmetra.centauros.rossne

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setTimeZero
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ActivityRossneChangeStatusAddBabyBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.model.RossneKidBody
import pl.com.ralmetra.centauros.rossne.viewModel.RossneAddBabyViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.rossne.views.BirthdateView
import pl.com.ralmetra.centauros.settings.ResultIntent

@AndroidEntryPoint
class RossneAddBabyActivityV6 :
    Hilt_RossneAddBabyActivityV6<RossneAddBabyViewModel>() {
    override val analyticsName = "Rossne Dodaj Dziecko"
    override val layoutId: Int = 0
    override val viewModelClass = RossneAddBabyViewModel::class.java

    companion object {
        /**
         * Stores the profile under the "userLoyaltyProfile" key that activityCrated reads back.
         * Launching without it makes that cast throw.
         */
        fun newIntent(
            context: Context,
            userLoyaltyProfile: UserLoyaltyProfile
        ) = Intent(context, RossneAddBabyActivityV6::class.java)
            .putExtra("userLoyaltyProfile", userLoyaltyProfile)
    }

    fun showError() {
        hideProgressDialog()
    }

    lateinit var kids: Kid.List
    lateinit var userLoyaltyProfile: UserLoyaltyProfile

    private var birthdayDate: Date? = null
    /**
     * Changes only when a radio becomes checked and is never reset. It stays Undefined only if
     * neither was picked, and formsCorrect rejects that case by checking the buttons themselves.
     */
    private var sex: Sex = Sex.Undefined

    lateinit var binding: ActivityRossneChangeStatusAddBabyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so the lateinit is initialised before the
        // base class's onCreate runs; reading it any earlier would throw.
        binding = ActivityRossneChangeStatusAddBabyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        observeViewModel()

        setupToolbar()

        binding.label.text = getString(R.string.rossne_add_baby_label)

        // Casting a missing extra throws, because null cannot be cast to the non-null type.
        // getMinDate later reads maxAge from this profile.
        userLoyaltyProfile = intent.extras?.getSerializable("userLoyaltyProfile") as UserLoyaltyProfile

        binding.girl.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sex = Sex.Female
            }
        }
        binding.boy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sex = Sex.Male
            }
        }
        binding.save.setOnClickListener {
            // The date is read before validation. If getDate returns null and the form still
            // passes, the body below falls back to the current time.
            birthdayDate = binding.birthday.getDate()
            if (formsCorrect()) {
                val kidsBody = RossneKidBody(
                    sex,
                    binding.name.text.toString(),
                    "",
                    birthdayDate ?: Date(),
                    UserStatus.IN_ROSSNE
                )
                viewModel.addKid(kidsBody)
                // The dialog stays up until the observer receives a non-null state.
                showProgressDialog()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarLayout.title = getString(R.string.rossne_add_children_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneAddBabyState.observe(this@RossneAddBabyActivityV6) {
            if (it != null) {
                hideProgressDialog()
                // Only KidAdd counts as success. Any other non-null state just hides the progress
                // dialog, and only an Error with non-empty text also shows a snackbar.
                if (it == RossneViewState.KidAdd) {
                    firebaseAnalytics.logEvent(AnalyticsEvents.RossneChild())
                    val resultIntent = ResultIntent(true, getString(R.string.data_update))
                    setResult(Activity.RESULT_OK, resultIntent)
                    this.finish()
                } else if (it is RossneViewState.Error && it.message.isNotEmpty()) {
                    TSnackBarHelper.showNegative(binding.root, it.message)

                }
            }
        }
    }

    override fun snackBarBaseView(): View = binding.appBar

    /**
     * Earliest accepted birth date: today moved back maxAge years, plus one day, then passed
     * through setTimeZero. With maxAge 3, a child born exactly three years ago today falls before
     * the limit, while one born a day later is inside it. A missing rossne or maxAge gives 0,
     * which puts the limit at tomorrow, after the max date.
     */
    private fun getMinDate(): BirthdateView.ValidationDate {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(
            Calendar.YEAR,
            -(userLoyaltyProfile.rossne?.maxAge ?: 0)
        )
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.setTimeZero()
        return BirthdateView.ValidationDate(
            calendar.time,
            R.string.error_birthdate_junior_min
        )
    }

    /**
     * The latest accepted birth date is the current moment, time of day included.
     */
    private fun getMaxDate(): BirthdateView.ValidationDate {
        return BirthdateView.ValidationDate(
            Calendar.getInstance().time,
            R.string.error_birthdate_junior_max
        )
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once. The
     * result is true only if no check lowered correct.
     */
    private fun formsCorrect(): Boolean {
        var correct = true
        if (!binding.birthday.validDate(
                BirthdateView.RossneType.ADD_BABY,
                getMinDate(),
                getMaxDate(),
                R.string.error_birthdate_junior_empty
            )
        ) {
            correct = false
        }

        // This trims the outer whitespace and writes the result back into the field: "Anna Maria"
        // stays "Anna Maria". A name made only of whitespace becomes empty and fails the blank
        // check.
        binding.name.setText(
            binding.name.text.toString()
                .trim()
        )
        if (binding.name.text.toString().isEmpty() || binding.name.text.toString().isBlank()) {
            binding.nameInput.error = context.getString(R.string.crm_field_error)
            correct = false
        }
        // Reject a kid with the same first name and birth date as an existing one
        loginHelper.userLoyaltyProfile?.rossne?.kids?.forEach { kid ->
            kid.birthDate?.let {
                // A match needs exact Date equality to the millisecond and a case-sensitive equal
                // name. The list comes from loginHelper's profile, not the one from the intent,
                // and each matching kid shows its own snackbar.
                if (it
                        .compareTo(binding.birthday.getDate() ?: Date()) == 0 && kid.firstName == binding.name.text.toString()
                ) {
                    correct = false
                    TSnackBarHelper.showNegative(
                        binding.root,
                        context.getString(R.string.crm_rossne_twins_name_error)
                    )
                }
            }
        }
        // The name error is cleared whenever the name passes the blank check. The sex check below
        // does not affect it.
        if (!binding.name.text.toString().isBlank()) {
            binding.nameInput.isErrorEnabled = false
        }
        // This checks the buttons rather than the sex field, so the error shows whenever neither
        // is checked.
        if (binding.boy.isChecked || binding.girl.isChecked) {
            binding.sexErrorMessage.isVisible = false
        } else {
            binding.sexErrorMessage.isVisible = true
            correct = false
        }
        return correct
    }
}
