/*
 * Binds view_gtp_game_product, a ConstraintLayout root with five required children: a Guideline,
 * an ImageView and three TextViews. inflate creates the hierarchy without attaching it, adds it to
 * parent when asked, and then binds it. bind checks each ID in sequence, returns the binding when
 * all are found, and otherwise throws naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewGtpGameProductBinding for view_gtp_game_product.xml
 */
public final class ViewGtpGameProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Guideline is a required child like the visible views, so a layout without it fails to
     * bind.
     */
    @NonNull
    public final Guideline guideline19;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView productDetails;

    @NonNull
    public final TextView productName;

    /**
     * Private constructor; its arguments come only from the successful lookups in bind.
     */
    private ViewGtpGameProductBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline19,
                                      @NonNull ImageView image, @NonNull TextView price,
                                      @NonNull TextView productDetails, @NonNull TextView productName) {
        this.rootView = rootView;
        this.guideline19 = guideline19;
        this.image = image;
        this.price = price;
        this.productDetails = productDetails;
        this.productName = productName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGtpGameProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGtpGameProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated detached so that addView below is the single place where attaching happens.
        View root = inflater.inflate(R.layout.view_gtp_game_product, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGtpGameProductBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order guideline19, image, price, productDetails, productName decides which ID is
            // reported. A layout missing both price and productName reports price.
            id = R.id.guideline19;
            Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
            if (guideline19 != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.price;
                    TextView price = ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        id = R.id.productDetails;
                        TextView productDetails = ViewBindings.findChildViewById(rootView, id);
                        if (productDetails != null) {
                            id = R.id.productName;
                            TextView productName = ViewBindings.findChildViewById(rootView, id);
                            if (productName != null) {
                                // Casting the root throws ClassCastException if it is not a
                                // ConstraintLayout.
                                return new ViewGtpGameProductBinding((ConstraintLayout) rootView, guideline19,
                                        image, price, productDetails, productName);
                            }
                        }
                    }
                }
            }
            // Only reached after a failed lookup.
            break missingId;
        }
        // Turns the stored int ID into a resource name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
