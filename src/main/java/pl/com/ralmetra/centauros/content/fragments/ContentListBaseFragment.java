/*
 * Fragment that shows a paged list of content items, fetched through CrmDao, in a RecyclerView
 * with a linear layout. onCreate injects the dependencies and creates the adapter, and these steps
 * must happen before onCreateView. onCreateView binds the views, attaches the adapter, requests
 * the first page and installs a scroll listener that asks for more pages. loadNextPage keeps at
 * most one request in flight by using requestInProgress. On success it appends the items and moves
 * page forward, and onFinally hides the spinner and clears the guard.
 */
package pl.com.ralmetra.centauros.content.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.fragment.BaseFragment;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.callback.WebApiViewProvider;
import pl.com.ralmetra.centauros.content.adapter.ContentAdapter;
import pl.com.ralmetra.centauros.content.navigation.ContentNavigator;
import pl.com.ralmetra.centauros.content.model.Content;

import retrofit2.Call;
import retrofit2.Response;
import pl.com.ralmetra.centauros.R;

public class ContentListBaseFragment extends BaseFragment {

    /**
     * Filled by the inject(this) call in onCreate; in this class only loadNextPage uses it.
     */
    CrmDao crmDao;
    @BindView(R.id.content_list_recycler)
    RecyclerView contentsRecycler;
    @BindView(R.id.content_list_loading)
    RalmetraProgressBar loadingContent;
    private ContentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Number of the next page to request. It starts at 1 and goes up by one only after a
     * successful response, so a page that fails is requested again on the next call.
     */
    private int page = 1;
    /**
     * The scroll listener sets loading when it starts a load, and only that listener reads or
     * clears it. requestInProgress is the guard in loadNextPage and is cleared in onFinally.
     */
    private boolean loading, requestInProgress;
    private int visibleThreshold = 0;
    /**
     * Holds the first visible position recorded when the scroll listener last cleared loading; it
     * starts at 0.
     */
    private int previousTotal;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int visibleItemCount;

    /**
     * getActivity() is dereferenced, so this may only run while the fragment is attached to an
     * activity; it uses the window token of the activity's content view.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().findViewById(android.R.id.content).getWindowToken(), 0);
    }
    public void loadNextPage() {
        // The spinner is shown even when a request is already running; the running request's
        // onFinally hides it again.
        loadingContent.setVisibility(View.VISIBLE);

        if (!requestInProgress) {
            requestInProgress = true;
            // The hosting context is cast to WebApiViewProvider, so the host must implement that
            // interface or the cast throws ClassCastException.
            crmDao.getContentsPageWithLifestyle(page).enqueue(new WebApiCallback<Content.ListServerResponse>((WebApiViewProvider) getContext()) {
                @Override
                public void onSuccess(Content.ListServerResponse response, Response<Content.ListServerResponse> rawResponse, Call<Content.ListServerResponse> call) {
                    // Items are appended rather than replaced. page advances only here, so a
                    // warning or error response leaves it unchanged.
                    adapter.addContents(response.getValue());
                    page++;
                }


                @Override
                public void onWarning(Content.ListServerResponse response, List<String> warnings) {
                }

                @Override
                public void onError(Content.ListServerResponse response, List<String> errors) {

                }

                @Override
                public void onFinally() {
                    // Clearing requestInProgress here lets the next loadNextPage call send a
                    // request; until this runs, further calls only show the spinner.
                    super.onFinally();
                    loadingContent.setVisibility(View.GONE);
                    requestInProgress = false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp
                .get(getActivity())
                .getAppComponent()
                .inject(this);
        hideKeyboard();
        // The adapter is built once for each fragment instance, which is not true of its views, so
        // items it already holds survive when the view is re-created. The activity must implement
        // ContentNavigator for this cast to succeed.
        adapter = new ContentAdapter(getContext(), (ContentNavigator) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        ButterKnife.bind(this, view);
        contentsRecycler.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        contentsRecycler.setLayoutManager(layoutManager);
        // Requests a page as soon as the view is built, before any scrolling. page is not reset,
        // so a re-created view fetches the page after those already in the adapter.
        loadNextPage();
        // Loads the next page once the list is scrolled close to its end.
        contentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = contentsRecycler.getChildCount();
                firstVisibleItem = layoutManager.m0();
                lastVisibleItem = layoutManager.n2();
                // While a load is marked as running, the flag is cleared only once
                // firstVisibleItem goes past previousTotal, which then records that position.
                if (loading) {
                    if (firstVisibleItem > previousTotal) {
                        loading = false;
                        previousTotal = firstVisibleItem;
                    }
                }
                // Example: visibleItemCount 5, firstVisibleItem 10, lastVisibleItem 14,
                // visibleThreshold 0; 10 - 5 = 5 <= 14 + 0, so loading is set and loadNextPage
                // runs, and it sends nothing if a request is still in flight.
                if (!loading && (firstVisibleItem - visibleItemCount) <= (lastVisibleItem + visibleThreshold)) {
                    loading = true;
                    loadNextPage();
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboard();
    }
}
