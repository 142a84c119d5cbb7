/*
 * Binds the view_nps_progress_button layout, whose ConstraintLayout root holds a
 * FloatingActionButton and a TextView. inflate creates the layout, optionally attaches it to
 * parent, and calls bind. bind looks up button_text, then fab_button, and throws with the resource
 * name of the first ID it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewNpsProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public fields are assigned once from bind's lookups and are never null afterwards.
   */
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final FloatingActionButton fabButton;

  private ViewNpsProgressButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonText, @NonNull FloatingActionButton fabButton) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNpsProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNpsProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but no attach keeps the parent's layout params. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_nps_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNpsProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewNpsProgressButtonBinding((ConstraintLayout) rootView, buttonText, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
