/*
 * Gathers the six child views of the dialog_low_quality_network layout (a button, a close image, a
 * title, a description, an icon and a card) behind final fields of one object. inflate creates the
 * tree first, then bind finds each child by id. bind builds the object only when all six are
 * present and otherwise throws with the name of the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogLowQualityNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Declared as AppCompatImageView, while icon below is a plain ImageView. The view found under
   * each id must be of the declared class, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView topLine;

  private DialogLowQualityNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView close,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull CardView topLine) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowQualityNetworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowQualityNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root returned here is the layout
    // itself and not parent; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_low_quality_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowQualityNetworkBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, so the constructor never receives a
      // null view; the cast requires the root to be a ConstraintLayout.
      return new DialogLowQualityNetworkBinding((ConstraintLayout) rootView, button, close,
          description, icon, title, topLine);
    }
    // Example: if top_line is the only absent id, the first five lookups succeed, id is
    // R.id.top_line, and the message reads "Missing required view with ID:" followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
