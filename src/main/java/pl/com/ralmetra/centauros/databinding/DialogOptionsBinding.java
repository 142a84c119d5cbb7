/*
 * Binds the dialog_options layout, exposing a close image and a LinearLayout container beneath a
 * ConstraintLayout root. bind finds both by id and builds the binding, or throws naming the first
 * absent id; inflate creates the tree first and then calls bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogOptionsClose;

  /**
   * Typed as LinearLayout, so whatever is found under R.id.optionsContainer must be a LinearLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  private DialogOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogOptionsClose, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.dialogOptionsClose = dialogOptionsClose;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix styles (dialog_options_close and optionsContainer), yet both map to camel-case
      // fields; bind looks them up through the R.id constants.
      id = R.id.dialog_options_close;
      ImageView dialogOptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsClose == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new DialogOptionsBinding((ConstraintLayout) rootView, dialogOptionsClose,
          optionsContainer);
    }
    // With only two lookups, the reported name is dialog_options_close if that view is absent, and
    // optionsContainer when only the second is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
