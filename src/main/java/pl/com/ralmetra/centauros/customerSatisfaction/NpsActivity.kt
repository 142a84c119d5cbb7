/*
 * Hosts the NPS survey: it starts loading through NpsViewModel and turns each emitted NpsViewState
 * into a UI change. A question state swaps a fragment chosen by question type into
 * fragment_container, and Congratulation swaps in NpsCongratsFragment. Skip closes the activity,
 * while Error and Loading show the error message or the progress view. The toolbar close item
 * finishes the activity, and onDestroy reports a skip to the view model.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.NpsCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.NpsQuestionFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.NpsTenPointFragment
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.NpsViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.NpsViewModel.NpsViewState
import pl.com.ralmetra.centauros.databinding.FragmentNpsContainerBinding

@AndroidEntryPoint
class NpsActivity : Hilt_NpsActivity<NpsViewModel>() {

    /**
     * Assigned in onCreate before super.onCreate runs, so it is already set for any code the
     * superclass runs during creation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNpsContainerBinding

    override val layoutId = 0

    override val analyticsName: String = "ankieta nps"

    override val viewModelClass = NpsViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FragmentNpsContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
    override fun activityCrated() {
        binding.toolbar.inflateMenu(R.menu.menu_close)
        binding.toolbar.setOnMenuItemClickListener {
            finish()
            true
        }
        initUi()
    }

    private fun nextQuestion(question: Question) {
        // Only "TenScale" and "Open" are handled, and any other type leaves the current fragment
        // in place. replace is used without addToBackStack, so Back leaves the activity instead of
        // returning to an earlier question.
        when (question.questionType) {
            "TenScale" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, NpsTenPointFragment())
                    .commit()
            }
            "Open" -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, NpsQuestionFragment())
                    .commit()
            }
        }
    }

    fun initUi() {
        viewModel.loadNps()
        viewModel.npsViewState.observe(this) { state ->
            binding.errorMessage.hide()
            binding.progress.hide()
            when (state) {
                is NpsViewState.ShowQuestion -> {
                    nextQuestion(state.question)
                }
                NpsViewState.Skip -> {
                    finish()
                }
                NpsViewState.Congratulation -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, NpsCongratsFragment())
                        .commit()
                }
                is NpsViewState.Error -> {
                    binding.errorMessage.show()
                }
                NpsViewState.Loading -> {
                    binding.progress.show()
                }
            }
        }
    }

    /**
     * Runs on every destroy except a configuration change, whether it comes from the close item, Skip, or anything else.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModel.skip()
    }
}
