/*
 * Shows the payment tiles passed in its arguments as a list, keeping only the first tile of each
 * group id. When a single group remains it calls G0 on the fragment manager and selects that tile
 * at once, with no list shown. A selection maps the tile's type id to a PaymentType. It then
 * either forwards straight to the host activity through PaymentTypeActionListener, or first
 * fetches the group's available pay methods from PaymentDao and forwards cards or banks. The
 * listener is held only between onAttach and onDetach, so the async callbacks check it and the
 * activity for null before touching the UI.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment;
import pl.com.ralmetra.centauros.basic.helpers.ConnectionHelper;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.network.WebApiViewProvider;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;
import pl.com.ralmetra.centauros.payU.model.TransactionAvailablePayMethods;
import pl.com.ralmetra.centauros.payment.adapters.PaymentMethodsRecycleAdapter;
import pl.com.ralmetra.centauros.payment.enums.PaymentType;
import pl.com.ralmetra.centauros.payment.interfaces.PaymentMethodFragmentActionListener;
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener;
import pl.com.ralmetra.centauros.payment.model.Bank;
import pl.com.ralmetra.centauros.payment.model.PaymentTile;

import retrofit2.Call;
import retrofit2.Response;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt performs field injection inside super.onAttach, so loginHelper and paymentDao are set
 * before any lifecycle step below uses them.
 */
@AndroidEntryPoint
public class PaymentMethodFragment extends BaseFragment implements PaymentMethodFragmentActionListener {

    /**
     * Set by ButterKnife.bind in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.paymentRecycler)
    RecyclerView paymentRecycler;

    /**
     * Only isLoggedIn is used here, to choose between fetching saved cards and going straight to
     * the add-card screen.
     */
    @Inject
    ConnectionHelper loginHelper;

    @Inject
    PaymentDao paymentDao;

    /**
     * The full, unfiltered list from the arguments; loadBanks needs it to gather every tile of a
     * group, including tiles the display filter drops.
     */
    ArrayList<PaymentTile> paymentTiles;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so it is null whenever the
     * fragment is detached.
     */
    PaymentTypeActionListener paymentTypeActionListener;

    public PaymentMethodFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the tiles under the "paymentTiles" key so they survive recreation. onCreate reads
     * that same key, and getArguments() is null without this factory, so the fragment must be
     * built here.
     */
    public static PaymentMethodFragment newInstance(ArrayList<PaymentTile> paymentTiles) {

        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle args = new Bundle();
        args.putSerializable("paymentTiles", paymentTiles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // PaymentTypeActionListener.
        paymentTypeActionListener = (PaymentTypeActionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast; the key must match the one written in newInstance.
        paymentTiles = (ArrayList<PaymentTile>)getArguments().getSerializable("paymentTiles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container,false);
        // Binds paymentRecycler, which onViewCreated uses right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        paymentTypeActionListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Keeps the first tile per group id, in the original order; for group ids [1, 1, 2] the
        // result holds the first tile of group 1 and the tile of group 2.
        ArrayList<PaymentTile> paymentTilesFiltered = new ArrayList<>();

        for (PaymentTile paymentTile: paymentTiles) {
            boolean addTile = true;
            for (PaymentTile filteredTile: paymentTilesFiltered) {
               if (filteredTile.getGroupId() == paymentTile.getGroupId()) {
                    addTile = false;
                    break;
                }
            }
            if (addTile) {
                paymentTilesFiltered.add(paymentTile);
            }
        }

        // With group ids [4, 4] only one tile survives the filter, so the list is skipped and that
        // tile is selected directly.
        if (paymentTilesFiltered.size() == 1) {
            getFragmentManager().G0();
            onPaymentMethodSelectedListener(paymentTilesFiltered.get(0));
        } else {
            // The adapter gets this fragment as its listener and the filtered list as its rows.
            PaymentMethodsRecycleAdapter paymentMethodsRecycleAdapter = new PaymentMethodsRecycleAdapter(this, getContext());
            paymentMethodsRecycleAdapter.setPaymentTiles(paymentTilesFiltered);
            paymentRecycler.setAdapter(paymentMethodsRecycleAdapter);
        }
    }

    @Override
    public void onPaymentMethodSelectedListener(PaymentTile paymentTile) {

        // An unknown type id yields null, and the selection then does nothing.
        PaymentType type = PaymentType.Companion.getByPaymentTypeId(paymentTile.getTypeId());

        if (type != null) {
            switch (type) {
                case PERSONAL:
                    paymentTypeActionListener.selectPersonal(paymentTile);
                    break;
                // A logged-in user gets saved cards fetched first; otherwise the add-card screen
                // opens with no request.
                case CARD:
                    if (loginHelper.isLoggedIn()) {
                        loadCards(paymentTile);
                    } else {
                        paymentTypeActionListener.showAddCardFragment(paymentTile);
                    }
                    break;
                // BANK_PAYU, BANK_P24 and BLIK_CARD_P24 all share the bank-loading path.
                case BANK_PAYU:
                    loadBanks(paymentTile);
                    break;
                case BANK_P24:
                    loadBanks(paymentTile);
                    break;
                case BLIK:
                    paymentTypeActionListener.selectBlik(paymentTile);
                    break;
                case BLIK_CARD_P24:
                    loadBanks(paymentTile);
            }
        }
    }

    /**
     * The progress dialog shown here is hidden in the callback's onFinally once the request ends.
     */
    private void loadCards(final PaymentTile paymentTile) {
        baseActivityActions.showProgressDialog();
        if (loginHelper.isLoggedIn()) {
            // Asks for the pay methods of the tile's group. The host activity must also implement
            // WebApiViewProvider for this cast.
            paymentDao.getPaymentMethods(paymentTile.getGroupId(),true).enqueue(new WebApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>((WebApiViewProvider) getActivity()) {
                @Override
                public void onSuccess(BaseServerResponse<TransactionAvailablePayMethods> response, Response<BaseServerResponse<TransactionAvailablePayMethods>> originalResponse, Call<BaseServerResponse<TransactionAvailablePayMethods>> originalCall) {
                    // A null activity means the fragment was detached before the reply arrived.
                    // That case, or a reply with no value, ends here without UI changes.
                    if(getActivity() == null || response.getValue() == null) {
                        return;
                    }
                    List cards = response.getValue().getCardTokens();
                    if (paymentTypeActionListener != null) {
                        // Saved cards are shown only when tokens came back and the tile has no
                        // name. A named tile, or one whose reply had null tokens, goes to the
                        // add-card screen.
                        if (cards != null && paymentTile.getName() == null) {
                            paymentTypeActionListener.showCardFragment(new ArrayList<>(cards), paymentTile);
                        } else {
                            paymentTypeActionListener.showAddCardFragment(paymentTile);
                        }
                    }
                }

                @Override
                public void onWarning(BaseServerResponse<TransactionAvailablePayMethods> response, List<String> warningList) {
                    if(getActivity() == null) {
                        return;
                    }
                    if (paymentTypeActionListener != null) {
                        // Warnings are reported through the same onLoadBanksWarning hook the bank
                        // path uses.
                        paymentTypeActionListener.onLoadBanksWarning(paymentTile);
                    }
                }

                @Override
                public void onFinally() {
                    // baseActivityActions is checked for null, since the fragment may have changed
                    // state while the request ran.
                    super.onFinally();
                    if (baseActivityActions != null) {
                        baseActivityActions.hideProgressDialog();
                    }
                }
            });
        } else {
            paymentTypeActionListener.showAddCardFragment(paymentTile);
        }
    }

    /**
     * Fetches the group's pay-by-link banks and hands them, with all tiles of that group, to the
     * host; the dialog is hidden in onFinally.
     */
    private void loadBanks(final PaymentTile paymentTile) {
        baseActivityActions.showProgressDialog();
        paymentDao.getPaymentMethods(paymentTile.getGroupId(), true).enqueue(new WebApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>((WebApiViewProvider) getActivity()) {

            @Override
            public void onSuccess(BaseServerResponse<TransactionAvailablePayMethods> response, Response<BaseServerResponse<TransactionAvailablePayMethods>> originalResponse, Call<BaseServerResponse<TransactionAvailablePayMethods>> originalCall) {
                // A detached fragment or a reply with no value or no bank list ends silently.
                if(getActivity() == null || response.getValue() == null || response.getValue().getPayByLinks() == null) {
                    return;
                }


                // For original group ids [3, 3, 5] and a selected tile of group 3, both group-3
                // tiles are collected.
                ArrayList<PaymentTile> paymentTilesGroup = new ArrayList<>();

                for (PaymentTile tile: paymentTiles) {
                    if(tile.getGroupId() == paymentTile.getGroupId()) {
                        paymentTilesGroup.add(tile);
                    }
                }

                if (paymentTypeActionListener != null) {
                    ArrayList<Bank> banks = response.getValue().getPayByLinks();
                    // Filtered banks go into a Bank.List instance, which is what the host
                    // receives.
                    ArrayList<Bank> goodBanks = new Bank.List();
                    for (Bank bank: banks) {
                        // Entries whose id is 0 are left out of the list passed on.
                        if (bank.getId() == 0) {
                            continue;
                        }
                        goodBanks.add(bank);
                    }

                    paymentTypeActionListener.showBanksFragment(goodBanks, paymentTilesGroup);
                }
            }

            @Override
            public void onWarning(BaseServerResponse<TransactionAvailablePayMethods> response, List<String> warningList) {
                if(getActivity() == null) {
                    return;
                }
                if (paymentTypeActionListener != null) {
                    paymentTypeActionListener.onLoadBanksWarning(paymentTile);
                }
            }

            @Override
            public void onFinally(){
                super.onFinally();
                // Same null guard as in loadCards before hiding the dialog.
                if (baseActivityActions != null) {
                    baseActivityActions.hideProgressDialog();
                }
            }
        });
    }
}
