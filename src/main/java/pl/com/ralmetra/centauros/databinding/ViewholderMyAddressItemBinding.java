/*
 * Wraps the address item layout, whose MaterialCardView root holds a more ImageView, a
 * VectorDrawableTextView selector, a plain View separator and an address TextView. The inflate
 * overloads inflate R.layout.viewholder_my_address_item and pass the root to bind. bind looks up
 * the four children in a fixed order and returns a fully populated holder, or throws a
 * NullPointerException naming the first absent ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ViewholderMyAddressItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final VectorDrawableTextView selector;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtAddress;

  private ViewholderMyAddressItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView more, @NonNull VectorDrawableTextView selector, @NonNull View separator,
      @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.more = more;
    this.selector = selector;
    this.separator = separator;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMyAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMyAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the card itself. Attaching is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_my_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMyAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run more, selector, separator, txt_address, and only the first failure in that
    // order is reported.
    missingId: {
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.selector;
      // findChildViewById is generic, so the view with this ID is cast to VectorDrawableTextView
      // on assignment. A view of another class throws ClassCastException here instead of yielding
      // null.
      VectorDrawableTextView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so the layout must be rooted in a card view.
      return new ViewholderMyAddressItemBinding((MaterialCardView) rootView, more, selector,
          separator, txtAddress);
    }
    // The resource name of the ID left in id tells which of the four children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
