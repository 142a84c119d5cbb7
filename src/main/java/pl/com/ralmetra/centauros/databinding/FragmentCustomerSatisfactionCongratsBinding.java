/*
 * Holds typed references to the views of the fragment_customer_satisfaction_congrats layout, so
 * callers can reach them without their own id lookups. Both inflate overloads end in bind. bind
 * looks up each required child by id and stops at the first one that is absent. It then either
 * builds the holder or throws an exception that names that id. The root ConstraintLayout is held
 * twice, privately as rootView for getRoot and publicly as linearLayout5, and both are the same
 * object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCustomerSatisfactionCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the root: bind takes it from the view passed in rather than by id lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final EmojiTextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view2;

  private FragmentCustomerSatisfactionCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton finishButton,
      @NonNull Guideline guideline31, @NonNull ImageView icon,
      @NonNull ConstraintLayout linearLayout5, @NonNull EmojiTextView subtitle,
      @NonNull TextView title, @NonNull View view2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.finishButton = finishButton;
    this.guideline31 = guideline31;
    this.icon = icon;
    this.linearLayout5 = linearLayout5;
    this.subtitle = subtitle;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSatisfactionCongratsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSatisfactionCongratsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // call returns the layout's own root, which bind needs. Attaching happens through addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_satisfaction_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSatisfactionCongratsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the absent view.
    // For example, if closeButton is found but finishButton is not, the message names
    // finishButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, which throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      EmojiTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentCustomerSatisfactionCongratsBinding((ConstraintLayout) rootView,
          closeButton, finishButton, guideline31, icon, linearLayout5, subtitle, title, view2);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
