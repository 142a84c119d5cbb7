/*
 * Shows a dialog that pages through coupon statistics and offers a close button and a link to a
 * regulations document. newInstance stores the list in the arguments, and onCreate reads it back
 * under the same key. onCreateView wires the pager and its indicator only when that list is
 * present and hides the pager block otherwise. The regulation link hands a view intent to any app
 * that can open it and shows a toast when that fails.
 */
package pl.com.ralmetra.centauros.inbox.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.databinding.FragmentCrmMoreInfoDialogBinding;
import pl.com.ralmetra.centauros.inbox.adapter.InboxMoreInfoPagerAdapter;
import pl.com.ralmetra.centauros.inbox.model.CouponStats;

import timber.log.Timber;

public class CrmMoreInfoDialogFragment extends DialogFragment {

    /**
     * Starts as an empty list, but it is replaced by whatever the arguments hold, which is null
     * when the key is missing.
     */
    private List<CouponStats> couponStats = new ArrayList<>();
    FragmentCrmMoreInfoDialogBinding binding;

    public static CrmMoreInfoDialogFragment newInstance(List<CouponStats> couponStats) {
        Bundle args = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other List implementation
        // throws ClassCastException here.
        args.putSerializable("couponStats", (Serializable) couponStats);

        CrmMoreInfoDialogFragment crmMoreInfoDialogFragment = new CrmMoreInfoDialogFragment();
        crmMoreInfoDialogFragment.setArguments(args);
        return crmMoreInfoDialogFragment;
    }

    public CrmMoreInfoDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            couponStats = (List<CouponStats>) getArguments().getSerializable("couponStats");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_crm_more_info_dialog, container, false);
        binding = FragmentCrmMoreInfoDialogBinding.bind(view);

        // A non-null but empty list still shows the layout, with a pager of zero pages.
        if (couponStats != null){
            InboxMoreInfoPagerAdapter adapter = new InboxMoreInfoPagerAdapter(getChildFragmentManager(), couponStats);
            binding.crmMoreInfoViewPager.setAdapter(adapter);
            binding.crmMoreInfoPagerIndicator.setViewPager(binding.crmMoreInfoViewPager);
            binding.crmMoreInfoPagerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.crmMoreInfoPagerLayout.setVisibility(View.GONE);
        }

        binding.crmMoreInfoClose.setOnClickListener(v -> CloseDialog());

        binding.crmMoreInfoRegulation.setOnClickListener(v -> OpenRegulation());

        return view;
    }

    void CloseDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    void OpenRegulation(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/docs/club-regulations.pdf"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch(Exception e) {
            Timber.w(e);
            // Reached, for example, when no installed app handles the view intent and
            // startActivity throws.
            Toast.makeText(getActivity(), R.string.no_application_error, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void dismiss() {
        // Dismisses the Dialog object directly, and requireNonNull throws NullPointerException
        // when the fragment has no dialog.
        Objects.requireNonNull(getDialog()).dismiss();
    }

}
