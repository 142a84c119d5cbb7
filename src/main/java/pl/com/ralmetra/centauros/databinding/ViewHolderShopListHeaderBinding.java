/*
 * Inflates or wraps view_holder_shop_list_header and exposes its header TextView. The inflate
 * overloads end in bind. bind finds header under the root and either returns a binding holding it
 * with the root or throws naming the missing id.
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
 * Binding for view_holder_shop_list_header with a LinearLayout root. header is found once in bind and is non-null on any
 * instance.
 */
public final class ViewHolderShopListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Private, so every instance has passed bind's lookup.
   */
  private ViewHolderShopListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false: nothing is attached, and the root's layout params
    // are not applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent, so bind gets
    // the view it casts.
    View root = inflater.inflate(R.layout.view_holder_shop_list_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the add occurs before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        // The only exit from the block; id then holds R.id.header, whose name goes into the
        // message.
        break missingId;
      }

      // Reached only once header is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewHolderShopListHeaderBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into package:id/header form for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
