/*
 * Binds the dashboard info banner layout: a ConstraintLayout root with a clickable background
 * view, a content text, a timer counter view from the dashboard views package and a counter text.
 * bind checks the four children by id in field order. It fails on the first missing one with a
 * NullPointerException that carries its resource name. All fields are final and assigned once, so
 * a binding always refers to the views of one inflated root.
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

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter;

public final class ViewDashobardBannerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class declared under this id passes the lookup.
   */
  @NonNull
  public final View clickableBackground;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as ViewTimerCounter, so the view under this id must be of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewTimerCounter counter;

  @NonNull
  public final TextView counterText;

  private ViewDashobardBannerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableBackground, @NonNull TextView contentText,
      @NonNull ViewTimerCounter counter, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.clickableBackground = clickableBackground;
    this.contentText = contentText;
    this.counter = counter;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashobardBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashobardBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashobard_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashobardBannerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the missing view,
    // for example R.id.counter when only the timer is absent.
    missingId: {
      id = R.id.clickableBackground;
      View clickableBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickableBackground == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.counter;
      ViewTimerCounter counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      return new ViewDashobardBannerInfoBinding((ConstraintLayout) rootView, clickableBackground,
          contentText, counter, counterText);
    }
    // The name is resolved through the root's Resources, so the message shows an entry such as
    // "id/counterText" instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
