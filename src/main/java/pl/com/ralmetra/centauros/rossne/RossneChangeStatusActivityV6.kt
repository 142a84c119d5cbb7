/*
 * Lets the user enter a child's name, sex and birth date on the same layout as the add-baby
 * screen. It submits them through RossneChangeStatusViewModel.changeStatus together with the
 * UserLoyaltyProfile from the launch intent. Save first validates the date against a range built
 * from the profile's rossne maxAge, then the trimmed name and the sex choice, before calling
 * changeStatus and showing a progress dialog. When rossneChangeStatusState emits, the dialog is
 * hidden. KidAdd returns RESULT_OK with a ResultIntent carrying a REQUEST_CODE extra and finishes,
 * while Error shows its message in a snackbar.
 */
package pl.com.ralmetra.centauros.rossne

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setTimeZero
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.databinding.ActivityRossneChangeStatusAddBabyBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.viewModel.RossneChangeStatusViewModel
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.rossne.views.BirthdateView
import pl.com.ralmetra.centauros.settings.ResultIntent

@AndroidEntryPoint
class RossneChangeStatusActivityV6 : Hilt_RossneChangeStatusActivityV6<RossneChangeStatusViewModel>() {
    override val analyticsName = "Rossne Zmiana Statusu"
    override val layoutId: Int = 0
    override val viewModelClass = RossneChangeStatusViewModel::class.java

    companion object {
        /**
         * The extra key must match the one activityCrated reads; without it, that cast throws.
         */
        fun newIntent(context: Context, userLoyaltyProfile: UserLoyaltyProfile): Intent =
            Intent(context, RossneChangeStatusActivityV6::class.java)
                .putExtra("userLoyaltyProfile", userLoyaltyProfile)
    }

    lateinit var binding: ActivityRossneChangeStatusAddBabyBinding

    lateinit var userLoyaltyProfile: UserLoyaltyProfile
    lateinit var kids: Kid.List

    private var birthdayDate: Date? = null
    /**
     * Changes only when a radio becomes checked. formsCorrect checks the buttons themselves, not
     * this field.
     */
    private var sex: Sex = Sex.Undefined

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit binding is initialised before the base
        // class's onCreate runs.
        binding = ActivityRossneChangeStatusAddBabyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()

        binding.label.text = getString(R.string.rossne_change_status_label)

        observeViewModel()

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
            birthdayDate = binding.birthday.getDate()
            if (formsCorrect()) {
                // birthdayDate was captured just above from the birthday view. The name passed
                // here is the trimmed text that formsCorrect wrote back.
                viewModel.changeStatus(userLoyaltyProfile, binding.name.text.toString(), birthdayDate!!, sex)
                showProgressDialog()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarLayout.title = getString(R.string.title_activity_rossne_change_status)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneChangeStatusState.observe(this@RossneChangeStatusActivityV6) {
            if (it != null) {
                hideProgressDialog()
                // Any non-null state hides the progress dialog. Unlike the add-baby flow, no
                // analytics event is logged on success.
                if (it == RossneViewState.KidAdd) {
                    val resultIntent = ResultIntent(true, getString(R.string.data_update)).apply {
                        putExtra("REQUEST_CODE", 7234)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    this.finish()
                } else if (it is RossneViewState.Error)
                    // An Error is shown even when its message is empty.
                    TSnackBarHelper.showNegative(binding.root, it.message)
            }
        }
    }

    override fun snackBarBaseView(): View {
        // The first child of the android content frame is the view passed to setContentView, here
        // binding.root.
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    /**
     * correct starts from the date check and is only ever lowered afterwards, so every check runs
     * and all errors display together. Unlike the add-baby form, there is no duplicate-child
     * check.
     */
    private fun formsCorrect(): Boolean {
        var correct: Boolean
        correct = binding.birthday.validDate(
            BirthdateView.RossneType.ADD_BABY,
            getMinDate(),
            getMaxDate(),
            R.string.error_birthdate_junior_empty
        )
        // The trimmed text is written back, so the value sent to changeStatus has no outer
        // whitespace. A name made only of whitespace becomes empty and fails the check below.
        binding.name.setText(
            binding.name.text.toString()
                .trim()
        )
        if (binding.name.text.toString().isEmpty() || binding.name.text.toString().isBlank()) {
            binding.nameInput.error = context.getString(R.string.crm_field_error)
            correct = false
        } else {
            // The name error is cleared as soon as the name is non-blank.
            binding.nameInput.isErrorEnabled = false
        }
        if (binding.boy.isChecked || binding.girl.isChecked) {
            binding.sexErrorMessage.isVisible = false
        } else {
            binding.sexErrorMessage.isVisible = true
            correct = false
        }
        return correct
    }

    /**
     * Earliest allowed date: now minus maxAge years plus one day, passed through setTimeZero. With
     * maxAge 2, a child born exactly two years ago today falls before it. A missing rossne or
     * maxAge gives 0, which places the limit at tomorrow, after getMaxDate's value.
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
     * The latest allowed date is the current moment, time of day included.
     */
    private fun getMaxDate(): BirthdateView.ValidationDate {
        return BirthdateView.ValidationDate(
            Calendar.getInstance().time,
            R.string.error_birthdate_junior_max
        )
    }
}
