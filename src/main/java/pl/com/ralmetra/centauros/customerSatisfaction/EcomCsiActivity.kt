/*
 * Runs the e-commerce variant of the survey, driven by one view-state LiveData from
 * EcomCsiViewModel instead of question ids. It starts loadEcomCsi with the token from the intent
 * and reacts to each state. ShowQuestion swaps in a fragment picked by question type, and
 * Congratulation reports completion through IxleraHelper and shows the congrats fragment. Skip
 * finishes the activity, and Error leaves the screen as it is.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiFaceQuestionFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiMultiTextFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiOpenFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiTenPointFragment
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCustomerSatisfactionBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class EcomCsiActivity : Hilt_EcomCsiActivity<EcomCsiViewModel>() {

    override val layoutId: Int = 0
    override val analyticsName: String = "Ecomm Satysfakcja klienta"
    override val viewModelClass: Class<EcomCsiViewModel> = EcomCsiViewModel::class.java

    /**
     * Read lazily from the TOKEN extra; null when the activity wasn't started through
     * prepareIntent.
     */
    val token: String? by lazy { intent.extras?.getString(TOKEN) }
    val binding: ActivityCustomerSatisfactionBinding by lazy { ActivityCustomerSatisfactionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()

        // Requires the extra: a null token throws at this !!. Loading starts before observing,
        // which works because a LiveData observer still gets the latest value when it is added.
        viewModel.loadEcomCsi(token!!)
        viewModel.csiViewState.observe(this) {
            when (it) {
                is EcomCsiViewModel.EcomCsiViewState.Congratulation -> {
                    // Token and shop number come from the state itself, and the event name here is
                    // "csi_go" rather than the plain survey's "csi".
                    IxleraHelper.csiAnswer(it.token,"csi_go",it.shopNumber)
                    changeFragment(EcomCsiCongratsFragment(), false, null)
                }
                is EcomCsiViewModel.EcomCsiViewState.Error -> {}
                is EcomCsiViewModel.EcomCsiViewState.ShowQuestion -> {
                    changeFragment(showQuestion(it.question), false, null)
                }
                // Skip closes the activity without a congrats screen.
                EcomCsiViewModel.EcomCsiViewState.Skip -> {
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * The chosen fragments get no arguments, so the question passed in only selects the fragment
     * class.
     */
    private fun showQuestion(question: Question) : Fragment {
        return when (question.questionType) {
            QuestionType.ThreeScaleEmoji.questionType -> EcomCsiFaceQuestionFragment()
            QuestionType.FiveScaleEmoji.questionType -> EcomCsiFaceQuestionFragment()
            QuestionType.Open.questionType -> EcomCsiOpenFragment()
            // Multi variants pass true and the two- to five-point single scales pass false to the
            // same multi-text fragment. TenScale gets the ten-point fragment, and an unknown type
            // gets an empty Fragment.
            QuestionType.ThreeScaleMulti.questionType,
            QuestionType.FiveScaleMulti.questionType -> EcomCsiMultiTextFragment.newInstance(true)
            QuestionType.ThreeScale.questionType,
            QuestionType.FiveScale.questionType,
            QuestionType.TwoScale.questionType,
            QuestionType.FourScale.questionType-> EcomCsiMultiTextFragment.newInstance(false)
            QuestionType.TenScale.questionType,
            QuestionType.FiveScaleMulti.questionType-> EcomCsiTenPointFragment()
            else -> Fragment()
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    companion object {
        private const val TOKEN = "TOKEN"
        fun prepareIntent(context: Context, token: String): Intent {
            return Intent(context, EcomCsiActivity::class.java).apply {
                putExtra(TOKEN, token)
            }
        }
    }
}
