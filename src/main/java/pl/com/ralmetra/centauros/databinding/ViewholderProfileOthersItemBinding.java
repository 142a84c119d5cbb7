/*
 * Holds the six child views of the viewholder_profile_others_item layout. That layout is a
 * ConstraintLayout row with arrow and icon images, a MaterialCardView label, a plain separator
 * View and two TextViews. inflate builds the row and passes the root to bind. bind looks the
 * children up one by one and hands them to the private constructor only when all six exist. Any
 * missing child ends bind with a NullPointerException naming that child's ID, so no partly filled
 * binding is ever returned.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileOthersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialCardView defaultLabel;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upperLabel;

  private ViewholderProfileOthersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull MaterialCardView defaultLabel,
      @NonNull AppCompatImageView icon, @NonNull View separator, @NonNull TextView title,
      @NonNull TextView upperLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.defaultLabel = defaultLabel;
    this.icon = icon;
    this.separator = separator;
    this.title = title;
    this.upperLabel = upperLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileOthersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileOthersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. Attaching is left to addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_profile_others_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileOthersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, default_label, icon, separator, title, upper_label, and the
    // first null ends the search. If both icon and title were missing, the message would name
    // icon, because it is checked first.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.default_label;
      MaterialCardView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upper_label;
      TextView upperLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperLabel == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      return new ViewholderProfileOthersItemBinding((ConstraintLayout) rootView, arrow,
          defaultLabel, icon, separator, title, upperLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
