/*
 * Exposes the cancel, close and delete views of the remove all products confirmation dialog. Both
 * inflate overloads end in bind. bind resolves the three ids in order and either returns an
 * instance or throws a NullPointerException naming the first missing one. The fields are typed as
 * plain View, so the binding places no widget type on them.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for dialog_remove_all_products_confirmation with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class DialogRemoveAllProductsConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any view type at R.id.cancel satisfies bind, so callers must cast it to use methods specific
   * to a widget; close and delete below work the same way.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final View close;

  @NonNull
  public final View delete;

  /**
   * The constructor is private; bind is the only caller and passes only views it has checked
   * against null.
   */
  private DialogRemoveAllProductsConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull View cancel, @NonNull View close, @NonNull View delete) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAllProductsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAllProductsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_all_products_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAllProductsConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run cancel, close, then delete; with close and delete both absent, the message
      // names close.
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogRemoveAllProductsConfirmationBinding((LinearLayout) rootView,
          cancel, close, delete);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
