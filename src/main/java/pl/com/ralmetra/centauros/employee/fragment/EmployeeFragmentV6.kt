/*
 * Shows the employee piggybank by observing the view model's LiveData, turning the server date
 * into a localized label and showing the amount text unchanged. A button opens a link taken from
 * string resources. The LiveData is observed with viewLifecycleOwner, so initUi must run after the
 * view exists.
 */
package pl.com.ralmetra.centauros.employee.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.databinding.FragmentEmployeeV6Binding
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.employee.model.Piggybank
import pl.com.ralmetra.centauros.employee.viewmodels.EmployeeViewModel

class EmployeeFragmentV6 : BaseFragmentV6<EmployeeViewModel>() {
    override val layoutId: Int = 0
    override val viewModelClass: Class<EmployeeViewModel> = EmployeeViewModel::class.java

    /**
     * Inflated once and kept, so onCreateView returns the same root each time it is called.
     */
    private val binding by lazy { FragmentEmployeeV6Binding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initUi() {
        viewModel.piggybankLiveData.observe(viewLifecycleOwner) {
            onPiggybankChanged(it)
        }
        binding.linkButton.setOnClickListener {
            openLink()
        }
    }

    /**
     * Clears the date label when the piggybank or its date is null, and otherwise prefixes the
     * stats_date string to the reformatted date. A null piggybank also clears the amount, because
     * its text is set to null.
     */
    private fun onPiggybankChanged(piggybank: Piggybank?) {
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm")
        val outputFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

        // The input pattern must match the server string exactly, and it uses the default locale
        // because no locale is given. The output shows the day without padding and the full month
        // name in the device language.
        val date = piggybank?.formattedDate?.let { format.parse(it) }
        binding.dateText.text = if (date == null) "" else StringBuilder()
            .append(getString(R.string.stats_date))
            .append(outputFormat.format(date))
            .toString()
        binding.amountText.text = piggybank?.formattedAmount
    }

    /**
     * ACTION_VIEW with the parsed URI lets the system choose which app opens the link.
     */
    private fun openLink() {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.employee_link))
            startActivity(this)
        }
    }
}
