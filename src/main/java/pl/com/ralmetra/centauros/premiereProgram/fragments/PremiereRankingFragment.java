/*
 * Shows the reviewers ranking in a list and passes the current reviewer's name to the adapter.
 * newInstance stores that name in the arguments, and onCreate reads it back. onViewCreated
 * requests the ranking from the server and keeps a progress bar visible until onFinally hides it.
 * Only a successful reply with a non-null list fills the RecyclerView; other outcomes are left to
 * the base WebApiCallback.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.PremiereRankingBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.premiereProgram.adapters.ReviewersRankingAdapter;
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewersRanking;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider;

import retrofit2.Call;
import retrofit2.Response;

public class PremiereRankingFragment extends BaseRankingFragment {

	private BaseActionListener listener;

	/**
	 * Null when the fragment was created without arguments; it is passed to
	 * ReviewersRankingAdapter as it is.
	 */
	private String reviewerName;

	PremiereRankingBinding binding;

	@Inject
	News18Dao dao;

	/**
	 * The key must match the one read in onCreate.
	 */
	public static PremiereRankingFragment newInstance(String reviewerName) {
		PremiereRankingFragment f = new PremiereRankingFragment();
		Bundle b = new Bundle();
		b.putString("reviewerName", reviewerName);

		f.setArguments(b);
		return f;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);


		// The cast throws a ClassCastException if the host does not implement BaseActionListener.
		listener = (BaseActionListener)context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			reviewerName = getArguments().getString("reviewerName");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View itemView = inflater.inflate(R.layout.premiere_ranking, container, false);
		binding = PremiereRankingBinding.bind(itemView);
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


		// The ranking is requested with fixed arguments each time the view is created, so
		// returning to this screen fetches it again.
		dao.getReviewersRanking(200, 0, 200)
				.enqueue(new WebApiCallback<ReviewersRanking.ListServerResponse>((WebApiViewProvider) getContext()) {
					@Override
					public void onFinally() {
						super.onFinally();
						binding.progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onSuccess(ReviewersRanking.ListServerResponse content, Response<ReviewersRanking.ListServerResponse> response, Call<ReviewersRanking.ListServerResponse> call) {
						// The layout manager and adapter are set only after data arrives, so the
						// list stays empty until then.
						if (content.getValue() != null) {
							binding.rankingList.setLayoutManager(new LinearLayoutManager(PremiereRankingFragment.this.getContext()));
							// The list is cast to ArrayList for the adapter, so the response must
							// actually hold an ArrayList or this throws a ClassCastException.
							binding.rankingList.setAdapter(new ReviewersRankingAdapter(PremiereRankingFragment.this.getContext(), (ArrayList<ReviewersRanking>) content.getValue(), reviewerName));
						}
					}
				});
	}
}
