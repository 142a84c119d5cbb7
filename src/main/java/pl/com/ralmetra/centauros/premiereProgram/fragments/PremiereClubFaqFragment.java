/*
 * Loads the FAQ list from the server when the view is created and shows each entry as an
 * expandable question-and-answer view. A progress bar is shown while the request runs and is
 * hidden in onFinally. Warnings and errors reveal errorView before passing control to the base
 * callback. The host activity must implement both BaseActionListener and WebApiViewProvider,
 * because onAttach and the callback constructor cast the context to them.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.PremiereClubFaqBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.premiereProgram.model.ProductFAQ;
import pl.com.ralmetra.centauros.premiereProgram.views.FAQExpandableInfoView;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider;

import retrofit2.Call;
import retrofit2.Response;

public class PremiereClubFaqFragment extends BaseFaqFragment {

	private BaseActionListener listener;

	PremiereClubFaqBinding binding;

	@Inject
	News18Dao dao;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);


		// A host that does not implement BaseActionListener fails here with a ClassCastException.
		listener = (BaseActionListener)context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View itemView = inflater.inflate(R.layout.premiere_club_faq, container, false);
		binding = PremiereClubFaqBinding.bind(itemView);
		return itemView;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		if(listener != null)
			listener = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.progressBar.setVisibility(View.VISIBLE);

		// The callback is built from the current context, which the host must provide as a
		// WebApiViewProvider.
		dao.getFAQ().enqueue(new WebApiCallback<ProductFAQ.ListServerResponse>((WebApiViewProvider) getContext()) {

			@Override
			public void onFinally() {
				super.onFinally();
				binding.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onWarning(ProductFAQ.ListServerResponse response, List<String> errorMessages) {
				binding.errorView.setVisibility(View.VISIBLE);
				super.onWarning(response, errorMessages);
			}

			@Override
			public void onSuccess(ProductFAQ.ListServerResponse content, Response<ProductFAQ.ListServerResponse> response, Call<ProductFAQ.ListServerResponse> call) {
				// If the list is null, or the fragment is no longer attached (getContext returns
				// null), the container is left empty and no views are added.
				if (content.getValue() != null && PremiereClubFaqFragment.this.getContext() != null) {
					// One FAQExpandableInfoView is appended for each entry, in the order the
					// server returned them.
					for (ProductFAQ p : content.getValue()) {
						FAQExpandableInfoView f = new FAQExpandableInfoView(PremiereClubFaqFragment.this.getContext());
						f.setContent(p.getQuestion(), p.getAnswer());
						binding.faqContainer.addView(f);
					}
				}
			}

			@Override
			public void onError(ProductFAQ.ListServerResponse response, List<String> errorMessages) {
				binding.errorView.setVisibility(View.VISIBLE);
				super.onError(response, errorMessages);
			}
		});
	}
}
