/*
 * Builds one pager page per CouponStats entry, each as a CrmMoreInfoPagerItemFragment. getCount
 * and getItem read the same list, which is kept by reference, so its size must not change while
 * the pager shows it.
 */
package pl.com.ralmetra.centauros.inbox.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import pl.com.ralmetra.centauros.inbox.fragments.CrmMoreInfoPagerItemFragment;
import pl.com.ralmetra.centauros.inbox.model.CouponStats;

public class InboxMoreInfoPagerAdapter extends FragmentPagerAdapter {
    private final List<CouponStats> couponStats;
    private final FragmentManager fm;

    public InboxMoreInfoPagerAdapter(FragmentManager fm, List<CouponStats> couponStats) {
        super(fm);
        this.couponStats = couponStats;
        this.fm = fm;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for a position and the
        // null list is never indexed.
        return couponStats != null ? couponStats.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return CrmMoreInfoPagerItemFragment.newInstance(couponStats.get(position));
    }

}
