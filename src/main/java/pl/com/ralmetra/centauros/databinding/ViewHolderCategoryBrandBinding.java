/*
 * Gives callers the view_holder_category_brand layout's LinearLayout root and its one ImageView as
 * typed fields, so they need not look views up again. Callers either inflate the layout here,
 * which ends by calling bind, or hand an existing root straight to bind. bind is the only place
 * that resolves the child view, and it throws if that view is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_category_brand with a LinearLayout root and the brand's image.
 */
public final class ViewHolderCategoryBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ViewHolderCategoryBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build the root's layout params
    // from, so the root's layout_ attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_category_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when imageView was found.
      return new ViewHolderCategoryBrandBinding((LinearLayout) rootView, imageView);
    }
    // getResourceName gives the full package:id/name form, so a missing imageView yields a message
    // ending in ":id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
