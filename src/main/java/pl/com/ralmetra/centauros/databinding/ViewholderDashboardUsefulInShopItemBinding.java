/*
 * Binds the viewholder_dashboard_useful_in_shop_item layout, whose ConstraintLayout root holds a
 * nested ConstraintLayout, two TextViews and an ImageView. bind finds each child by ID in a fixed
 * order and exposes the root twice, through getRoot and as rootLayout. The inflate overloads only
 * inflate, optionally attach to parent, and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardUsefulInShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID with its own null check, unlike rootLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView iconCounter;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final TextView tileText;

  private ViewholderDashboardUsefulInShopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView iconCounter,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView tileImage,
      @NonNull TextView tileText) {
    this.rootView = rootView;
    this.container = container;
    this.iconCounter = iconCounter;
    this.rootLayout = rootLayout;
    this.tileImage = tileImage;
    this.tileText = tileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step below calls
    // addView on it.
    View root = inflater.inflate(R.layout.viewholder_dashboard_useful_in_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconCounter;
      TextView iconCounter = ViewBindings.findChildViewById(rootView, id);
      if (iconCounter == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so this step cannot fail and leaves id at
      // R.id.iconCounter.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tileImage;
      ImageView tileImage = ViewBindings.findChildViewById(rootView, id);
      if (tileImage == null) {
        break missingId;
      }

      id = R.id.tileText;
      // Last lookup: if tileText alone is missing, the earlier steps succeed and the exception
      // names the tileText resource.
      TextView tileText = ViewBindings.findChildViewById(rootView, id);
      if (tileText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the same cast is applied above for rootLayout, so
      // both fields share one object.
      return new ViewholderDashboardUsefulInShopItemBinding((ConstraintLayout) rootView, container,
          iconCounter, rootLayout, tileImage, tileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
