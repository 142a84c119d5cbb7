/*
 * Wraps activity_ingedirants so its back view, image and loading progress bar are typed fields.
 * inflate builds the tree and passes it to bind, which finds each view by id and throws a
 * NullPointerException naming the first absent one. An instance exists only once all three are
 * found, so its fields are non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_ingedirants with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityIngedirantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any class of view under back passes bind, and callers need a cast for
   * more than View methods.
   */
  @NonNull
  public final View back;

  @NonNull
  public final ImageView image;

  /**
   * Found under the id loading_content, so the field name is not the same string as the id.
   */
  @NonNull
  public final ProgressBar loadingContent;

  /**
   * Private, so only bind creates instances, after checking every view.
   */
  private ActivityIngedirantsBinding(@NonNull LinearLayout rootView,
      @NonNull View back, @NonNull ImageView image, @NonNull ProgressBar loadingContent) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngedirantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent LayoutParams are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngedirantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ingedirants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIngedirantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // back is checked first, then image, then loading_content; the first one missing in that
      // order is the one reported.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_content;
      ProgressBar loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three views are found.
      return new ActivityIngedirantsBinding((LinearLayout) rootView, back, image, loadingContent);
    }
    // The message carries the full resource name of the failed id, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
