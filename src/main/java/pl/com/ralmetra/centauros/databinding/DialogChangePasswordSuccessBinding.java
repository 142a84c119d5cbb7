/*
 * Binds the dialog_change_password_success layout, rooted in a CoordinatorLayout, to six typed
 * child fields, two of them the project's own animated-icon and progress-bar types. The inflate
 * overloads create the tree and pass its root to bind. bind finds each child by id in a fixed
 * order and throws naming the first id that is absent; otherwise it calls the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraAnimatedIcon;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class DialogChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RalmetraAnimatedIcon icon;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  /**
   * topLine is typed CardView, so the view under top_line must be a CardView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView topLine;

  /**
   * No null checks happen here because bind guarantees each argument was found before calling.
   * Arguments must keep this order, since description and title share a type and a swap would
   * still compile.
   */
  private DialogChangePasswordSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView description, @NonNull RalmetraAnimatedIcon icon,
      @NonNull MaterialButton okButton, @NonNull RalmetraProgressBar progress,
      @NonNull AppCompatTextView title, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.okButton = okButton;
    this.progress = progress;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which
    // bind needs for its root cast.
    View root = inflater.inflate(R.layout.dialog_change_password_success, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow id names alphabetically, so with icon and title both missing the message
    // names icon.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      // The view under this id must be a RalmetraAnimatedIcon, or the assignment throws
      // ClassCastException instead of the missing-view error.
      RalmetraAnimatedIcon icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // Same rule as icon: the view must be a RalmetraProgressBar.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The root cast requires a CoordinatorLayout. Another root type throws ClassCastException
      // even though all six lookups passed.
      return new DialogChangePasswordSuccessBinding((CoordinatorLayout) rootView, description, icon,
          okButton, progress, title, topLine);
    }
    // getResourceName gives the package:type/name form of the failed id, so a missing progress
    // view yields a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
