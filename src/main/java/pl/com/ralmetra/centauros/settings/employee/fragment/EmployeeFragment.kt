/*
 * Shows piggybank data from EmployeeViewModel. initUi observes pigibank and writes two things into
 * the binding's views: a reformatted date, and an amount whose part from the comma onward is drawn
 * smaller. onCreateView returns the lazily inflated binding root, so every call hands back the
 * same view. Tapping the regulation card starts an activity for a URL string resource.
 */
package pl.com.ralmetra.centauros.settings.employee.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.databinding.FragmentEmployeeV6Binding
import pl.com.ralmetra.centauros.settings.employee.viewmodels.EmployeeViewModel

@AndroidEntryPoint
class EmployeeFragment : Hilt_EmployeeFragment<EmployeeViewModel>() {

    override val viewModelClass: Class<EmployeeViewModel> = EmployeeViewModel::class.java

    override val layoutId: Int = 0

    private val binding by lazy {
        FragmentEmployeeV6Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initUi() {
        // formattedDate must match "yyyy-MM-dd hh:mm". A null value is skipped; an unparseable value throws. It is
        // shown as day, full month name and year in the device locale.
        viewModel.pigibank.observe(viewLifecycleOwner, Observer {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm")
            val displayFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            it?.formattedDate?.let { formattedDate ->
                binding.date.text =
                    "${getString(R.string.employee_info_date)}" + displayFormat.format(inputFormat.parse(formattedDate))
            }

            // formattedAmount must contain a comma, or index 1 does not exist. Text after a second
            // comma is dropped. For example, "12,50 zł" splits into "12" and "50 zł".
            it?.formattedAmount?.run{
                val splitedValue = split(",")
                binding.value.text = prepareSpannableValue(splitedValue[0],splitedValue[1])
            }

        })

        // Starts the intent that ActionView builds from the url_ralmetra_reg string.
        binding.regulationCardView.setOnClickListener {
            startActivity(
                ActionView(
                    getString(R.string.url_ralmetra_reg)
                )
            )
        }
    }

    /**
     * The text is joined back with the comma, and the span runs from the comma to the end. For
     * example, "12" and "50 zł" give "12,50 zł" (8 chars), with indices 2 to 8 drawn at 70% size.
     */
    private fun prepareSpannableValue(value: String, currencySymbol: String): SpannableString {
        val spannableString = SpannableString(
            value + "," + currencySymbol
        )
        spannableString.setSpan(RelativeSizeSpan(0.7f), value.length, value.length + 1 + currencySymbol.length, 0) // set size
        return spannableString
    }
}
