/*
 * Binds layout dialog_bottom_info to typed references: a close image, a confirm button and two
 * text views under a MaterialCardView root. Inflation delegates to bind, which finds the four
 * children in a fixed order and only then builds the instance, throwing a NullPointerException
 * naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class DialogBottomInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as MaterialCardView; bind casts to that type, so another root class fails
   * there.
   */
  private final MaterialCardView rootView;

  public final ImageView close;

  public final MaterialButton confirmButton;

  public final TextView info;

  public final TextView title;

  /**
   * Private; bind is the only caller and has already rejected nulls, so all fields hold real
   * views.
   */
  private DialogBottomInfoBinding(MaterialCardView rootView, ImageView close,
      MaterialButton confirmButton, TextView info, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirmButton = confirmButton;
    this.info = info;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment.
   */
  public static DialogBottomInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so the layout root comes back; addView then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.dialog_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomInfoBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomInfoBinding((MaterialCardView) rootView, close, confirmButton, info,
          title);
    }
    // getResourceName turns the failed id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
