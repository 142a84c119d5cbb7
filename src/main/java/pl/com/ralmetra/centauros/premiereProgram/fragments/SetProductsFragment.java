/*
 * Shows the user's review sets and lets them order one. On view creation loadSets asks newsDao for
 * the sets, keeps a non-empty list in setList, picks between the order button and the ordered
 * layout from the first set's flag, and rebuilds the container through showSets as one header plus
 * two-column product rows per set. Ordering, sharing a review and any broadcast with the
 * upload-complete action all end in loadSets again. mListener, the host activity, handles
 * navigation, and callbacks check it for null to skip UI work once the fragment is detached.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.SetProductsBinding;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import helpers.ShareChecker;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18DaoV5;
import pl.com.ralmetra.centauros.premiereProgram.model.Set;
import pl.com.ralmetra.centauros.premiereProgram.model.SetInfo;
import pl.com.ralmetra.centauros.premiereProgram.model.SetOrder;
import pl.com.ralmetra.centauros.premiereProgram.model.SetProduct;
import pl.com.ralmetra.centauros.premiereProgram.views.SetProductView;
import pl.com.ralmetra.centauros.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

import listeners.MainFragmentListener;

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider;

/**
 * Lista produktów zestawu dostępnych dla użytkownika.
 */
public class SetProductsFragment extends BaseFragment {

    /**
     * Replaced only by a non-empty server list, so an empty reply leaves the earlier sets in
     * place; it stays null until the first non-empty reply, and showOrderState relies on that null
     * to hide the order button.
     */
    private List<Set> setList;

    /**
     * Set in onCreateView; loadSets and showSets write into its views, so they must not run before
     * the view exists.
     */
    SetProductsBinding binding;
    @Inject
    News18Dao newsDao;
    @Inject
    News18DaoV5 newsDaoV5;
    @Inject
    BroadcastHelper broadcastHelper;
    @Inject
    ShareChecker checker;

    public SetProductsFragment() {
        // Required empty public constructor
    }


    /**
     * Host activity cast in onAttach and nulled in onDetach; network callbacks use the null as the
     * signal that the fragment is gone.
     */
    private MainFragmentListener mListener;

    private UploadCompleteReceiver broadcastReceiver;

    public static SetProductsFragment newInstance() {
        return new SetProductsFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any broadcast with this action reaches UploadCompleteReceiver and reloads the sets; the
        // registration on the fragment's context is undone in onDetach.
        IntentFilter intentFilter = new IntentFilter("actionPremiereFilesUploadComplete");
        broadcastReceiver = new UploadCompleteReceiver();
        getContext().registerReceiver(broadcastReceiver, intentFilter);
        // The host activity must implement MainFragmentListener, otherwise this cast throws
        // ClassCastException.
        mListener = (MainFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes pending onSuccess and onFinally callbacks return before
        // touching the views.
        if (mListener != null) {
            mListener = null;
        }
        // Mirrors the registerReceiver call in onAttach on the same context.
        if (broadcastReceiver != null) {
            getContext().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.set_products, container, false);
        binding = SetProductsBinding.bind(view);
        return view;
    }


    private void loadSets() {
        // The spinner is shown before the request and hidden in onFinally, so it disappears on
        // success and on failure alike.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The context is cast to WebApiViewProvider, so the host activity must implement that
        // interface as well as MainFragmentListener.
        newsDao.getSets().enqueue(new WebApiCallback<SetInfo.ServerResponse>((WebApiViewProvider) getContext()) {
            @Override
            public void onFinally() {
                super.onFinally();
                if (mListener == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SetInfo.ServerResponse result, Response<SetInfo.ServerResponse> response, Call<SetInfo.ServerResponse> call) {
                if (mListener == null) {
                    return;
                }
                if (result.getValue() != null) {
                    // Only a non-empty list replaces setList; a null or empty list keeps whatever
                    // was loaded before.
                    if (result.getValue().getSetList() != null && result.getValue().getSetList().size() > 0) {
                        setList = result.getValue().getSetList();
                    }
                    // The status text is rendered as HTML and made visible only when the server
                    // sent a non-empty one.
                    if (!StringUtils.isEmpty(result.getValue().getStatusTextInfo())) {
                        binding.statusText.setText(Html.fromHtml(result.getValue().getStatusTextInfo()));
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                    // Only the first set decides the order state: for sets [ordered, unordered],
                    // isOrdered is true, so the ordered layout shows and the order button hides.
                    if (setList != null && setList.size() >= 1) {
                        boolean isOrdered = setList.get(0).isOrdered();
                        showOrderState(isOrdered);
                        showSets(setList);
                    } else {
                        // With no sets, the ordered layout is hidden, and the order button stays
                        // hidden too while setList is still null.
                        showOrderState(false);
                    }
                }
            }
        });
    }


    /**
     * pokazuje odpowiedni widok w zależności =zy user ma już zamówione coś
     *
     * @param isOrdered
     */
    private void showOrderState(boolean isOrdered) {
        // Button and ordered layout are mutually exclusive; the null check below can still hide
        // the button after this choice.
        if (isOrdered) {
            binding.orderButton.setVisibility(View.GONE);
            binding.orderedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.orderButton.setVisibility(View.VISIBLE);
            binding.orderedLayout.setVisibility(View.GONE);
        }
        // Without any loaded sets there is nothing to order, and orderSet would send nothing, so
        // the button is removed.
        if(setList == null) {
            binding.orderButton.setVisibility(View.GONE);
        }
    }

    private void onPremiereProgramClick(View view) {
        openPremiereProgram();
    }


    private void onAddReviewClick(View view) {
        openAddReview();
    }

    private void onRegulationsClick(View view) {
        openRegulations();
    }

    private void onOrderClick(View view) {
        orderSet();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, which loadSets needs for the progress bar.
        loadSets();
        binding.premiereProgramButton.setOnClickListener(this::onPremiereProgramClick);
        binding.addReviewButton.setOnClickListener(this::onAddReviewClick);

        binding.regulationsButton.setOnClickListener(this::onRegulationsClick);
        binding.orderButton.setOnClickListener(this::onOrderClick);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void openAddReview() {
            mListener.openAddReview();
    }

    /**
     * Wysyła informację o przydzieleniu zestawu
     */
    public void orderSet() {
        // The first set that is not ordered supplies the id; if every set is ordered, the SetOrder
        // is sent without setSetId having been called.
        if (setList != null && setList.size() > 0) {
            SetOrder order = new SetOrder();
            for (Set set : setList) {
                if (!set.isOrdered()) {
                    order.setSetId(set.getId());
                    break;
                }
            }
            newsDaoV5.placeSetOrder(order).enqueue(new WebApiCallback<BaseServerResponse<Object>>((WebApiViewProvider) getActivity()) {
                @Override
                public void onSuccess(BaseServerResponse<Object> result, Response<BaseServerResponse<Object>> response, Call<BaseServerResponse<Object>> call) {
                    if (mListener == null) {
                        return;
                    }
                    // Reloading refreshes the order state; the reload runs asynchronously, so the
                    // dialog appears before the new data arrives.
                    loadSets();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.set_ordered));
                    builder.setPositiveButton("OK", null);
                    builder.create().show();
                }
            });
        }
    }

    public void openPremiereProgram() {
        mListener.openPremiereProgram();
    }

    public void openRegulations () {
        // Opens the regulations document through ACTION_VIEW, which needs an app on the device
        // that can handle the link.
        startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://docs.example/Portals/0/dokumenty/Regulamin/Regulamin-Klub-Recenzentow.pdf")));
    }

    /**
     * Inner non-static class so that onReceive can call this fragment's loadSets.
     */
    private class UploadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSets();
        }
    }

    /**
     * mechanika bazująca na przeładowania widoków a nie listy
     *
     * @param setList
     */
    private void showSets(List<Set> setList) {

        // The pattern gives a two-digit day and month and a four-digit year, separated by dots.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // Views are built from the context, so a detached fragment skips the rebuild.
        if (getContext() == null) {
            return;
        }
        // Each reload starts from an empty container, so repeated calls rebuild the views rather
        // than appending duplicates.
        binding.setsContainer.removeAllViews();
        for (final Set set : setList) {
            TextView textView = new TextView(getContext());
            // Ordered sets show the date by which reviews are required; unordered ones show a
            // fixed label.
            if(set.isOrdered()) {
                textView.setText("Zestawy do zrecenzjonowania "  + df.format(set.getOpinionRequiredThroughDate()));
            } else {
                textView.setText("Zestaw do zamówienia");
            }
            textView.setBackgroundColor(getResources().getColor(R.color.ralmetra_blue));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and min height are pixel values, while setTextSize(15) is in sp.
            textViewLayoutParams.setMargins(8, 16, 8, 16);
            textView.setLayoutParams(textViewLayoutParams);
            textView.setTextSize(15);
            textView.setMinHeight(40);
            binding.setsContainer.addView(textView);
            LinearLayout linearLayout = null;
            for (int i = 0; i < set.getProductList().size(); i++) {
                // A new row starts whenever the current one holds two product views, so five
                // products give rows of 2, 2 and 1.
                if ((linearLayout == null) || (linearLayout.getChildCount() == 2)) {
                    linearLayout = new LinearLayout(getContext());
                    // The weight sum of 2, together with width 0 and weight 1 on each product
                    // view, gives each product half the row, so a lone last item keeps half the
                    // width.
                    linearLayout.setWeightSum(2);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    binding.setsContainer.addView(linearLayout);
                }
                final SetProduct setProduct = set.getProductList().get(i);
                ///tworzymy widoki produktu
                SetProductView view = new SetProductView(getContext(), setProduct, set.isOrdered(), checker.isUploading(setProduct.getProductId()), new SetProductView.SetProductListener() {
                    @Override
                    public void onWriteReview() {
                        // Writing and editing open the same review screen with the product and its
                        // set id.
                        mListener.openSetProductReview(setProduct, set.getId());
                    }

                    @Override
                    public void onEditReview() {
                        mListener.openSetProductReview(setProduct, set.getId());
                    }

                    @Override
                    public void onShareToWorkplace() {
                        // Sharing is keyed by the product's review id; on success a snackbar
                        // appears and the sets reload to reflect the change.
                        newsDao.addToWorkplace(setProduct.getReviewId()).enqueue(new WebApiCallback<BaseServerResponse>((WebApiViewProvider) getActivity()) {
                            @Override
                            public void onSuccess(BaseServerResponse result, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
                                if (mListener == null) {
                                    return;
                                }
                                TSnackBarHelper.INSTANCE.show(getActivity().findViewById(R.id.content_frame), getString(R.string.product_added_to_workplace));
                                loadSets();
                            }
                        });
                    }

                    @Override
                    public void onProductClick(int productId) {
                        // Only the id is known here, so a minimal Product carries it as both id
                        // and evoId for the detail screen.
                        Product product = new Product();
                        product.setId(productId);
                        product.setEvoId(productId);
                        mListener.openProductDetail(product);
                    }
                });

                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(view);

            }
        }
    }
}
