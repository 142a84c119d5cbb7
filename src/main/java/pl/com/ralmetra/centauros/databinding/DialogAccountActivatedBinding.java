/*
 * Binds the account-activated dialog layout, which holds a confirm button, an image and two text
 * views, to typed fields. Callers use either inflate method or pass an already inflated view to
 * bind. bind resolves the four children in order and constructs the binding only when all of them
 * exist. Otherwise it throws a NullPointerException that names the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class DialogAccountActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogAccountActivatedOk;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private DialogAccountActivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogAccountActivatedOk, @NonNull ImageView imageView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.dialogAccountActivatedOk = dialogAccountActivatedOk;
    this.imageView4 = imageView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it passes no parent and no attach, so the returned root stands alone
    // until a caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflation.
    View root = inflater.inflate(R.layout.dialog_account_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountActivatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. Only the first missing view is reported, even
      // if several are absent.
      id = R.id.dialog_account_activated_ok;
      Button dialogAccountActivatedOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccountActivatedOk == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogAccountActivatedBinding((ConstraintLayout) rootView,
          dialogAccountActivatedOk, imageView4, textView5, textView6);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows for
    // example textView6 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
