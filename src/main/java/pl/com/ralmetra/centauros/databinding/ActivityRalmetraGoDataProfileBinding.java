/*
 * Inflates or wraps the Ralmetra Go data-profile layout and exposes a history button, its button
 * container, a fragment container, a loader and a toolbar alongside the root ConstraintLayout.
 * Both inflate overloads delegate to bind. bind looks up the five children in order and calls the
 * private constructor only if all of them exist. An absent child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityRalmetraGoDataProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowHistoryRGO;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityRalmetraGoDataProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowHistoryRGO, @NonNull LinearLayout buttonContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull RalmetraProgressBar loader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnShowHistoryRGO = btnShowHistoryRGO;
    this.buttonContainer = buttonContainer;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraGoDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraGoDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and addView runs only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ralmetra_go_data_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraGoDataProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Five lookups run in constructor order. id is updated first each time, so after a break it
      // names the failed view.
      id = R.id.btnShowHistoryRGO;
      MaterialButton btnShowHistoryRGO = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHistoryRGO == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      // The result is cast to RalmetraProgressBar. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-id exception.
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. Any other root class
      // throws here.
      return new ActivityRalmetraGoDataProfileBinding((ConstraintLayout) rootView, btnShowHistoryRGO,
          buttonContainer, fragmentContainer, loader, toolbar);
    }
    // If the toolbar is missing, id still holds R.id.toolbar and the message ends in
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
