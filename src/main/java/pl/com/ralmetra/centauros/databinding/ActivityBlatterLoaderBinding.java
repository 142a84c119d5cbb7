/*
 * Turns the activity_blatter_loader layout into an object with typed fields for its FrameLayout
 * root, a progress-bar view, an error TextView and a FrameLayout container. Either inflate
 * overload hands the new root to bind, which looks up the three children in order and either
 * builds the instance or throws a NullPointerException naming the first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityBlatterLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalmetraProgressBar blatterProgress;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Reached only from bind, once all three lookups have found their views.
   */
  private ActivityBlatterLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull RalmetraProgressBar blatterProgress, @NonNull TextView errorText,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.blatterProgress = blatterProgress;
    this.errorText = errorText;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlatterLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the view is added to it by
   * addView rather than by the inflater.
   */
  @NonNull
  public static ActivityBlatterLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blatter_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlatterLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, error_text is missing, the break leaves id equal to R.id.error_text, and
    // fragmentContainer is never looked up.
    missingId: {
      id = R.id.blatter_progress;
      RalmetraProgressBar blatterProgress = ViewBindings.findChildViewById(rootView, id);
      if (blatterProgress == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the bound root is not a FrameLayout.
      return new ActivityBlatterLoaderBinding((FrameLayout) rootView, blatterProgress, errorText,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
