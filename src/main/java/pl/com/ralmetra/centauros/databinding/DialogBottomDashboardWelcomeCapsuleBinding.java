/*
 * Binds layout dialog_bottom_dashboard_welcome_capsule to typed references: a RecyclerView, a
 * close icon, a confirm button and a title under a ConstraintLayout root. Callers inflate through
 * either overload or pass an existing root to bind; bind resolves the four children in order,
 * constructs the instance only when all exist, and otherwise throws a NullPointerException
 * carrying the missing id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogBottomDashboardWelcomeCapsuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager; that is left to the code using this binding.
   */
  public final RecyclerView capsuleContainer;

  public final AppCompatImageView close;

  public final MaterialButton filterConfirmButton;

  public final TextView title;

  /**
   * Stores the four views unchanged; with no setters, the references stay fixed for the binding's
   * lifetime.
   */
  private DialogBottomDashboardWelcomeCapsuleBinding(ConstraintLayout rootView,
      RecyclerView capsuleContainer, AppCompatImageView close,
      MaterialButton filterConfirmButton, TextView title) {
    this.rootView = rootView;
    this.capsuleContainer = capsuleContainer;
    this.close = close;
    this.filterConfirmButton = filterConfirmButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomDashboardWelcomeCapsuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true parent must not be null, because addView is called on it directly.
   */
  public static DialogBottomDashboardWelcomeCapsuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_bottom_dashboard_welcome_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomDashboardWelcomeCapsuleBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Looked up first, so if capsule_container is missing it is the one named even when other
      // views are missing too.
      id = R.id.capsule_container;
      RecyclerView capsuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (capsuleContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_confirm_button;
      MaterialButton filterConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomDashboardWelcomeCapsuleBinding((ConstraintLayout) rootView,
          capsuleContainer, close, filterConfirmButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
