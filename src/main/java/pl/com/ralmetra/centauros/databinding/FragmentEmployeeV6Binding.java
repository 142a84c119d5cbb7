/*
 * Maps the R.layout.fragment_employee_v6 layout onto fourteen typed child references plus its
 * ConstraintLayout root. Callers either inflate the layout or pass an already inflated root to
 * bind. inflate ends by calling bind, so both paths share the same lookups. bind checks the ids in
 * a fixed order and either builds an immutable holder or throws, naming the first id it could not
 * find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * The binding only keeps references to views owned by the inflated tree. The tree is never copied,
 * so the binding lives only as long as that tree is in use.
 */
public final class FragmentEmployeeV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final CardView piggyIcon;

  @NonNull
  public final MaterialCardView regulationCardView;

  @NonNull
  public final TextView regulationLabel;

  @NonNull
  public final TextView textViewTop;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView value;

  /**
   * The constructor is private, and its only caller is bind. Several parameters are TextView or
   * ImageView, so the argument order in bind must match this list exactly or fields would point at
   * the wrong views without any compile error.
   */
  private FragmentEmployeeV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView date, @NonNull View divider,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull AppCompatImageView imageView7, @NonNull CardView piggyIcon,
      @NonNull MaterialCardView regulationCardView, @NonNull TextView regulationLabel,
      @NonNull TextView textViewTop, @NonNull TextView tvLabel1, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView value) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.divider = divider;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView7 = imageView7;
    this.piggyIcon = piggyIcon;
    this.regulationCardView = regulationCardView;
    this.regulationLabel = regulationLabel;
    this.textViewTop = textViewTop;
    this.tvLabel1 = tvLabel1;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeV6Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so layout params from the XML root are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    // Attaching happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employee_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeV6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup. A break therefore carries the failing id to the lines
    // after the block, while success returns from inside it.
    missingId: {
      id = R.id.card_view;
      // findChildViewById looks only below rootView and yields null on no match. Because the
      // result is generic, a view of an unrelated class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      // Declared as AppCompatImageView, this is stricter than the two ImageView lookups before it.
      // A plain ImageView with this id would fail the cast here.
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.piggy_icon;
      // piggyIcon is a CardView, so the id must sit on a card container, not on an image.
      CardView piggyIcon = ViewBindings.findChildViewById(rootView, id);
      if (piggyIcon == null) {
        break missingId;
      }

      id = R.id.regulation_card_view;
      MaterialCardView regulationCardView = ViewBindings.findChildViewById(rootView, id);
      if (regulationCardView == null) {
        break missingId;
      }

      id = R.id.regulation_label;
      TextView regulationLabel = ViewBindings.findChildViewById(rootView, id);
      if (regulationLabel == null) {
        break missingId;
      }

      id = R.id.text_view_top;
      TextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only at this point. A non-ConstraintLayout root therefore passes all
      // fourteen lookups and then throws ClassCastException here.
      return new FragmentEmployeeV6Binding((ConstraintLayout) rootView, cardView, date, divider,
          imageView15, imageView16, imageView7, piggyIcon, regulationCardView, regulationLabel,
          textViewTop, tvLabel1, tvLabel3, tvLabel4, value);
    }
    // getResourceName converts the last assigned id into its full name. The NullPointerException
    // below carries it after the fixed prefix, so no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
