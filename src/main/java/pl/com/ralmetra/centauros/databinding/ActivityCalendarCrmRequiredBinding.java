/*
 * Wraps the activity_calendar_crm_required layout: a ConstraintLayout root with an ImageView, an
 * AppCompatTextView, a MaterialButton, an info view and a Toolbar. The inflate overloads feed the
 * inflated root to bind. bind resolves all five children in order and builds the instance only
 * when none is missing; otherwise it throws with the missing view's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

public final class ActivityCalendarCrmRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton registerCrmButton;

  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and bind calls it only after all five lookups succeeded.
   */
  private ActivityCalendarCrmRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView message,
      @NonNull MaterialButton registerCrmButton, @NonNull RodoInfoView rodoView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.registerCrmButton = registerCrmButton;
    this.rodoView = rodoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarCrmRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is carried out by addView after inflation rather than by the inflater, so
   * parent must be non-null when it is true.
   */
  @NonNull
  public static ActivityCalendarCrmRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_crm_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarCrmRequiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rodo_view were absent, the break would leave id equal to R.id.rodo_view after icon,
    // message and register_crm_button had matched, and toolbar would not be searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.register_crm_button;
      MaterialButton registerCrmButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCrmButton == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityCalendarCrmRequiredBinding((ConstraintLayout) rootView, icon, message,
          registerCrmButton, rodoView, toolbar);
    }
    // getResourceName turns the int ID into a readable package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
