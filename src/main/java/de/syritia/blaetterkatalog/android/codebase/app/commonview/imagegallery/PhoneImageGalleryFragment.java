/*
 * Hosts the phone gallery: a full-screen ViewPager backed by ImageGalleryPagerAdapter with a fixed
 * aspect ratio of 1, plus a toolbar whose title follows the selected picture. The picture list and
 * the description flag are set through the setters before the view is built, and are restored from
 * saved state on recreation. The adapter also drives the system bar, hiding it shortly after each
 * resume and showing it again when the fragment is destroyed.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Image gallery fragment for phones.
 */
public class PhoneImageGalleryFragment extends Fragment {

    private static final String IMAGE_GALLERY_PICTURES = "IMAGE_GALLERY_PICTURES";
    private static final String DESCRIPTION_AVAILABLE = "DESCRIPTION_AVAILABLE";

    /**
     * Must be non-empty when the view is built, since the toolbar title is read from the current
     * item.
     */
    protected ArrayList<ImageGalleryDataHolder> pictures;
    protected boolean descriptionAvailable = false;
    private ImageGalleryPagerAdapter adapter;
    ViewPager pager;

    public void setPictures(final ArrayList<ImageGalleryDataHolder> pictures) {
        this.pictures = pictures;
    }

    public void setDescriptionAvailable(final boolean descriptionAvailable) {
        this.descriptionAvailable = descriptionAvailable;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh instance after recreation has only what was saved, so values set through the
        // setters are read back here.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IMAGE_GALLERY_PICTURES)) {
                setPictures(savedInstanceState.<ImageGalleryDataHolder>getParcelableArrayList(IMAGE_GALLERY_PICTURES));
            }
            if (savedInstanceState.containsKey(DESCRIPTION_AVAILABLE)) {
                setDescriptionAvailable(savedInstanceState.getBoolean(DESCRIPTION_AVAILABLE));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having created the adapter, which only happens when the layout
        // contains a ViewPager.
        adapter.showHideyBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        final Runnable hideHideyBarRunnable = new Runnable() {
            @Override
            public void run() {
                adapter.hideHideyBar();
            }
        };

        // After a 300 ms delay the timer thread posts the hide to the UI thread; if the fragment
        // has been detached by then, nothing is hidden.
        final Timer hide = new Timer();
        hide.schedule(new TimerTask() {
            @Override
            public void run() {
                hide.cancel();
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(hideHideyBarRunnable);
                }
            }
        }, 300);


    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.phone_image_gallery_view, container, false);

        if (view != null && view.findViewById(R.id.view_pager_image_gallery) instanceof ViewPager) {

            final Toolbar toolbar = view.findViewById(R.id.image_gallery_toolbar);
            pager = view.findViewById(R.id.view_pager_image_gallery);
            adapter = new ImageGalleryPagerAdapter(getContext(), pictures, 1D, descriptionAvailable, toolbar, pager);
            // Registered before the adapter is set; keeps the toolbar title matched to each newly
            // selected picture.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    toolbar.setTitle(pictures.get(position).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Detaches the gallery view from its parent before handing the back press to the
            // activity.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    getActivity().onBackPressed();
                }
            });
            // The initial title comes from the current item, 0 on first build, so an empty list
            // throws here.
            toolbar.setTitle(pictures.get(pager.getCurrentItem()).getTitle());
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Only a non-empty list is saved, while the description flag is always saved.
        if (pictures != null && pictures.size() > 0) {
            outState.putParcelableArrayList(IMAGE_GALLERY_PICTURES, pictures);
        }
        outState.putBoolean(DESCRIPTION_AVAILABLE, descriptionAvailable);
    }
}
