/*
 * Inflates or wraps view_holder_profile_payment_info_gift_card and exposes its title TextView. The
 * inflate overloads finish by calling bind. bind either returns a binding that holds the root and
 * title or throws an exception that names the missing id.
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
 * Binding for view_holder_profile_payment_info_gift_card with a LinearLayout root. title is found once in bind and is non-null on any
 * instance.
 */
public final class ViewHolderProfilePaymentInfoGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way an instance is made.
   */
  private ViewHolderProfilePaymentInfoGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProfilePaymentInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and no container applies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProfilePaymentInfoGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root, not parent, which is the view bind
    // must cast.
    View root = inflater.inflate(R.layout.view_holder_profile_payment_info_gift_card, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added before bind, so it stays in
      // parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProfilePaymentInfoGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        // The only way out of the block; id then holds R.id.title for the message.
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ViewHolderProfilePaymentInfoGiftCardBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with title's resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
