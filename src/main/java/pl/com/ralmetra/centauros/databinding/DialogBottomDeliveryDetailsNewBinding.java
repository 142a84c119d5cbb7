/*
 * Binds layout dialog_bottom_delivery_details_new to typed references: a close image, a WebView
 * and a title text under a MaterialCardView root. Both inflate overloads funnel into bind, which
 * requires all three children and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class DialogBottomDeliveryDetailsNewBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView close;

  /**
   * The WebView is only bound here; loading content into it is up to the caller.
   */
  public final WebView details;

  public final TextView title;

  private DialogBottomDeliveryDetailsNewBinding(MaterialCardView rootView, ImageView close,
      WebView details, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.details = details;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DialogBottomDeliveryDetailsNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomDeliveryDetailsNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the card root, not parent, reaches bind; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_delivery_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomDeliveryDetailsNewBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Example: if details is absent, close has already been found, id now equals R.id.details,
      // and that name appears in the message.
      id = R.id.details;
      WebView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new DialogBottomDeliveryDetailsNewBinding((MaterialCardView) rootView, close, details,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
