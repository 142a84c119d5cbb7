/*
 * Collects a free-text answer to the question supplied by GtpOpenQuestionViewModel. The question
 * text arrives through stateLiveData. A TextWatcher validates the input on each edit and updates a
 * length counter. The send button trims the text and passes it to sensAnswer only when something
 * remains; otherwise it shows the same empty-field error as the watcher.
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.databinding.FragmentGtpOpenQuestionBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpOpenQuestionViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GtpOpenQuestionFragment : BaseFragmentV6<GtpOpenQuestionViewModel>() {

    override val layoutId: Int = R.layout.fragment_gtp_open_question
    override val viewModelClass = GtpOpenQuestionViewModel::class.java

    lateinit var binding: FragmentGtpOpenQuestionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentGtpOpenQuestionBinding.bind(view)
        return view
    }

    override fun initUi() {
        // Focus is requested before the keyboard is shown, so typing goes to input; the keyboard
        // is skipped when the fragment has no activity.
        binding.input.requestFocus()
        activity?.let { showKeyboard() }
        binding.input.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Validity is judged on the trimmed text, so whitespace alone counts as empty: "
                // " turns the box red and shows the error, while " a" clears it.
                if(binding.input.text.toString().trim().isNotEmpty()){
                    with(binding){
                        errorText.text = null
                        inputLayout.setBoxStrokeColor(resources.getColor(R.color.black_v6))
                    }
                }
                else{
                    with(binding){
                        inputLayout.setBoxStrokeColor(resources.getColor(R.color.redMain))
                        errorText.setText("Pole nie może być puste")
                    }
                }
                // The counter uses the untrimmed length, so "  ab" shows 4/250 and a null Editable
                // shows 0/250; this line only displays the count and does not cap the input.
                binding.numberCount.setText("${s?.length ?: 0}/250")
            }

        })
        // Observed with viewLifecycleOwner, so updates stop along with the view; only ShowQuestion
        // changes the screen, by setting subLabel to the question.
        viewModel.stateLiveData.observe(viewLifecycleOwner){
            when(it) {
                is GtpOpenQuestionViewModel.GtpSummaryState.ShowQuestion -> binding.subLabel.setText(it.question)
                else ->{}
            }
        }

        binding.goNextButton.setOnClickListener {
            IxleraHelper.campaignAction("Guess The Price", viewModel.gtPDashboardElement.startDate,"Pytanie_Dodatkowe","Wysyłam")
            // The click repeats the watcher's check because the watcher runs only after an edit,
            // so a field left untouched and empty still gets the error here.
            val answer = binding.input.text.toString().trim()
            if(answer.trim().isNotEmpty()){
                viewModel.sensAnswer(answer)
            }
            else{
                binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.redMain))
                binding.errorText.setText("Pole nie może być puste")
            }
        }

    }
}
