/*
 * Shows the gallery as a cancelable dialog using the same ImageGalleryPagerAdapter but no toolbar,
 * and sets the dialog title from the selected picture. Pictures, aspect ratio and description flag
 * come from the setters and are restored from saved state. On each resume the dialog window is
 * resized so the picture area keeps the aspect ratio within 80% of the screen, plus fixed strips
 * for title and description.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;

/**
 * Image gallery fragment for tablets.
 */
public class TabletImageGalleryFragment extends AppCompatDialogFragment {

    private static final String IMAGE_GALLERY_PICTURES = "IMAGE_GALLERY_PICTURES";
    private static final String DESCRIPTION_AVAILABLE = "DESCRIPTION_AVAILABLE";
    private static final String ASPECT_RATIO = "ASPECT_RATIO";

    protected ArrayList<ImageGalleryDataHolder> pictures;
    protected double aspectRatio = 1D;
    protected boolean descriptionAvailable = false;

    private ImageGalleryPagerAdapter adapter;
    ViewPager pager;

    public void setPictures(final ArrayList<ImageGalleryDataHolder> pictures) {
        this.pictures = pictures;
    }

    public void setDescriptionAvailable(final boolean descriptionAvailable) {
        this.descriptionAvailable = descriptionAvailable;
    }

    public void setAspectRatio(final double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is created for the style to apply, hence its place
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogImageGallery);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IMAGE_GALLERY_PICTURES)) {
                setPictures(savedInstanceState.<ImageGalleryDataHolder>getParcelableArrayList(IMAGE_GALLERY_PICTURES));
            }
            if (savedInstanceState.containsKey(ASPECT_RATIO)) {
                setAspectRatio(savedInstanceState.getDouble(ASPECT_RATIO));
            }
            if (savedInstanceState.containsKey(DESCRIPTION_AVAILABLE)) {
                setDescriptionAvailable(savedInstanceState.getBoolean(DESCRIPTION_AVAILABLE));
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(Boolean.TRUE);
        // Touches outside the window cancel the dialog, as well as the back key.
        dialog.setCanceledOnTouchOutside(Boolean.TRUE);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.tablet_image_gallery_view, container, false);

        if (view != null && view.findViewById(R.id.view_pager_image_gallery) instanceof ViewPager) {

            pager = view.findViewById(R.id.view_pager_image_gallery);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    getDialog().setTitle(pictures.get(position).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // No toolbar is passed; the dialog title takes its place.
            adapter = new ImageGalleryPagerAdapter(getContext(), pictures, aspectRatio, descriptionAvailable, null, pager);
            pager.setAdapter(adapter);
            // The current item is 0 on first build, so pictures must be non-empty.
            getDialog().setTitle(pictures.get(pager.getCurrentItem()).getTitle());
            adapter.notifyDataSetChanged();
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pictures != null && pictures.size() > 0) {
            outState.putParcelableArrayList(IMAGE_GALLERY_PICTURES, pictures);
        }
        outState.putDouble(ASPECT_RATIO, aspectRatio);
        outState.putBoolean(DESCRIPTION_AVAILABLE, descriptionAvailable);
    }

    @Override
    public void onResume() {
        // Fixed strips in pixels: 45 dp for the title and 55 dp for the description, the same 55
        // dp the adapter pads below the picture.
        final int dpToPixelTitle = convertDpToPixel(45, getContext());
        final int dpToPixelDesc = convertDpToPixel(55, getContext());

        final int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        final int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        int width = (int) (deviceWidth * 0.8); //Deduct some padding from design
        // Starts from 80% of the screen and subtracts both strips, leaving the box the picture
        // itself may fill.
        int height = (int) (deviceHeight * 0.8 - dpToPixelTitle - dpToPixelDesc); //deduct space for title and description

        adjustDimensions(width, height, aspectRatio, dpToPixelTitle, dpToPixelDesc);

        super.onResume();
    }

    /**
     * Shrinks one side of the box so that width / height matches aspectRatio. Example: a 2000 x
     * 1250 px screen at 160 dpi gives a box of 1600 x 900. With ratio 1.5 the needed height 1066
     * exceeds 900, so width becomes 900 * 1.5 = 1350, and the window is 1350 x 1000 after the 100
     * px of strips are added.
     */
    private void adjustDimensions(int width, int height, double aspectRatio, final int dpToPixelTitle, final int dpToPixelDesc) {

        // When box and picture have the same orientation, either side may be the limiting one, so
        // the needed length is checked before choosing which side to shrink.
        if (width >= height && aspectRatio >= 1) {
            final int necessaryHeight = (int) (width / aspectRatio);
            if (height >= necessaryHeight) {
                height = necessaryHeight;
            }
            else {
                width = (int) (height * aspectRatio);
            }
        }
        else if (height > width && aspectRatio < 1) {
            final int necessaryWidth = (int) (height * aspectRatio);
            if (width >= necessaryWidth) {
                width = necessaryWidth;
            }
            else {
                height = (int) (width / aspectRatio);
            }
        }
        else if (width >= height && aspectRatio < 1) {
            // A portrait picture in a wide box: height * aspectRatio is below height and so below
            // width, so shrinking the width always fits.
            width = (int) (height * aspectRatio);
        }
        else if (height > width && aspectRatio >= 1) {
            // A landscape picture in a tall box: width / aspectRatio is at most width and so below
            // height.
            height = (int) (width / aspectRatio);
        }

        // Adds the title and description strips back on top of the fitted picture height.
        height = height + dpToPixelTitle + dpToPixelDesc;

        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Same conversion as the adapter's, dp * densityDpi / 160 truncated to int.
     */
    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
