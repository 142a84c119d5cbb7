/*
 * Hosts the first survey screen in a dialog fragment. It reads questions from a QuestionViewModel
 * scoped to the host activity and puts a CustomerSatisfactionFacesFragment for the root question
 * into its container layout.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionFacesFragment
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel

@AndroidEntryPoint
class SatisfactionDialog: Hilt_SatisfactionDialog() {
    private lateinit var questionViewModel: QuestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope gives the same ViewModel instance the activity uses, so the questions are
        // shared; activity!! throws if the fragment is not attached.
        questionViewModel = ViewModelProviders.of(activity!!)[QuestionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_customer_satisfaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root question is the first one whose parentId is 0, so for parentIds [3, 0, 0] the
        // second entry is picked. If no questions are loaded or none match, id 0 is used.
        val firstQuestionId = questionViewModel.mutableQuestions.value?.find { it.parentId == 0}?.questionId ?: 0
        // replace keeps a single child fragment in the container even when the view is created
        // again.
        childFragmentManager.beginTransaction().replace(R.id.satisfaction_dialog_fragment_container, CustomerSatisfactionFacesFragment.newInstance(firstQuestionId, true)).commit()
    }
}
