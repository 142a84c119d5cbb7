/*
 * Shows a registration survey as a list of agreement questions and sends the answers to the
 * server. The survey arrives serialized in the fragment arguments under the key
 * "RegistrationSurvey". onViewCreated reads it and hands it to an AgreementsAdapter that backs the
 * recycler view. The save button sends the adapter's answers through the injected News18DaoV5.
 * When the server responds, SaveCallback shows a confirmation dialog that cannot be cancelled.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments

import adapters.AgreementsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import contracts.MainFragmentListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_survey.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.News18DaoV5
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey
import retrofit2.Call
import retrofit2.Response

class SurveyFragment : Hilt_SurveyFragment() {

    private var survey: RegistrationSurvey? = null
    private var listener: MainFragmentListener? = null

    @Inject
    lateinit var news18DaoV5: News18DaoV5
    lateinit var adapter: AgreementsAdapter

    companion object {
        /**
         * Stores the survey in the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(registrationSurvey: RegistrationSurvey?) = SurveyFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("RegistrationSurvey", registrationSurvey)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement MainFragmentListener or this cast throws
        // ClassCastException; onDetach clears the reference.
        listener = context as MainFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // Checking the type first means a missing or differently typed argument leaves survey null
        // rather than failing the cast.
        if (arguments != null && arguments.getSerializable("RegistrationSurvey") is RegistrationSurvey) {
            survey = arguments.getSerializable("RegistrationSurvey") as RegistrationSurvey
        }

        context?.let {
            // The adapter exists only when a context is present, and the save button's listener
            // reads it later.
            adapter = AgreementsAdapter(it)
            adapter.setSurvey(survey)
            survey_recycler_view.adapter = adapter
            survey_recycler_view.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)

        }


        save_survey_button.setOnClickListener {
            // saving is only allowed once every question has an answer
            if (adapter.getAnswers().size == adapter.getQuestions().size) {
                // Only the counts are compared, so 5 questions with 4 answers show the toast
                // instead; the request runs asynchronously and its result reaches SaveCallback.
                news18DaoV5.saveSurvey(
                    adapter.getAnswers()
                ).enqueue(SaveCallback(this, activity))
            } else {
                Toast.makeText(
                    context,
                    context?.getString(
                        R.string.ppp_survey_must_be_answered
                    ), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the fragment through the explicit reference; the
     * cast throws unless activity is non-null and implements WebApiViewProvider.
     */
    class SaveCallback(private val fragment: SurveyFragment, activity: FragmentActivity?) :
        ApiCallback<BaseServerResponse<Any>>(activity as WebApiViewProvider) {
        override fun onResponse(
            responseBody: BaseServerResponse<Any>,
            responseBody1: Response<BaseServerResponse<Any>?>,
            call: Call<BaseServerResponse<Any>?>,
        ) {

            // Nothing is shown when the fragment is no longer attached once the response arrives.
            val context = fragment.context ?: return
            val builder =
                AlertDialog.Builder(context, R.style.CentaurosAlertDialogStyle)
            builder.setCancelable(false)
            builder.setMessage(fragment.getString(R.string.ppp_survey_completed))
            builder.setPositiveButton(
                fragment.getString(R.string.close),
            ) { _, _ ->
                fragment.survey?.required = false
                fragment.fragmentManager?.f1()
            }
            builder.show()

        }

    }

}
