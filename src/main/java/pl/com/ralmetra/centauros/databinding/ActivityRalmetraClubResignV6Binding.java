/*
 * Inflates or wraps the club-resign screen layout and exposes its root ConstraintLayout plus two
 * buttons, a text view and a scroll container as typed final fields. Control runs from either
 * inflate overload into bind, which looks up every required child and then calls the private
 * constructor. bind can also be called on a view that is already inflated. The fields are set once
 * and not changed later. If any required child is absent, binding stops with a
 * NullPointerException that names the missing resource.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityRalmetraClubResignV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton resign;

  @NonNull
  public final NestedScrollView scroll;

  private ActivityRalmetraClubResignV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull TextView description,
      @NonNull MaterialButton resign, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.resign = resign;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraClubResignV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraClubResignV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent, while attachment waits for the next step. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ralmetra_club_resign_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraClubResignV6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.resign;
      MaterialButton resign = ViewBindings.findChildViewById(rootView, id);
      if (resign == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityRalmetraClubResignV6Binding((ConstraintLayout) rootView, cancel,
          description, resign, scroll);
    }
    // Reached only through a break. The message carries the full resource name, so a missing
    // cancel button gives a text ending in ":id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
