/*
 * Provides a typed holder for the activity_category_v7_lvl2 layout with its LinearLayout root and
 * a Toolbar. Every instance comes from bind, which both inflate overloads call after building the
 * view tree. bind throws if R.id.toolbar is absent below the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_category_v7_lvl2 with a LinearLayout root. toolbar is found once in bind and is non-null on any
 * instance.
 */
public final class ActivityCategoryV7Lvl2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCategoryV7Lvl2Binding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryV7Lvl2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryV7Lvl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, which keeps root pointing at the layout's own
    // top view when it is later handed to bind.
    View root = inflater.inflate(R.layout.activity_category_v7_lvl2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryV7Lvl2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryV7Lvl2Binding((LinearLayout) rootView, toolbar);
    }
    // If the toolbar is missing, the message reads "Missing required view with ID: " followed by
    // the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
