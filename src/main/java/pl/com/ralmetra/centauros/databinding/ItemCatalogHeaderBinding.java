/*
 * Binds the item_catalog_header layout, which has one text view, suggestion_header_value, under a
 * ConstraintLayout root. bind is the single place views are resolved, and both inflate overloads
 * call it. With only one lookup, either a holder is returned or a NullPointerException names
 * suggestion_header_value.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemCatalogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView suggestionHeaderValue;

  private ItemCatalogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView suggestionHeaderValue) {
    this.rootView = rootView;
    this.suggestionHeaderValue = suggestionHeaderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the item root as the returned view. The parent, if given,
    // only shapes the layout params until addView.
    View root = inflater.inflate(R.layout.item_catalog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the required view that is missing.
    int id;
    missingId: {
      // The only lookup, so it is the only id the exception below can name.
      id = R.id.suggestion_header_value;
      AppCompatTextView suggestionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHeaderValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException.
      return new ItemCatalogHeaderBinding((ConstraintLayout) rootView, suggestionHeaderValue);
    }
    // Reached only when suggestionHeaderValue was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
