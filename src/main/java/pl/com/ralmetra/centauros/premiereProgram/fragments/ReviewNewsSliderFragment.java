/*
 * Shows a horizontal slider of the newest reviews fetched from the web API, and opens a YouTube
 * video when the adapter reports a play request. onAttach stores the host activity and onCreate
 * injects newsDao; after that, onViewCreated calls setupSlider, which registers this fragment as
 * the adapter listener and starts the asynchronous request. The response callback either fills the
 * RecyclerView or, when the server sends no list, hides it together with its header. host also
 * serves as a flag for whether the fragment is still attached.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.interfaces.ActivityCallbacks;
import pl.com.ralmetra.centauros.basic.network.ResponseCallback;
import pl.com.ralmetra.centauros.basic.network.WebApiViewProvider;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.premiereProgram.adapters.ReviewNewsAdapter;
import pl.com.ralmetra.centauros.premiereProgram.model.NewestReviews;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewNewsSliderFragment extends droidninja.filepicker.d.a implements ReviewNewsAdapter.VideoPlayListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.header)
    TextView header;

    @Inject
    News18Dao newsDao;

    /**
     * Set from the context in onAttach, so the attaching activity must implement ActivityCallbacks
     * or onAttach throws ClassCastException; cleared in onDetach.
     */
    private ActivityCallbacks host;
    private ReviewNewsAdapter.VideoPlayListener adapterListener;
    private ReviewNewsAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list on each response whose value is non-null.
     */
    private NewestReviews.List reviews = new NewestReviews.List();

    private void loadNewestReviews() {

        retrofit2.Call<NewestReviews.ListServerResponse> newestReviews = newsDao.getNewestReviews();

        // The activity must also implement WebApiViewProvider for this cast to succeed.
        newestReviews.enqueue(new ResponseCallback<NewestReviews.ListServerResponse>((WebApiViewProvider) requireActivity()) {
            @Override
            public void onResult(NewestReviews.ListServerResponse body, Response<NewestReviews.ListServerResponse> response, Call<NewestReviews.ListServerResponse> call) {
                // The reply can arrive after onDetach; returning here keeps a detached fragment
                // from touching its views or its activity.
                if(host == null) {
                    return;
                }

                if(body != null) {
                    if(body.getValue() != null) {
                        reviews = body.getValue();

                        // The adapter is built only on the first reply that carries a list, and it
                        // takes the listener stored by setupSlider.
                        if(adapter == null) {
                            adapter = new ReviewNewsAdapter(getActivity(), reviews);
                            adapter.setListener(adapterListener);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        header.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewestReviews.ListServerResponse> call, Throwable t) {
            }
        });
    }

    private void setupSlider() {
        // Must be set before loading starts, because the adapter reads adapterListener when it is
        // created in the response callback.
        adapterListener = this;
        loadNewestReviews();
    }

    @Override
    public void playVideo(String link) {
        // A null link is ignored; otherwise the value is used as the video id in a YouTube watch
        // address passed to the host.
        if(link != null) {
            host.startYouTubeActivity("https://www.youtube.com/watch?v=" + link);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ActivityCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_slider_review_news, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSlider();
    }
}
