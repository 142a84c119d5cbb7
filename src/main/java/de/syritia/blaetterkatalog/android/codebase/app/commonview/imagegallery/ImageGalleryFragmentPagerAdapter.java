/*
 * Supplies the pager with one ImageGalleryFragment per entry of the given list, so the page count
 * and the page content both follow that list.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;

public class ImageGalleryFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied.
     */
    private final ArrayList<ImageGalleryDataHolder> dataHolders;

    public ImageGalleryFragmentPagerAdapter(final FragmentManager fm, final ArrayList<ImageGalleryDataHolder> dataHolders) {
        super(fm);
        this.dataHolders = dataHolders;
    }

    @Override
    @NonNull
    public Fragment getItem(final int position) {
        // Builds a fresh fragment for the position, which runs from 0 to getCount() - 1, so the
        // list must not shrink after the pager has read the count.
        return ImageGalleryFragment.create(dataHolders.get(position));
    }

    @Override
    public int getCount() {
        return dataHolders.size();
    }
}
