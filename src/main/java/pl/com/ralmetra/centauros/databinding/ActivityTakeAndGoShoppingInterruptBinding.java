/*
 * Binds the activity_take_and_go_shopping_interrupt layout, whose root is a ConstraintLayout, to
 * two action buttons, an image, a toolbar and title and description text views. inflate builds the
 * view tree and hands it to bind, which can also be called on an already inflated view. bind
 * resolves the six children by ID in a fixed order and throws with the resource name of the first
 * one it cannot find. A binding it returns therefore has all fields set, each fixed for the life
 * of that binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityTakeAndGoShoppingInterruptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two buttons are distinct views resolved from separate IDs, button_finish_and_pay and
   * button_interrupt, so each can get its own listener.
   */
  @NonNull
  public final MaterialButton buttonFinishAndPay;

  @NonNull
  public final MaterialButton buttonInterrupt;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ActivityTakeAndGoShoppingInterruptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFinishAndPay, @NonNull MaterialButton buttonInterrupt,
      @NonNull ImageView imageScan, @NonNull Toolbar toolbar, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonFinishAndPay = buttonFinishAndPay;
    this.buttonInterrupt = buttonInterrupt;
    this.imageScan = imageScan;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeAndGoShoppingInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAndGoShoppingInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the explicit addView attaches
    // the root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_and_go_shopping_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAndGoShoppingInterruptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run as button_finish_and_pay, button_interrupt, image_scan, toolbar,
    // txt_description, txt_title. For example, with only txt_title missing, the first five lookups
    // succeed, id ends as R.id.txt_title, and that name goes into the exception.
    missingId: {
      id = R.id.button_finish_and_pay;
      MaterialButton buttonFinishAndPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishAndPay == null) {
        break missingId;
      }

      id = R.id.button_interrupt;
      MaterialButton buttonInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterrupt == null) {
        break missingId;
      }

      id = R.id.image_scan;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityTakeAndGoShoppingInterruptBinding((ConstraintLayout) rootView,
          buttonFinishAndPay, buttonInterrupt, imageScan, toolbar, txtDescription, txtTitle);
    }
    // This line is reached only through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
