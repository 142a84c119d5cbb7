/*
 * Screen where the user enters an expected child's due date. On confirm, the date is checked
 * against a window from tomorrow to nine months ahead, stored in the screen's view model,
 * announced for accessibility and then submitted. The view model's go-next event hands the date to
 * the activity-wide registration view model, which moves the flow on. When the activity model's
 * current child already has a birth date, that date fills the view.
 */
package pl.com.ralmetra.centauros.rossne.expectedchild

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.setTimeZero
import pl.com.ralmetra.centauros.databinding.FragmentRossneExpectedChildBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.rossne.views.BirthdateView
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneExpectedChildFragment : Hilt_RossneExpectedChildFragment<RossneExpectedChildViewModel>() {
    lateinit var binding: FragmentRossneExpectedChildBinding
    /**
     * Returns 0 because onCreateView inflates the layout through the binding instead.
     */
    override val layoutId: Int get() = 0
    override val viewModelClass = RossneExpectedChildViewModel::class.java
    private val activityViewModel by lazy {
        // Scoped to the activity, so every fragment of the same activity shares this instance.
        ViewModelProviders.of(requireActivity()).get(RossneRegistrationViewModel::class.java)
    }


    companion object {
        fun start() = RossneExpectedChildFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = FragmentRossneExpectedChildBinding.inflate(inflater, container, false)
        // initUi reads binding, so it throws if it runs before this assignment.
        binding = view

        return view.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before the fragment's view is shown.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()

        binding.confirmButton.setOnClickListener {
            // Both bounds are computed on each click, so the window moves with the current time.
            if (binding.birthdayView.validDate(
                            BirthdateView.RossneType.EXPECTING,
                            getMinDate(),
                            getMaxDate(),
                            R.string.error_birthdate_expecting_empty
                    )
            ) {
                // Stored first, so the announcement and submitDate both use this date.
                viewModel.dateSelected(binding.birthdayView.getDate())

                val message = getString(R.string.content_description_selected_data)
                val selectedDate = viewModel.getSelectedDate().toString()
                context?.sendAccessibilityMessage("$message $selectedDate")

                // Posts the go-next event only when a date is set.
                viewModel.submitDate()
            }
        }
    }

    private fun initViewModel() {
        // Each update of the current child writes its date to the view model and the view; null
        // dates are skipped.
        activityViewModel.observeCurrentChild.observe(this, Observer { kid ->
            onDateSelected(kid.birthDate)
        })

        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setExpectingChild(it)
            activityViewModel.goNext()
        })
    }

    private fun getMaxDate(): BirthdateView.ValidationDate {
        // Now plus nine months, with the time of day kept: for example, 15 March 10:00 gives 15
        // December 10:00.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 9)
        return BirthdateView.ValidationDate(calendar.time, R.string.error_birthdate_expecting_max)
    }

    private fun getMinDate(): BirthdateView.ValidationDate {
        // Tomorrow with setTimeZero applied: for example, 10 May 14:30 becomes 11 May.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.setTimeZero()
        return BirthdateView.ValidationDate(calendar.time, R.string.error_birthdate_expecting_min)
    }

    private fun onDateSelected(date: Date?) {
        if (date != null) {
            viewModel.dateSelected(date)
            binding.birthdayView.setDate(date)
        }
    }

}
