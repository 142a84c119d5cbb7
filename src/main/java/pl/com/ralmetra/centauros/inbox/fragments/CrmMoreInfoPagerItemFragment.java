/*
 * Shows one coupon statistic in a pager page, as a title line and a value-with-unit line.
 * newInstance packs the statistic into the arguments under a key that onCreate reads back, and
 * onCreateView then fills the views from it.
 */
package pl.com.ralmetra.centauros.inbox.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment;
import pl.com.ralmetra.centauros.databinding.FragmentCrmMoreInfoPagerItemBinding;
import pl.com.ralmetra.centauros.inbox.model.CouponStats;

public class CrmMoreInfoPagerItemFragment extends BaseFragment {

    private CouponStats couponStats;
    FragmentCrmMoreInfoPagerItemBinding binding;

    public CrmMoreInfoPagerItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Stays null when there are no arguments or the key is absent, and the views then keep
            // their layout defaults.
            couponStats = (CouponStats) getArguments().getSerializable("couponStats");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_more_info_pager_item, container, false);
        binding = FragmentCrmMoreInfoPagerItemBinding.bind(view);

        if (couponStats != null) {
            binding.crmMoreInfoViewPagerTitle.setText(couponStats.getTitle());
            // Value and unit are joined with a space, so a value of 12 and a unit of pts show as
            // "12 pts". A null part prints as null.
            binding.crmMoreInfoViewPagerDetail.setText(couponStats.getValue() + " " + couponStats.getUnit());
        }

        return view;
    }

    public static CrmMoreInfoPagerItemFragment newInstance(CouponStats couponStats) {

        Bundle args = new Bundle();
        args.putSerializable("couponStats", couponStats);
        CrmMoreInfoPagerItemFragment fragment = new CrmMoreInfoPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

 }
