/*
 * Holds typed references to the views of the calendar survey container layout: toolbar, error
 * message text, a progress indicator and a FragmentContainerView. inflate inflates the layout and
 * hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind requires all four
 * children and throws NullPointerException naming the first one it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/** A view binding for {@link View} layouts. */
public final class FragmentCalendarSurveyContainerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is not looked up but cast from the view given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCalendarSurveyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RalmetraProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSurveyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSurveyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_calendar_survey_container, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSurveyContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The FragmentContainerView is required like the other children, and its absence fails the
      // whole bind.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view with this id must be a RalmetraProgressBar or a subclass, or the assignment
      // throws ClassCastException.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCalendarSurveyContainerBinding((ConstraintLayout) rootView, errorMessage,
          fragmentContainer, progress, toolbar);
    }
    // Names the first missing id in the order error_message, fragment_container, progress,
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
