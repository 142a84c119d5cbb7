/*
 * Hosts the Ralmetra Go CSI survey, launched through prepareIntent with a token that
 * activityCrated passes to RGoCsiViewModel.loadRGoCsi. The activity observes csiViewState, and
 * each question state gets a fragment picked by showQuestion. Congratulation reports the answer
 * through IxleraHelper and then shows the congrats fragment. Skip finishes the activity, while
 * Error and any other state change nothing on screen.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiFaceQuestionFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiMultiTextFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiOpenFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiTenPointFragment
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel.RGoCsiViewState
import pl.com.ralmetra.centauros.databinding.ActivityCustomerSatisfactionBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class RGoCsiActivity : Hilt_RGoCsiActivity<RGoCsiViewModel>() {

    /**
     * Read lazily from the launch intent. It is null when the intent lacks the TOKEN extra, and
     * then the token!! in activityCrated throws.
     */
    val token by lazy {
        intent.extras?.getString(TOKEN)
    }

    override val analyticsName: String = "Ralmetra Go Satysfakcja klienta"

    override val layoutId = 0

    override val viewModelClass: Class<RGoCsiViewModel> = RGoCsiViewModel::class.java

    /**
     * Lazy, so its first access in onCreate inflates the layout, and later reads return that same
     * instance.
     */
    val binding by lazy {
        ActivityCustomerSatisfactionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        viewModel.loadRGoCsi(token!!)
        viewModel.csiViewState.observe(this) { rGoCsi ->
            when (rGoCsi) {
                is RGoCsiViewState.ShowQuestion -> {
                    changeFragment(showQuestion(rGoCsi.question), false, null)
                }
                is RGoCsiViewState.Congratulation -> {
                    // The answer is reported under the fixed label "csi_go". It uses the token and
                    // shop number carried by the state, not the token read from the intent.
                    IxleraHelper.csiAnswer(rGoCsi.token, "csi_go", rGoCsi.shopNumber)
                    changeFragment(RGoCsiCongratsFragment(), false, null)
                }
                is RGoCsiViewState.Error -> {
                    // errors are ignored here
                }
                RGoCsiViewState.Skip -> {
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun showQuestion(question: Question): Fragment {
        // Both emoji scales share the face fragment. A type that matches no branch yields a plain
        // empty Fragment, which leaves the container blank.
        return when (question.questionType) {
            QuestionType.FiveScaleEmoji.questionType -> {
                RGoCsiFaceQuestionFragment()
            }

            QuestionType.ThreeScaleEmoji.questionType -> {
                RGoCsiFaceQuestionFragment()
            }
            QuestionType.Open.questionType -> {
                RGoCsiOpenFragment()
            }
            QuestionType.ThreeScaleMulti.questionType, QuestionType.FiveScaleMulti.questionType -> {
                // The multi types allow several selections. The single-select scales in the next
                // branch use the same fragment with multiSelect = false.
                RGoCsiMultiTextFragment.newInstance(multiSelect = true)
            }
            QuestionType.ThreeScale.questionType, QuestionType.FiveScale.questionType, QuestionType.TwoScale.questionType, QuestionType.FourScale.questionType -> {
                RGoCsiMultiTextFragment.newInstance(multiSelect = false)
            }
            QuestionType.TenScale.questionType, QuestionType.FiveScaleMulti.questionType ->
                RGoCsiTenPointFragment()
            else -> Fragment()
        }
    }

    fun setupToolbar() {
        // The home button is shown with a close icon in place of the up arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    companion object {
        private const val TOKEN = "TOKEN"

        /**
         * Builds the launch intent defined in this class. It puts the token under TOKEN so the
         * lazy token property can read it back.
         */
        fun prepareIntent(context: Context, token: String) =
            Intent(context, RGoCsiActivity::class.java).also {
                it.putExtra(TOKEN, token)
            }
    }
}
