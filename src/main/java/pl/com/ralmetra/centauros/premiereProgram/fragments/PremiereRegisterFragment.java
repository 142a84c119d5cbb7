/*
 * Shows a registration screen with the reviewer's profile, one view per user agreement, and a list
 * of survey questions when a required survey is present. newInstance packs the profile, agreements
 * and survey into arguments that onCreate reads back. onViewCreated binds them and wires up the
 * register button. On submit, a RegistrationForm is built from the agreements and the adapter's
 * answers, then sent to the host's RegisterFragmentListener once the survey check passes.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.PremiereRegisterBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import adapters.AgreementsAdapter;
import listeners.RegisterFragmentListener;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.AgreementView;
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationForm;
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile;
import pl.com.ralmetra.centauros.profile.model.UserAgreement;
import org.apache.commons.lang3.StringUtils;

public class PremiereRegisterFragment extends BaseRegisterFragment {

	PremiereRegisterBinding binding;

	private ReviewerProfile profile;
	private ArrayList<UserAgreement> agreements;

	/**
	 * Created in setupAgreementsList. While it is null, submitRegistration only shows a retry
	 * message.
	 */
	private AgreementsAdapter adapter;

	private RegistrationSurvey survey;

	/**
	 * Assigned in onAttach only when the host implements RegisterFragmentListener, and cleared in
	 * onDetach.
	 */
	private RegisterFragmentListener listener;

	public PremiereRegisterFragment() {

	}

	/**
	 * A null agreement list adds nothing; otherwise one AgreementView per agreement is appended to
	 * agreementsContainer.
	 */
	private void showAgreements() {
		if (agreements != null) {
			for (UserAgreement userAgreement : agreements) {
				AgreementView v = new AgreementView(getContext());
				v.setAgreement(userAgreement);
				binding.agreementsContainer.addView(v);
			}
		}
	}

	/**
	 * Does nothing when no profile was passed. A null or empty segment name hides the segment row.
	 */
	private void bindProfile() {
		if (profile != null) {
			Picasso.get().load("https://shop.example" + profile.getAvatarUrl()).into(binding.avatarImage);
			binding.usernameText.setText(profile.getUsername());
			binding.segmentNameText.setText(profile.getSegmentName());

			if (StringUtils.isEmpty(profile.getSegmentName()))
				binding.segmentLayout.setVisibility(View.GONE);
		}
	}

	private void setupAgreementsList() {
		// The adapter is always created; the survey list is shown only when a survey is present
		// and required. submitRegistration checks for it before building a form.
		adapter = new AgreementsAdapter(getContext());
		// The adapter receives any survey, required or not, but its list is attached to surveyList
		// only when the survey is required.
		if (survey != null)
			adapter.setSurvey(survey);

		if (survey != null && survey.getRequired()) {
			binding.surveyList.setAdapter(adapter);
			binding.surveyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		}
	}

	private void onSubmitClick(View view) {
		submitRegistration();
	}

	public static PremiereRegisterFragment newInstance(ReviewerProfile profile, ArrayList<UserAgreement> agreements, RegistrationSurvey survey) {
		PremiereRegisterFragment f = new PremiereRegisterFragment();
		Bundle b = new Bundle();
		b.putSerializable("reviewerProfile", profile);
		b.putSerializable("userAgreements", agreements);
		b.putSerializable("registrationSurvey", survey);
		f.setArguments(b);
		return f;
	}

	public void submitRegistration() {
		if (adapter != null) {
			// The form is built before the survey check, from the agreement list as it was passed
			// in and whatever answers the adapter holds at this moment.
			RegistrationForm registrationForm = new RegistrationForm(agreements, adapter.getAnswers());

			if (survey != null && survey.getRequired()) {
				// every survey question needs an answer
				if (adapter.getAnswers().size() == adapter.getQuestions().size()) {
					// Reached when, for example, there are 3 questions and 3 answers; 3 questions
					// with 2 answers goes to the oznaczCheckboxy toast instead, and nothing is
					// submitted.
					listener.onRegistrationSubmitted(registrationForm);
				}else{
					Toast.makeText(getContext(), getContext().getString(R.string.oznaczCheckboxy), Toast.LENGTH_SHORT).show();
				}
			} else {
				// With no survey, or one that is not required, the form is submitted no matter how
				// many answers it holds.
				listener.onRegistrationSubmitted(registrationForm);
			}
		}else {
			// The toast is wrapped so that a missing context cannot throw out of this method; any
			// exception is only printed.
			try{
				Toast.makeText(getContext(), "Spróbuj ponownie", Toast.LENGTH_LONG).show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// A host without the interface leaves listener null instead of failing during attach.
		if (context instanceof RegisterFragmentListener)
			listener = (RegisterFragmentListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These keys must match those in newInstance. getArguments is assumed non-null, so the
		// fragment must be created through newInstance.
		profile = (ReviewerProfile)getArguments().getSerializable("reviewerProfile");
		agreements = (ArrayList<UserAgreement>)getArguments().getSerializable("userAgreements");
		survey = (RegistrationSurvey) getArguments().getSerializable("registrationSurvey");;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View itemView = inflater.inflate(R.layout.premiere_register, container, false);
		binding = PremiereRegisterBinding.bind(itemView);
		return itemView;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The order matters: setupAgreementsList creates the adapter before the button listener is
		// set, so a click always finds it.
		bindProfile();
		showAgreements();
		setupAgreementsList();

		binding.registerButton.setOnClickListener(view1 ->
				onSubmitClick(view1)
		);
	}
}
