/*
 * Inflates or binds activity_product_availability_notification and keeps its LinearLayout root
 * with six children: toolbar, progress bar, empty-state text, main image, name text and button.
 * The inflate overloads feed the inflated root into bind, which resolves each child in a fixed
 * order and constructs the holder only when all six exist. Unlike many other bindings, none of
 * these members carry nullness annotations, but bind enforces non-null all the same.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_product_availability_notification: the product availability notice (toolbar, progress, empty message, product image, name and button).
 */
public final class ActivityProductAvailabilityNotificationBinding implements ViewBinding {
  /**
   * Instances come only from bind through the private constructor, so every field here is non-null
   * despite the missing annotations.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final ProgressBar progress;

  public final TextView productEmptyMessage;

  public final ImageView productMainImage;

  public final TextView productName;

  public final Button productButton;

  private ActivityProductAvailabilityNotificationBinding(LinearLayout rootView, Toolbar toolbar, ProgressBar progress, TextView productEmptyMessage, ImageView productMainImage, TextView productName, Button productButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.productEmptyMessage = productEmptyMessage;
    this.productMainImage = productMainImage;
    this.productName = productName;
    this.productButton = productButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProductAvailabilityNotificationBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityProductAvailabilityNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so passing attachToParent true with a null parent fails
    // at the addView call below rather than inside the inflater.
    View root = inflater.inflate(R.layout.activity_product_availability_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has already happened by now, so a failure in bind leaves the root attached to
    // parent.
    return bind(root);
  }

  public static ActivityProductAvailabilityNotificationBinding bind(View rootView) {
    // Looks up the required child views; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // These ids are camelCase, unlike the snake_case ids in the first two lookups, so the
      // resource names in error messages follow that same spelling.
      id = R.id.productEmptyMessage;
      TextView productEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (productEmptyMessage == null) {
        break missingId;
      }

      id = R.id.productMainImage;
      ImageView productMainImage = ViewBindings.findChildViewById(rootView, id);
      if (productMainImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productButton;
      Button productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityProductAvailabilityNotificationBinding((LinearLayout) rootView, toolbar, progress, productEmptyMessage, productMainImage, productName, productButton);
    }
    // id is the id that failed. For example, with productName absent, the message names
    // productName, because the lookups before it succeeded and the ones after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
