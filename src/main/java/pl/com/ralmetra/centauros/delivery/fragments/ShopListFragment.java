/*
 * Lists shops in a RecyclerView and narrows them by the text typed into the filter field.
 * refreshShopList loads every shop from ShopsDatabase on a background AsyncTask, then creates or
 * updates the ShopAdapter; it runs on each resume and whenever the filter text becomes empty. Text
 * changes are debounced through a delayed Handler post into applyFilter. applyFilter starts an
 * AsyncTask that matches allShops against the words of the query and refills filteredShops, the
 * list the adapter was handed. Shop taps from the adapter and taps on the floating button are
 * forwarded to the ShopListCallbacks listener.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment;
import pl.com.ralmetra.centauros.basic.utils.ErrorFormatter;
import pl.com.ralmetra.centauros.basic.utils.Logger;
import pl.com.ralmetra.centauros.delivery.DeliveryActivityV6;
import pl.com.ralmetra.centauros.delivery.adapters.ShopAdapter;
import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase;
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ShopListFragment extends BaseFragment implements ShopAdapter.ShopSelectListener {
    /**
     * Source list for filtering, read on a background thread by the filter task; onChangeFilter
     * ignores text changes while it is null.
     */
    private ShopInformationV5.Companion.List allShops;
    /**
     * The same instance is passed to adapter.setShops and is cleared and refilled in place by the
     * filter task rather than reassigned.
     */
    private ShopInformationV5.Companion.List filteredShops = new ShopInformationV5.Companion.List();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.shops_filter_container)
    TextInputLayout shopsFilterContainer;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.nearest_shop_floating_button)
    FloatingActionButton nearestShopFloatingButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_choosed_shop)
    TextView recentChoosedHeader;
    @BindView(R.id.header)
    TextView header;
    /**
     * Milliseconds of the latest text change, written by onChangeFilter and compared in
     * applyFilter to drop stale delayed calls.
     */
    long last_input_time;
    /**
     * Passed unchanged to the ShopAdapter constructor.
     */
    com.facebook.s.g_2 tracker;
    /**
     * Shown in header by onViewCreated when not empty; it must be non-null by then because isEmpty
     * is called on it.
     */
    String headerText;
    private ShopAdapter adapter;
    /**
     * Most recently started filter task, kept so the next applyFilter can cancel it.
     */
    private AsyncTask<CharSequence, Void, ShopInformationV5.Companion.List> filterTask;
    /**
     * Receives shop selections and map requests; both are dereferenced directly, so it must be set
     * before the user can tap.
     */
    ShopListCallbacks listener;

    /**
     * True only when every word occurs as a substring of at least one of texts. Example: words
     * "ab" and "12" against "xaby" and "road 12" give true; adding "zz" gives false. An empty
     * words array yields true, and an empty word matches any text because String.contains("") is
     * true.
     */
    private boolean allWordsMatch(String[] words, String... texts) {
        boolean allMatch = true;
        for (String word : words) {
            if (!containsAny(word, texts)) {
                allMatch = false;
            }
        }
        return allMatch;
    }

    private void filterShops(final CharSequence cs) {
        filterTask = new AsyncTask<CharSequence, Void, ShopInformationV5.Companion.List>() {
            @Override
            protected ShopInformationV5.Companion.List doInBackground(CharSequence... params) {
                // Local list shadowing the field, so background work never touches the list the
                // adapter holds; only onPostExecute writes the field.
                ShopInformationV5.Companion.List filteredShops = new ShopInformationV5.Companion.List();
                String cs = ErrorFormatter.Companion.simplify(params[0].toString());
                for (ShopInformationV5 shop : allShops) {
                    // Checked per shop so a task cancelled by a newer applyFilter stops early; the
                    // null never reaches onPostExecute, because AsyncTask calls onCancelled
                    // instead for a cancelled task.
                    if (isCancelled()) return null;

                    // Splitting on single spaces yields empty words for leading or repeated
                    // spaces, and those match every shop.
                    if (allWordsMatch(cs.split(" "), shop.getSimpleCityName(), shop.getSimpleAddressLine())) {
                        // Skips shops already added, using the list's contains and so the shop's
                        // equals.
                        if (!filteredShops.contains(shop)) {
                            filteredShops.add(shop);
                        }
                    }
                }
                return filteredShops;
            }

            @Override
            protected void onPostExecute(ShopInformationV5.Companion.List result) {
                super.onPostExecute(result);
                // Runs on the main thread, and only for tasks not cancelled, so result is non-null
                // here.
                filteredShops.clear();
                filteredShops.addAll(result);
                recyclerView.getRecycledViewPool().b();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        };
        filterTask.execute(cs);
    }

    /**
     * Runs 500 ms after each text change with that change's text. Example: keys at t=0 and t=300
     * post calls for t=500 and t=800; at t=500, 300 < 100 is false and nothing happens, and at
     * t=800, 300 < 400 is true, so only the later text is filtered.
     */
    private void applyFilter(CharSequence s) {
        // Skipped when a newer text change arrived in the meantime
        if (last_input_time < System.currentTimeMillis() - 400) {
            // Cancelling the running filter first stops an older result from landing after a newer
            // one.
            if (filterTask != null) filterTask.cancel(true);
            recentChoosedHeader.setVisibility(View.GONE);
            adapter.setShops(filteredShops);
            // Reads the field's current text rather than s; empty text reloads the full list from
            // the database instead of filtering.
            if (editText.getText().toString().isEmpty()) {
                refreshShopList();
            } else {
                filterShops(s);
            }
        }
    }

    /**
     * Toolbar navigation and the filter field's start icon both behave as the back button.
     */
    private void onNavigationClick(final View v) {
        getActivity().onBackPressed();
    }

    private void onStartIconClick(final View v) {
        getActivity().onBackPressed();
    }

    /**
     * Called by ShopAdapter, which gets this fragment as its listener in refreshShopList.
     */
    @Override
    public void onShopSelected(ShopInformationV5 shop) {
        listener.onShopSelected(shop);
    }

    /**
     * True as soon as one matcher contains src, false for no matchers; a null matcher throws
     * NullPointerException.
     */
    protected boolean containsAny(String src, String... matchers) {
        for (String matcher : matchers) {
            if (matcher.contains(src)) return true;
        }
        return false;
    }

    @OnClick(R.id.nearest_shop_floating_button)
    void goToMapFragment() {
        listener.onMapRequested();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Called by the bound TextWatcher on every change. The Handler is created on the calling main
     * thread, so applyFilter also runs there.
     */
    @OnTextChanged(R.id.edit_text)
    public void onChangeFilter(CharSequence cs) {
        FirebaseCrashlytics.getInstance().log("ShopListFragment change text " + cs);
        // Stops any fling so the list does not keep moving while its contents are replaced.
        recyclerView.stopScroll();
        if (allShops != null) {
            last_input_time = System.currentTimeMillis();
            new Handler().postDelayed(() -> applyFilter(cs), 500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shop_list_fragment, container, false);
        // Binding assigns every @BindView field, so the views are usable from onViewCreated on.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshShopList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hides the host's own toolbar only when hosted by DeliveryActivityV6, since this layout
        // brings its own.
        if (getActivity() instanceof DeliveryActivityV6) {
            ((DeliveryActivityV6) getActivity()).setToolbarVisible(false);
        }
        if (!headerText.isEmpty()) {
            header.setText(headerText);
            header.setVisibility(View.VISIBLE);
        }
        this.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Hides the keyboard when one scroll callback moves the list down by more
                        // than 20 px; upward or small scrolls keep it open.
                        if (dy > 20) {
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(
                                            getActivity().findViewById(android.R.id.content).getWindowToken(), 0);

                        }

                        Logger.log("onScrolled", "dx " + dx + " dy " + dy);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        shopsFilterContainer.setStartIconOnClickListener(v -> onStartIconClick(v));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Queries all shops off the main thread, then shows the header only for a non-empty result.
     * The first call creates the adapter and later calls pass the list to updateShops. Every call
     * builds a new LinearLayoutManager and sets the adapter again.
     */
    public void refreshShopList() {
        final ShopsDatabase database = ShopsDatabase.Companion.invoke(getContext());

        new AsyncTask<List<ShopInformationV5>, List<ShopInformationV5>, List<ShopInformationV5>>() {
            @Override
            protected List<ShopInformationV5> doInBackground(List<ShopInformationV5>... params) {
                return database.shops().getAllShops();
            }

            @Override
            protected void onPostExecute(List<ShopInformationV5> recentChoosed) {
                super.onPostExecute(recentChoosed);
                if (recentChoosed.isEmpty()) {
                    recentChoosedHeader.setVisibility(View.GONE);
                } else {
                    recentChoosedHeader.setVisibility(View.VISIBLE);
                }
                if (adapter == null) {
                    adapter = new ShopAdapter(recentChoosed, getActivity(), tracker);
                } else {
                    adapter.updateShops(recentChoosed);
                }
                // Set on every call, covering both a new and a reused adapter.
                adapter.setListener(ShopListFragment.this);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.U2(true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.getRecycledViewPool().b();
                recyclerView.setAdapter(adapter);
            }
        }.execute();
    }

    /**
     * Implemented by whoever assigns listener: onShopSelected carries the tapped shop,
     * onMapRequested the floating-button tap.
     */
    public interface ShopListCallbacks {
        void onShopSelected(ShopInformationV5 shop);

        void onMapRequested();
    }
}
