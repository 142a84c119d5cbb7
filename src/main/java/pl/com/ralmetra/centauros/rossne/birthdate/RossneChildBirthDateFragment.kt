/*
 * Collects a child's birth date for the registration flow, checks it and hands it to the shared
 * RossneRegistrationViewModel. The activity view model supplies the current child, whose date
 * pre-fills the picker, and the maximum child age that sets the earliest allowed date. On confirm
 * the date passes range validation, a same-name-same-day check and a 280-day spacing check against
 * the kids already added. Only then is it stored in the local view model, announced for
 * accessibility and submitted; the resulting go-next event writes it back to the activity view
 * model and advances the flow.
 */
package pl.com.ralmetra.centauros.rossne.birthdate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.setTimeZero
import pl.com.ralmetra.centauros.databinding.FragmentRossneChildBirthDateBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.rossne.views.BirthdateView
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneChildBirthDateFragment : Hilt_RossneChildBirthDateFragment<RossneChildBirthDateViewModel>() {

    lateinit var binding: FragmentRossneChildBirthDateBinding

    /**
     * Filled from the registration data; null or 0 makes minDate fall back to ten years.
     */
    private var maxChildAge: Int? = null

    override val viewModelClass: Class<RossneChildBirthDateViewModel> = RossneChildBirthDateViewModel::class.java

    // The view is inflated through view binding in onCreateView
    override val layoutId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRossneChildBirthDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity())[RossneRegistrationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, so the slide-up for the confirm button is in place before the fragment
        // enters.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.confirmButton,
            )
        )
    }

    override fun initUi() {
        // Registers the observers that pre-fill the date and read the maximum age used by minDate.
        initViewModel()

        binding.confirmButton.setOnClickListener {
            // minDate and maxDate are recomputed on every click from the current time and
            // maxChildAge; the last argument is the error shown for an empty date.
            val isValidAction = binding.birthdayDate.validDate(
                BirthdateView.RossneType.ADD_BABY,
                minDate,
                maxDate,
                R.string.error_birthdate_junior_empty
            )

            if (isValidAction) {
                // validate if user add more than one child born in the same date & name
                if (activityViewModel.rossneStepsManager.kids.isNotEmpty()) {
                    val currenChildName = activityViewModel.observeCurrentChild.value?.firstName.orEmpty()
                    val currenChildBirthDate = with(binding.birthdayDate) { getDate() }

                    activityViewModel.rossneStepsManager.kids.filter {
                        // A match needs the same first name and a birth date whose compareTo is 0,
                        // that is, an equal millisecond value.
                        it.birthDate?.compareTo(currenChildBirthDate) == 0 && it.firstName == currenChildName
                    }.apply {
                        if (isNotEmpty()) {
                            binding.birthdayDate.setError("Imiona dzieci urodzonych tego samego dnia muszą być różne")
                            return@setOnClickListener
                        }
                    }
                }

                // Sprawdź, czy użytkownik podał datę urodzenia dziecka inną niż poprzednio podana, reszta dzieci jest co najmniej 9 mc starsze,
                // dokładniej jak dzieci były 9mc starsze to po modyfikacji różnica nie może być mniejsza niż 1 dzień
                for (child in activityViewModel.rossneStepsManager.kids) {
                    val aDayBefore = Calendar.getInstance()
                    val aDayBeforeNextChildDate = Calendar.getInstance()

                    // Kids with no birth date are skipped, which also keeps the !! below from
                    // failing.
                    if (child.birthDate == null) {
                        continue
                    }

                    aDayBefore.time = child.birthDate!!
                    aDayBeforeNextChildDate.time = child.birthDate!!

                    // Builds a window of 280 days on either side of the kid's date. A new date 100
                    // days after the kid's falls inside and is rejected, while one 281 days after
                    // passes.
                    aDayBefore.add(Calendar.DAY_OF_YEAR, 280)
                    aDayBeforeNextChildDate.add(Calendar.DAY_OF_YEAR, -280)

                    // An identical date is excluded from the window check, so twins with different
                    // names pass both checks.
                    binding.birthdayDate.getDate()?.let { currentDate ->
                        if (currentDate != child.birthDate
                            && currentDate.time >= aDayBeforeNextChildDate.timeInMillis
                            && currentDate.time <= aDayBefore.timeInMillis
                        ) {
                            binding.birthdayDate.setError("Data urodzenia między dziećmi jest mniejsza niż 9 miesięcy.")
                            return@setOnClickListener
                        }
                    }
                }

                // getDate may return null; in that case submitDate posts nothing and the flow does
                // not advance.
                viewModel.dateSelected(binding.birthdayDate.getDate())

                // selectedDate is joined in through its toString, so the announcement reads the
                // Date's default text.
                val message = getString(R.string.content_description_selected_data) + " " + viewModel.selectedDate
                context?.sendAccessibilityMessage(message)
                viewModel.submitDate()
            }
        }
    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner; each new current child re-fills the picker.
        activityViewModel.observeCurrentChild.observe(this) { child ->
            onDateSelected(child.birthDate)
        }

        activityViewModel.observeRossneData.observe(this) { rossneData ->
            this.maxChildAge = rossneData.maxAge
        }

        viewModel.observeGoNextEvent.observe(
            this,
            EventObserver { date ->
                activityViewModel.setChildBirthDate(date)
                // The date is stored on the shared view model before goNext, so the next step
                // already sees it.
                activityViewModel.goNext()
            }
        )
    }

    private fun onDateSelected(birthDate: Date?) {
        // A null birth date leaves both the picker and selectedDate unchanged.
        birthDate?.let {
            viewModel.dateSelected(it)
            binding.birthdayDate.setDate(it)
        }
    }

    private val minDate: BirthdateView.ValidationDate
        get() {
            // With maxChildAge 5, the earliest date is five years ago plus one day, time zeroed; a
            // null or 0 age uses ten years the same way.
            val min = Calendar.getInstance()
            if (maxChildAge == null || maxChildAge == 0) {
                min.add(Calendar.YEAR, -10)
            } else {
                min.add(Calendar.YEAR, -maxChildAge!!)
            }
            min.add(Calendar.DAY_OF_YEAR, 1)
            min.setTimeZero()
            return BirthdateView.ValidationDate(min.time, R.string.error_birthdate_junior_min)
        }

    private val maxDate: BirthdateView.ValidationDate
        get() {
            // The upper bound is the current moment, so any future birth date is out of range.
            return BirthdateView.ValidationDate(Calendar.getInstance().time, R.string.error_birthdate_junior_max)
        }

    companion object {
        fun start(): RossneChildBirthDateFragment {
            return RossneChildBirthDateFragment()
        }
    }
}
