/*
 * Binds the item_brand_empty layout, a LinearLayout root holding two text views. The title and
 * description are looked up by id in bind, which both inflate overloads call. A missing view ends
 * bind with a NullPointerException that carries the resource name of the missing view. getRoot
 * returns the LinearLayout for adapters or containers to attach.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Fields are set once in the private constructor and never change, so a binding stays tied to the
 * views it was built from.
 */
public final class ItemBrandEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchNoResultDescription;

  @NonNull
  public final TextView searchNoResultTitle;

  private ItemBrandEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchNoResultDescription, @NonNull TextView searchNoResultTitle) {
    this.rootView = rootView;
    this.searchNoResultDescription = searchNoResultDescription;
    this.searchNoResultTitle = searchNoResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent. The optional
    // addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.item_brand_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_no_result_description;
      // The description is checked before the title, so a layout missing both reports
      // search_no_result_description.
      TextView searchNoResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultDescription == null) {
        break missingId;
      }

      id = R.id.search_no_result_title;
      TextView searchNoResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      return new ItemBrandEmptyBinding((LinearLayout) rootView, searchNoResultDescription,
          searchNoResultTitle);
    }
    // id still holds the value set just before the failed lookup, which turns into a readable name
    // such as the package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
