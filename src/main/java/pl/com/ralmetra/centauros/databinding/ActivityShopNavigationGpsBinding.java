/*
 * Wraps the activity_shop_navigation_gps layout, exposing its root and close button. Either
 * inflate overload loads the layout and calls bind, which looks up the button once and builds the
 * object through the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_shop_navigation_gps with a LinearLayout root. closeButton is found once in bind and is non-null on any
 * instance.
 */
public final class ActivityShopNavigationGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final reference found in bind, so callers read it directly instead of searching the
   * tree.
   */
  @NonNull
  public final Button closeButton;

  private ActivityShopNavigationGpsBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopNavigationGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopNavigationGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. Attachment, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_navigation_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopNavigationGpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      // A close_button inside any descendant counts, since the search reaches beyond the root's
      // direct children.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ActivityShopNavigationGpsBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
