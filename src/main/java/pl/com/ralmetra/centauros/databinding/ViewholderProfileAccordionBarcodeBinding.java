/*
 * Binds the profile accordion barcode item: a ConstraintLayout with a barcode image inside a card,
 * a barcode label, a button, a description, an icon, a LinearLayout and a title. Both inflate
 * overloads inflate the layout and hand it to bind. bind looks up the eight children in field
 * order. If all are present it returns the binding; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileAccordionBarcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barcodeImage;

    /**
     * barcodeImage and barcodeImageCard are found separately by their own IDs; nothing here
     * requires the image to sit inside the card.
     */
    @NonNull
    public final MaterialCardView barcodeImageCard;

    @NonNull
    public final TextView barcodeLabel;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView description;

    /**
     * Declared as AppCompatImageView rather than ImageView, so a layout entry of a different class
     * with this ID throws ClassCastException during bind.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView title;

    private ViewholderProfileAccordionBarcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView barcodeImage, @NonNull MaterialCardView barcodeImageCard,
            @NonNull TextView barcodeLabel, @NonNull MaterialButton button,
            @NonNull TextView description, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout linear, @NonNull TextView title) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.barcodeImageCard = barcodeImageCard;
        this.barcodeLabel = barcodeLabel;
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.linear = linear;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProfileAccordionBarcodeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProfileAccordionBarcodeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the LayoutParams; addView attaches the view when attachToParent is
        // true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_profile_accordion_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProfileAccordionBarcodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The barcode image is checked first; if several children are missing, only
            // barcode_image is reported.
            ImageView barcodeImage = ViewBindings.findChildViewById(rootView, R.id.barcode_image);
            if (barcodeImage == null) {
                id = R.id.barcode_image;
                break missingId;
            }

            MaterialCardView barcodeImageCard = ViewBindings.findChildViewById(rootView, R.id.barcode_image_card);
            if (barcodeImageCard == null) {
                id = R.id.barcode_image_card;
                break missingId;
            }

            TextView barcodeLabel = ViewBindings.findChildViewById(rootView, R.id.barcode_label);
            if (barcodeLabel == null) {
                id = R.id.barcode_label;
                break missingId;
            }

            // The field type is MaterialButton, so the view with this ID must be a MaterialButton
            // or a subclass of it, or the assignment cast fails.
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                id = R.id.button;
                break missingId;
            }

            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }

            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                id = R.id.linear;
                break missingId;
            }

            // The title is the last required child; reaching it means the seven earlier lookups
            // all succeeded.
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The ConstraintLayout cast happens only after every child lookup succeeds, and all
            // eight references are then passed in field order.
            return new ViewholderProfileAccordionBarcodeBinding((ConstraintLayout) rootView,
                    barcodeImage, barcodeImageCard, barcodeLabel, button, description, icon, linear,
                    title);
        }
        // The message carries the full resource name that getResourceName builds from the failing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
