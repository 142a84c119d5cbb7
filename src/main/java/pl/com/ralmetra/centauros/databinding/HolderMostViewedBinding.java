/*
 * Binds the holder_most_viewed layout. inflate creates the views, and bind finds one ImageView and
 * two TextViews below the root by id and keeps them with the FrameLayout root in final fields. The
 * lookups run in the order image, name, subname, and the first one that returns null ends the
 * block; its id goes into the thrown NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderMostViewedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView mostViewedCategoryName;

  @NonNull
  public final TextView mostViewedCategorySubname;

  private HolderMostViewedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView mostViewedCategoryName, @NonNull TextView mostViewedCategorySubname) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.mostViewedCategoryName = mostViewedCategoryName;
    this.mostViewedCategorySubname = mostViewedCategorySubname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMostViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMostViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_most_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMostViewedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup so the exception after the block can report which view
      // was missing. For example, if only the subname view is absent, id holds
      // R.id.most_viewed_category_subname when the break happens.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.most_viewed_category_name;
      TextView mostViewedCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mostViewedCategoryName == null) {
        break missingId;
      }

      id = R.id.most_viewed_category_subname;
      TextView mostViewedCategorySubname = ViewBindings.findChildViewById(rootView, id);
      if (mostViewedCategorySubname == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new HolderMostViewedBinding((FrameLayout) rootView, imageView2, mostViewedCategoryName,
          mostViewedCategorySubname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
