/*
 * Binds activity_dashboard, whose LinearLayout root holds a FrameLayout container and a button.
 * inflate builds the tree and calls bind, which looks up foamButton and then fragmentContainer by
 * id and throws, naming the first one absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_dashboard: the LinearLayout root, the home fragment's container and the foam button.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button foamButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button foamButton,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.foamButton = foamButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.foamButton;
      Button foamButton = ViewBindings.findChildViewById(rootView, id);
      if (foamButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityDashboardBinding((LinearLayout) rootView, foamButton, fragmentContainer);
    }
    // Example: if foamButton is missing, id still equals R.id.foamButton at the break, so the
    // message names it and fragmentContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
