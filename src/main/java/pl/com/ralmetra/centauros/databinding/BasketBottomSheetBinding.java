/*
 * Wraps the basket bottom sheet layout and holds direct, non-null references to its close icon,
 * description text, favourite and remove rows, icon, and separator card. Both inflate overloads
 * funnel into bind. bind looks up every child id in a fixed order and builds an instance only once
 * all six are found. A missing child aborts with an exception that names that id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class BasketBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout favourite;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout remove;

  @NonNull
  public final CardView separator;

  private BasketBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView description,
      @NonNull LinearLayout favourite, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout remove, @NonNull CardView separator) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.favourite = favourite;
    this.icon = icon;
    this.remove = remove;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to create matching layout params, and the
    // returned view stays this layout's root. Attaching is done separately by addView below, so
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.basket_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // The lookup searches below rootView, and the checks run in declaration order. If
      // description and remove were both absent, only description would be reported.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favourite;
      LinearLayout favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove;
      LinearLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.separator;
      CardView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new BasketBottomSheetBinding((LinearLayout) rootView, close, description, favourite,
          icon, remove, separator);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For example, the message ends in id/separator when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
