/*
 * Wraps the views of the dialog_rgo_shop_closed layout in typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which finds each required
 * child by id and hands them all to the private constructor. bind can also be called directly on a
 * view that was inflated elsewhere. Once built, the object holds fixed references and does no
 * further lookups.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraAnimatedIcon;

public final class DialogRgoShopClosedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraAnimatedIcon animation;

  @NonNull
  public final CoordinatorLayout contextMenuItemSnackbarHost;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView topLine;

  private DialogRgoShopClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraAnimatedIcon animation,
      @NonNull CoordinatorLayout contextMenuItemSnackbarHost,
      @NonNull AppCompatTextView description, @NonNull MaterialButton ok,
      @NonNull AppCompatTextView title, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.animation = animation;
    this.contextMenuItemSnackbarHost = contextMenuItemSnackbarHost;
    this.description = description;
    this.ok = ok;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRgoShopClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build params
    // from and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRgoShopClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself, which bind
    // needs. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_rgo_shop_closed, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRgoShopClosedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed alphabetical order, and the first null one leaves this block with id
    // still set. For example, if both description and title are absent, the exception names
    // description.
    missingId: {
      id = R.id.animation;
      RalmetraAnimatedIcon animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.contextMenuItemSnackbarHost;
      CoordinatorLayout contextMenuItemSnackbarHost = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuItemSnackbarHost == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException even when all six children were found.
      return new DialogRgoShopClosedBinding((ConstraintLayout) rootView, animation,
          contextMenuItemSnackbarHost, description, ok, title, topLine);
    }
    // This is reached only through a break, so id is that of the missing view. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
